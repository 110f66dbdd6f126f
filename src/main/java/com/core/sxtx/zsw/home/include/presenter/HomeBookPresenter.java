/*
 * Loads the e-book home tab for a HomeBookView. getBanner and getBookList each build a fresh
 * request case, run it, and hand the result to the view from the callback. Each callback checks
 * getView() first, so a response that arrives after the view is gone is dropped. The two methods
 * share no state and can be called in any order.
 */
package com.core.sxtx.zsw.home.include.presenter;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.EBookBannerBean;
import com.core.sxtx.zsw.bean.EBookBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.EBookBannerCase;
import com.core.sxtx.zsw.common.data.requsecase.EBookListCase;
import com.core.sxtx.zsw.home.include.view.HomeBookView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import easymvp.AbstractPresenter;

import java.util.ArrayList;
import java.util.List;

public class HomeBookPresenter extends AbstractPresenter<HomeBookView> {

    public void getBanner() {
        EBookBannerCase mEBookBannerCase = new EBookBannerCase();
        mEBookBannerCase.execute(ReqParmUtils.emptyParm(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage message) {
                Gson mGson = MyApplication.getGson();
                // The untyped payload is written back to JSON and parsed again with a TypeToken,
                // so the list elements come out as EBookBannerBean objects.
                ArrayList<EBookBannerBean> mData = mGson.fromJson(mGson.toJson(message.getData()),
                        new TypeToken<List<EBookBannerBean>>() {
                        }.getType());
                if (getView() != null) {
                    getView().getBookBanner(mData);
                }
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }

    public void getBookList(int pageNum,int pageSize) {
        EBookListCase mEBookListCase = new EBookListCase();
        mEBookListCase.execute(ReqParmUtils.getBookList(pageNum,pageSize, 10), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage message) {
                if (getView() != null) {
                    // Unlike getBanner, the payload is cast directly, so getData must already hold
                    // an EBookBean or the cast throws ClassCastException.
                    getView().getBookList((EBookBean)message.getData());
                }
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }
}
