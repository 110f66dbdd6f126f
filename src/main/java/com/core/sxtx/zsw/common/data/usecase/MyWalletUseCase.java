/*
 * Use case that queries HtpUtils.myWallet with string parameters and converts the response payload
 * into a MyWalletBean before emitting the ResultMessage.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.MyWalletBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class MyWalletUseCase extends BaseUseCase<ResultMessage, Map<String, String>>{

    @Inject
    public MyWalletUseCase() {

    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> data, ResultCallBack<ResultMessage> callBack) {
        // The nullable parameter map is forwarded unchanged, and callBack is not used.
        return HtpUtils.myWallet(data).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                Gson gson = MyApplication.getGson();
                // A JSON round trip through the application Gson turns whatever getData() holds
                // into a MyWalletBean; a null payload stays null, and a mismatched shape makes
                // fromJson throw.
                resultMessage.setData(gson.fromJson(gson.toJson(resultMessage.getData()),MyWalletBean.class));
                return resultMessage;
            }
        });
    }
}
