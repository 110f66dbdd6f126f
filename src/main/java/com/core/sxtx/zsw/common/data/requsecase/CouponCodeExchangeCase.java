/*
 * Sends a coupon code exchange through ReqNetUtils.exchangeCoupon and returns the resulting
 * Flowable, passing each ResultMessage to the BaseUseCase caller without reshaping it.
 */
package com.core.sxtx.zsw.common.data.requsecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

/**
 * 名称：优惠券兑换
 */

public class CouponCodeExchangeCase extends BaseUseCase<ResultMessage, BaseModelReq> {


    /**
     * The nullable request object is forwarded to exchangeCoupon as is; nothing here checks or
     * copies it.
     */
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq baseModelReq, ResultCallBack<ResultMessage> resultCallBack) {
        return ReqNetUtils.exchangeCoupon(baseModelReq)
                .map(new DefaultFunction<ResultMessage, ResultMessage>() {
                    @Override
                    public ResultMessage myApply(ResultMessage s) throws Exception {
                        // Identity mapping, so getData keeps whatever form the network layer
                        // produced.
                        return s;
                    }
                });
    }
}
