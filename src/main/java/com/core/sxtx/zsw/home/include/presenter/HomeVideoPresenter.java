/*
 * Loads the video home tab for a HomeVideoView in the same way as the book tab. getBanner and
 * getVideoList each create a new use case, run it, and pass the result on only if a view is still
 * attached. No state is shared between calls.
 */
package com.core.sxtx.zsw.home.include.presenter;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.BannerBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.VideoBean;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.HomeVideoListUseCase;
import com.core.sxtx.zsw.common.data.usecase.VideoBannerUseCase;
import com.core.sxtx.zsw.home.include.view.HomeVideoView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import easymvp.AbstractPresenter;

import java.util.List;

public class HomeVideoPresenter extends AbstractPresenter<HomeVideoView> {

    public void getBanner() {
        VideoBannerUseCase mUseCase = new VideoBannerUseCase();
        mUseCase.execute(ReqParmUtils.emptyParm(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage message) {
                Gson mGson = MyApplication.getGson();
                // The payload is round-tripped through JSON with a TypeToken, so the list holds
                // BannerBean objects.
                List<BannerBean> mData = mGson.fromJson(mGson.toJson(message.getData()),
                        new TypeToken<List<BannerBean>>() {
                        }.getType());
                if (getView() != null) {
                    getView().getVideoBanner(mData);
                }
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }

    public void getVideoList(int pageSize,int pageNum) {
        HomeVideoListUseCase mUseCase = new HomeVideoListUseCase();
        // The method takes page size first, but liveCourseList receives the page number first.
        mUseCase.execute(ReqParmUtils.liveCourseList(pageNum,pageSize), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage message) {
                if (getView() != null) {
                    // The payload is cast directly, so it must already be a VideoBean.
                    getView().getVideoList((VideoBean) message.getData());
                }
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }


}
