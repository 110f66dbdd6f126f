/*
 * Lists recharge records as item_invoice rows, one per KnowledgeCode. Each row shows the amount,
 * order number, time and an invoice action label chosen from the billing status. A tap on that
 * label goes to the listener given to the constructor, together with the type fixed at
 * construction, so the calling screen decides what each status leads to.
 */
package com.core.sxtx.zsw.invoice.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.KnowledgeCodeBean;

public class InvoiceAdapter extends BaseQuickAdapter<KnowledgeCodeBean.KnowledgeCode, BaseViewHolder> {

    /**
     * Not read here except to be passed back on every click, which lets one listener serve several
     * lists.
     */
    private int mType;
    private onClickInvoiceListener mOnClickInvoiceListener;

    public InvoiceAdapter(int type, onClickInvoiceListener onClickInvoiceListener) {
        super(R.layout.item_invoice);
        this.mType = type;
        mOnClickInvoiceListener = onClickInvoiceListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final KnowledgeCodeBean.KnowledgeCode item) {
        // The price is cast to int before formatting, so 12.9 is shown as 12.
        helper.setText(R.id.tv_recharge, mContext.getString(R.string.recharge_money, (int) item.getPrice()))
                .setText(R.id.tv_info, mContext.getString(R.string.pay_order, item.getPayOrderNumber()))
                .setText(R.id.tv_time, item.getCreateTime());
        //status  0未开票  1开票中 2已开票
        int status = item.getBilling();
        // Billing values 1 and 2 get their own labels; 0 and any other value fall through to the
        // plain invoice label.
        if (status == 1) {
            helper.setText(R.id.tv_invoice, R.string.invoicing);
        } else if (status == 2) {
            helper.setText(R.id.tv_invoice, R.string.download_invoice);
        } else {
            helper.setText(R.id.tv_invoice, R.string.invoice);
        }
        // A new listener is set on every bind because rows are recycled; it captures this bind's
        // item, so a reused row never reports its previous item.
        helper.getView(R.id.tv_invoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnClickInvoiceListener.clickInvoice(item, mType);
            }
        });
    }

    public interface onClickInvoiceListener {
        void clickInvoice(KnowledgeCodeBean.KnowledgeCode item, int type);
    }
}
