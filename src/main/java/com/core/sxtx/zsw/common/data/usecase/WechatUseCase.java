/*
 * Requests payment parameters through HtpUtils.payInfo and turns the reply's data into a
 * WeChatBean before it is emitted. The caller's map is forwarded as the request parameters. Each
 * ResultMessage is changed in place with setData and returned, so subscribers read the bean from
 * getData().
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.pay.WeChatBean;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class WechatUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {
    @Inject
    public WechatUseCase() {
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> mapData, ResultCallBack<ResultMessage> callBack) {
        Flowable<ResultMessage> bannerList = HtpUtils.payInfo(mapData);
        return bannerList.map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                Gson gson = MyApplication.getGson();
                // The JSON round trip maps the untyped data onto WeChatBean fields. Null data
                // yields null, and a shape that can't be parsed throws and becomes an error on the
                // stream.
                WeChatBean weChatBean = gson.fromJson(gson.toJson(s.getData()), WeChatBean.class);
                s.setData(weChatBean);
                return s;
            }
        });
    }

}
