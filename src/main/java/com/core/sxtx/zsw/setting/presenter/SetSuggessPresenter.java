/*
 * Submits feedback text through SuggessUseCase and hands the response's errcode to SetSuggessView,
 * which decides what the code means. On failure nothing happens, so the view receives no callback.
 */
package com.core.sxtx.zsw.setting.presenter;

import android.util.Log;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.SuggessUseCase;
import com.core.sxtx.zsw.setting.view.SetSuggessView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class SetSuggessPresenter extends AbstractPresenter<SetSuggessView> {
    /**
     * 提交反馈建议
     * @param text 反馈内容
     */
    public void setSuggess (String text){

        // The text is not checked here; an empty or null value goes to the request builder
        // unchanged.
        new SuggessUseCase().execute(ReqParmUtils.setSuggess(text), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                Log.e("反馈建议",MyApplication.getGson().toJson(resultMessage));
                // The view gets the errcode from the response's message, not its data.
                getView().SetSuggessView(resultMessage.getMessage().getErrcode());
            }

            @Override
            public void exception(Throwable throwable) {

            }
        });
    }
}
