/*
 * Reads and updates the notification settings for the settings screen. One call loads the current
 * state, and two calls switch the private-message and system-message toggles. Each call sends a
 * request through its own use case and passes the result to MessageSetView. Failures are dropped
 * here, so the view gets no callback on error.
 */
package com.core.sxtx.zsw.setting.presenter;

import android.util.Log;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.GetStateCase;
import com.core.sxtx.zsw.common.data.usecase.SwitchMessagehUseCase;
import com.core.sxtx.zsw.common.data.usecase.SwitchPushUseCase;
import com.core.sxtx.zsw.setting.view.MessageSetView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

/**
 * <p>Description:系统消息设置</p>
 */
public class MessageSetPresenter extends AbstractPresenter<MessageSetView> {

    /**
     * 获取消息设置状态
     */
    public void getState() {
        // The request uses empty parameters; the response data is re-serialized to a JSON string
        // for the view to parse.
        new GetStateCase().execute(ReqParmUtils.emptyParm(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                getView().getSetSuccess(MyApplication.getGson().toJson(resultMessage.getData()));
            }

            // Errors are ignored, so the view keeps whatever state it showed before the call.
            @Override
            public void exception(Throwable throwable) {

            }
        });
    }

    /**
     * 设置私信开关
     *
     * @param type 设置状态
     */
    public void setPuushState(int type) {
        // type goes straight into the request with no range check here.
        new SwitchPushUseCase().execute(ReqParmUtils.PushSwitch(type), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                Log.e("私信开关出参", MyApplication.getGson().toJson(resultMessage));
                // The view gets the errcode from the response's message rather than its data, and
                // decides the outcome from that code.
                getView().pushSetSuccess(resultMessage.getMessage().getErrcode());
            }

            @Override
            public void exception(Throwable throwable) {

            }
        });
    }

    /**
     * 设置系统消息推送
     *
     * @param type 设置状态
     */
    public void setMsgPuushState(int type) {
        // Same flow as setPuushState, but it uses a different use case and request builder; the
        // log line uses the same tag as the private-message switch.
        new SwitchMessagehUseCase().execute(ReqParmUtils.MessageSwitch(type), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                Log.e("私信开关出参", MyApplication.getGson().toJson(resultMessage));
                getView().messageSetSuccess(resultMessage.getMessage().getErrcode());
            }

            @Override
            public void exception(Throwable throwable) {

            }
        });
    }
}
