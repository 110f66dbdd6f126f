/*
 * Fetches the user's integral summary and pages of integral history for MyIntegralView. Both
 * requests turn the response data into a typed bean through a Gson round trip. The bean is passed
 * on only if a view is still attached. Failures are dropped, and the view gets no call.
 */
package com.core.sxtx.zsw.integral.presenter;

import com.core.sxtx.zsw.bean.IntegralDetails;
import com.core.sxtx.zsw.bean.MyIntegral;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.IntegralDetailCase;
import com.core.sxtx.zsw.common.data.requsecase.MyIntegralCase;
import com.core.sxtx.zsw.integral.view.MyIntegralView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;

import easymvp.AbstractPresenter;

public class MyIntegralPresenter extends AbstractPresenter<MyIntegralView> {

    private MyIntegralCase integralCase;

    private int pageNum;


    public void requestIntegral() {
        // One MyIntegralCase is created on the first call and reused for every later summary
        // request.
        if (integralCase == null) {
            integralCase = new MyIntegralCase();
        }
        integralCase.execute(ReqParmUtils.getBaseModelReq(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                if (getView() != null) {
                    getView().requestData(new Gson().fromJson(new Gson().toJson(result.getData()), MyIntegral.class));
                }
            }

            @Override
            public void exception(Throwable error) {

            }
        });
    }

    private IntegralDetailCase integralDetailCase;


    public void getDetail(int pageNum) {
        // Unlike the summary, each page request builds a fresh IntegralDetailCase, and the given
        // page number is sent as the request parameter.
        new IntegralDetailCase().execute(ReqParmUtils.postPagePrams(pageNum), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                if (getView() != null) {
                    getView().requestDetailData(new Gson().fromJson(new Gson().toJson(result.getData()), IntegralDetails.class));
                }
            }

            @Override
            public void exception(Throwable error) {

            }
        });
    }
}
