/*
 * Runs the two network calls of the open-membership screen and hands each result to the attached
 * OpenVipView. One call loads the price list and the other checks the pay password. Each call
 * builds a fresh use case and turns the data part of the response back into a JSON string, so the
 * view does its own parsing.
 */
package com.core.sxtx.zsw.vipcenter.presenter;

import android.util.Log;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.VipPayDetalCase;
import com.core.sxtx.zsw.common.data.usecase.OpenMemberUseCase;
import com.core.sxtx.zsw.common.rx.AppException;
import com.core.sxtx.zsw.vipcenter.view.OpenVipView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class OpenVipPresenter extends AbstractPresenter<OpenVipView> {

    public void getMemberPrice() {
        OpenMemberUseCase useCase = new OpenMemberUseCase();
        useCase.execute(ReqParmUtils.GetUserList(),
                new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage data) {
                        Log.e("获取会员价格列表", MyApplication.getGson().toJson(data));
                        getView().getPriceList(MyApplication.getGson().toJson(data.getData()));
                    }

                    @Override
                    public void exception(Throwable e) {
                        // The error itself is dropped; the view learns only that loading failed.
                        getView().getPriceListFail();
                    }
                });
    }

    /**
     * Sends the pay password with the chosen tier id. On success the view gets the data part as
     * JSON; on failure it gets the AppException.
     */
    public void VipPayCheck(String password, int id) {
        VipPayDetalCase useCase = new VipPayDetalCase();
        useCase.execute(ReqParmUtils.vipPayCheck(password, id),
                new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage data) {
                        Log.e("验证支付密码", MyApplication.getGson().toJson(data));
                        getView().PayCheckSuccess(MyApplication.getGson().toJson(data.getData()));
                    }

                    @Override
                    public void exception(Throwable e) {
                        // Assumes every failure arrives as an AppException. Any other Throwable
                        // throws ClassCastException here, and the view is not told.
                        AppException appexecption = (AppException) e;
                        getView().PayCheckFial(appexecption);
                    }
                });
    }

}
