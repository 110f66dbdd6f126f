/*
 * Loads membership info and its paged detail records for a VipView, turning the data part of each
 * response back into JSON before passing it on. Neither call reports failure, so on an error the
 * view gets no callback at all.
 */
package com.core.sxtx.zsw.vipcenter.presenter;

import android.util.Log;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.VipCase;
import com.core.sxtx.zsw.common.data.requsecase.VipDetalCase;
import com.core.sxtx.zsw.vipcenter.view.VipView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class VipPresenter extends AbstractPresenter<VipView> {

    public void getInfo() {
        VipCase useCase = new VipCase();
        useCase.execute(ReqParmUtils.emptyParm(),
                new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage data) {
                        Log.e("获取会员信息", MyApplication.getGson().toJson(data));
                        getView().getInfoSuccess(MyApplication.getGson().toJson(data.getData()));
                    }

                    // Left empty, so a failed request produces no call on the view; VipView has no
                    // fail method.
                    @Override
                    public void exception(Throwable e) {

                    }
                });
    }

    public void getInfoDetal(int page, int limit) {
        VipDetalCase useCase = new VipDetalCase();
        // Passes limit before page, which is the reverse of this method's own parameter order.
        useCase.execute(ReqParmUtils.vipInfoDetal(limit, page),
                new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage data) {
                        Log.e("获取会员信息明细", MyApplication.getGson().toJson(data));
                        getView().getDetalSuccess(MyApplication.getGson().toJson(data.getData()));
                    }

                    @Override
                    public void exception(Throwable e) {

                    }
                });
    }

}
