/*
 * Shows each settlement line as a name, a unit price and a rounded-corner image, using one row
 * layout per DataBean. The two-argument constructor fixes that layout to item_shop_cat_settlement,
 * while the three-argument one lets the caller supply another layout, which must still contain the
 * same view ids that convert looks up.
 */
package com.core.sxtx.zsw.shopping.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.SettlementCenter;
import com.vondear.rxtools.ArithUtils;

import java.util.List;

public class SettlementAdapter extends BaseQuickAdapter<SettlementCenter.DataBean, BaseViewHolder> {

    Context context;

    public SettlementAdapter(Context context, int layoutResId, @Nullable List<SettlementCenter.DataBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    public SettlementAdapter(Context context, @Nullable List<SettlementCenter.DataBean> data) {
        super(R.layout.item_shop_cat_settlement, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, SettlementCenter.DataBean item) {
        helper.setText(R.id.tv_goods_name, item.getClassname());
        // The unit price comes from getZsk, formatted by ArithUtils.trim and wrapped in fixed
        // prefix and suffix text.
        helper.setText(R.id.tv_goods_price, "单价：" + ArithUtils.trim(item.getZsk()) + "扣");
        ImageUtils.getInstance().loadImageRoundeCorner(context, (ImageView) helper.getView(R.id.iv_goods_image), item.getImagefile2(), ScreenUtils.dp2px(5));

    }


}
