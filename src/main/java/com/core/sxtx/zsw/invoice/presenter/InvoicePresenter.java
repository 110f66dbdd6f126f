/*
 * Fetches one page of invoice data through InvoiceUseCase and passes the result to the attached
 * InvoiceView; on failure it only shows a short toast and leaves the view untouched.
 */
package com.core.sxtx.zsw.invoice.presenter;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.bean.KnowledgeCodeBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.InvoiceUseCase;
import com.core.sxtx.zsw.invoice.view.InvoiceView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class InvoicePresenter extends AbstractPresenter<InvoiceView> {

    public void getInvoiceList(int page, int limit) {
        new InvoiceUseCase().execute(ReqParmUtils.getInvoiceList(page, limit), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                // The payload is cast to KnowledgeCodeBean without a check, and getView() is used
                // without a null check, so a view must be attached when the callback arrives.
                KnowledgeCodeBean knowledgeCodeBean = (KnowledgeCodeBean) result.getData();
                getView().getInvoice(knowledgeCodeBean);
            }

            @Override
            public void exception(Throwable e) {
                ToastUtils.showShort("加载失败, 请稍候重试");
            }
        });
    }
}
