/*
 * Loads coin-history pages for KouDetailView. Both public calls build the same page body with
 * ReqParmUtils.postPagePrams and send it through a new use case. A reply with data is cast to
 * KnowledgeCodeBean and passed to the view. A reply with null data, a reply that arrives after the
 * view detaches, or an error leaves the view uncalled.
 */
package com.core.sxtx.zsw.zskou.presenter;

import com.core.sxtx.zsw.bean.KnowledgeCodeBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.KnowledgePayDetailsUseCase;
import com.core.sxtx.zsw.common.data.usecase.KnowledgeRechargeDetailsUseCase;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.core.sxtx.zsw.zskou.view.KouDetailView;

import easymvp.AbstractPresenter;

public class KouDetailPresenter extends AbstractPresenter<KouDetailView> {

    /** One page of coin spending. */
    public void payDetails(int page) {
        request(new KnowledgePayDetailsUseCase(), page);
    }

    /** One page of coin recharges. */
    public void rechargeDetails(int page) {
        request(new KnowledgeRechargeDetailsUseCase(), page);
    }

    private void request(BaseUseCase<ResultMessage, BaseModelReq> useCase, int page) {
        // A new use case per call means a second page request does not share state with one still
        // in flight.
        useCase.execute(ReqParmUtils.postPagePrams(page), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                // The view is checked when the reply arrives, because the screen may have closed
                // while the request was out.
                if (isViewAttached() && result.getData() != null) {
                    getView().getKnowledgeCodeDetails((KnowledgeCodeBean) result.getData());
                }
            }

            // Errors are swallowed, so a view waiting on a page gets no signal that the request
            // ended.
            @Override
            public void exception(Throwable e) {

            }
        });
    }
}
