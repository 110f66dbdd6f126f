/*
 * Fills each row of the wallet detail list with a type label, the order date and a signed amount.
 * The amount is coloured according to the row's sign field.
 */
package com.core.sxtx.zsw.wallet.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.ModelWalletDetailList;

public class WalletDetailAdapter extends BaseQuickAdapter<ModelWalletDetailList.RowsBean, BaseViewHolder> {

    public WalletDetailAdapter() {
        super(R.layout.item_integrl_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelWalletDetailList.RowsBean item) {
        // A sign of 1 gives a plus prefix and any other value gives a minus. For example, sign 1
        // with splitamount 5 shows "+5" in color_FF4D4D, while sign 0 shows "-5" in color_59C184.
        helper.setText(R.id.tv_info_name, convertType(item.getInorout()))
                .setText(R.id.tv_info_time, item.getOrderdate())
                .setText(R.id.tv_info_number, item.getSign() == 1 ? "+" + item.getSplitamount() : "-" + item.getSplitamount());
        helper.setTextColor(R.id.tv_info_number, ContextCompat.getColor(mContext, item.getSign() == 1 ? R.color.color_FF4D4D : R.color.color_59C184));
    }

    /**
     * 0-分成 1-积分转入 2-退货 3-提现退款 4-提现申请 5-直播收入 6-直播退款 7-视频收入 8-电子书 9-批注
     */
    private String convertType(int inorout) {
        // Codes outside 0–9 leave the label as an empty string.
        String type = "";
        switch (inorout) {
            case 0:
                type = "分成";
                break;
            case 1:
                type = "积分转入";
                break;
            case 2:
                type = "退货";
                break;
            case 3:
                type = "提现退款";
                break;
            case 4:
                type = "提现申请";
                break;
            case 5:
                type = "直播收入";
                break;
            case 6:
                type = "直播退款";
                break;
            case 7:
                type = "视频收入";
                break;
            case 8:
                type = "电子书";
                break;
            case 9:
                type = "批注";
                break;
        }
        return type;
    }
}
