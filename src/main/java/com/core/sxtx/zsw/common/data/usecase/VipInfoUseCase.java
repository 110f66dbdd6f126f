/*
 * Loads membership details from HtpUtils.vipInfo and converts the data of each reply into a
 * VipInfoBean. The map argument is not passed on because this request takes no parameters, so a
 * map from the caller has no effect. Subscribers receive the same ResultMessage with its data
 * replaced by the typed bean.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.VipInfoBean;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class VipInfoUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {
    @Inject
    public VipInfoUseCase() {
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> mapData, ResultCallBack<ResultMessage> callBack) {
        Flowable<ResultMessage> bannerList = HtpUtils.vipInfo();
        return bannerList.map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                // Round-tripping through JSON with the shared Gson maps the untyped data onto
                // VipInfoBean. Null data stays null, and a shape that doesn't match throws inside
                // map and ends the stream with an error.
                Gson gson = MyApplication.getGson();
                VipInfoBean vipInfoBean = gson.fromJson(gson.toJson(s.getData()), VipInfoBean.class);
                s.setData(vipInfoBean);
                return s;
            }
        });
    }

}
