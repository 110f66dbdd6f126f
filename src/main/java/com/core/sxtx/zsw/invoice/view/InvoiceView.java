/*
 * Contract through which a presenter delivers loaded invoice data.
 */
package com.core.sxtx.zsw.invoice.view;

import com.core.sxtx.zsw.bean.KnowledgeCodeBean;

public interface InvoiceView {
    void getInvoice(KnowledgeCodeBean invoiceBean);
}
