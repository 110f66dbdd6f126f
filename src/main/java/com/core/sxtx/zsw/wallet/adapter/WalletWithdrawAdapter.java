/*
 * Fills each row of the withdrawal list using the same item layout as the detail list. The label
 * is always the apply string and the amount always carries a minus sign in green. The time line
 * gets a status prefix chosen from isend.
 */
package com.core.sxtx.zsw.wallet.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.ModelWithdrawList;

public class WalletWithdrawAdapter extends BaseQuickAdapter<ModelWithdrawList.RowsBean, BaseViewHolder> {

    public WalletWithdrawAdapter() {
        super(R.layout.item_integrl_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelWithdrawList.RowsBean item) {

        helper.setText(R.id.tv_info_name, mContext.getString(R.string.wallet_apply));
        helper.setText(R.id.tv_info_number, "-" + item.getWithdrawalsmoney());
        helper.setTextColor(R.id.tv_info_number,  ContextCompat.getColor(mContext, R.color.color_59C184));
        // 0 shows the application prefix, 1 the finished prefix and 2 the failed prefix. Any other
        // value sets no time text in this call.
        switch (item.getIsend()){
            case 0:
                helper.setText(R.id.tv_info_time, mContext.getString(R.string.wallet_application ) + item.getWithdrawalstime());
                break;
            case 1:
                helper.setText(R.id.tv_info_time, mContext.getString(R.string.pay_finish) + item.getWithdrawalstime());
                break;
            case 2:
                helper.setText(R.id.tv_info_time,  mContext.getString(R.string.pay_fail) + item.getWithdrawalstime());
                break;
        }
    }
}
