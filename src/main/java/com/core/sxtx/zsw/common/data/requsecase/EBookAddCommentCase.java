/*
 * Submits a book comment through ReqNetUtils.addBookComment and converts each response's data
 * payload into an EBookCommentBean.BookCommentList before subscribers see it.
 */
package com.core.sxtx.zsw.common.data.requsecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.EBookCommentBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

/**
 * 名称：书籍提交评论
 */

public class EBookAddCommentCase extends BaseUseCase<ResultMessage, BaseModelReq> {


    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq baseModelReq, ResultCallBack<ResultMessage> resultCallBack) {
        // The nullable request goes straight to addBookComment; the mapping runs once per emitted
        // ResultMessage.
        return ReqNetUtils.addBookComment(baseModelReq).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                Gson gson = MyApplication.getGson();
                // Serializes data to JSON with the shared Gson and parses it back as the nested
                // BookCommentList type; a null payload stays null, and a mismatched shape makes
                // fromJson throw out of myApply.
                s.setData(gson.fromJson(gson.toJson(s.getData()), EBookCommentBean.BookCommentList.class));
                return s;
            }
        });
    }
}
