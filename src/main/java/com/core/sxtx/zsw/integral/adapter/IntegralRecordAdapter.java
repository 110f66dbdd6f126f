/*
 * Binds the same integral history items as a simpler wallet-style row that shows the description,
 * the time and a signed integral amount.
 */
package com.core.sxtx.zsw.integral.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.IntegralDetails;

import java.util.List;

public class IntegralRecordAdapter extends BaseQuickAdapter<IntegralDetails.ListBean, BaseViewHolder> {


    Context context;

    /**
     * Any layout may be passed, but it must contain tv_dealName, tv_time and tv_dealMoney, since
     * convert writes to those ids.
     */
    public IntegralRecordAdapter(Context context, int layoutResId, @Nullable List<IntegralDetails.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public IntegralRecordAdapter(Context context, @Nullable List<IntegralDetails.ListBean> data) {
        super(R.layout.item_wallet_record, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetails.ListBean item) {
        helper.setText(R.id.tv_dealName, item.getDescription());
        helper.setText(R.id.tv_time, item.getBuytime());

        // Same sign rule as the info list: zftype 0 shows "-" and any other value shows "+", so
        // integral 5 with zftype 0 gives "-5".
        if (item.getZftype() == 0) {
            helper.setText(R.id.tv_dealMoney, "-" + item.getIntegral());
        } else {
            helper.setText(R.id.tv_dealMoney, "+" + item.getIntegral());
        }
    }
}
