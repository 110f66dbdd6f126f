/*
 * Shows wallet records (MyWalletBean.WalletRecordsBean) as rows with a deal name, a time and a
 * signed amount. The sign comes from the balance status.
 */
package com.core.sxtx.zsw.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.MyWalletBean;

import java.util.List;

public class WalletRecordAdapter extends BaseQuickAdapter<MyWalletBean.WalletRecordsBean, BaseViewHolder> {
    Context context;

    public WalletRecordAdapter(Context context, int layoutResId, @Nullable List<MyWalletBean.WalletRecordsBean> list) {
        super(layoutResId, list);
        this.context = context;
    }

    public WalletRecordAdapter(Context context, @Nullable List<MyWalletBean.WalletRecordsBean> list) {
        super(R.layout.item_wallet_record, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWalletBean.WalletRecordsBean item) {
        helper.setText(R.id.tv_dealName, item.getDealName());
        helper.setText(R.id.tv_time, item.getTime());
        // Status 0 shows the amount with "+"; every other status, not only 1, shows "-". For
        // example, status 0 with 50 shows "+50", and status 2 with 50 shows "-50".
        if (item.getBalanceStatus() == 0) {
            // The sign is only prefixed; the amount is printed as getDealMoney gives it.
            helper.setText(R.id.tv_dealMoney, "+" + item.getDealMoney() );
        } else {
            helper.setText(R.id.tv_dealMoney, "-" + item.getDealMoney() );
        }
    }
}
