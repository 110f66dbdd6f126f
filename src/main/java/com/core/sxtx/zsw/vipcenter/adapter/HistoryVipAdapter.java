/*
 * Fills each row of the membership history list from a VipInfoBean.ListBean. It labels every row
 * as a renewal and shows the cost scaled by the coin rate given at construction.
 */
package com.core.sxtx.zsw.vipcenter.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.vipcenter.bean.VipInfoBean;

import java.util.List;

public class HistoryVipAdapter extends BaseQuickAdapter<VipInfoBean.ListBean, BaseViewHolder> {

    Context context;

    private int coin;

    public HistoryVipAdapter(Context context, @Nullable List<VipInfoBean.ListBean> data, int coin) {
        super(R.layout.vip_record_item, data);
        this.context = context;
        this.coin = coin;
    }


    @Override
    protected void convert(BaseViewHolder helper, VipInfoBean.ListBean item) {
        helper.setText(R.id.record_name, "会员续费");
        // The cost is the promotion price times coin, with a leading minus. With an integer price
        // of 3 and coin 10, the row reads -30扣.
        helper.setText(R.id.record_time, "-" + item.getPromotionprice() * coin + "扣");
        // Keeps the first 16 characters of the creation date. A null or shorter date throws before
        // the type is set.
        helper.setText(R.id.tv_vip_data, item.getCreateDate().substring(0, 16));
        helper.setText(R.id.tv_vip_type, "类型:" + item.getName());

    }
}
