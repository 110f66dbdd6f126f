/*
 * Loads the user's study ebook list and cancels an ebook collection, each by running a use case
 * with parameters built by ReqParmUtils. Results go to the StudyView only if a view is attached
 * when the callback arrives. List data is turned back into JSON so the view parses it itself.
 */
package com.core.sxtx.zsw.study.presenter;

import android.util.Log;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.EBookCancelCollectionCase;
import com.core.sxtx.zsw.common.data.usecase.StudyEbookUseCase;
import com.core.sxtx.zsw.study.view.StudyView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class StudyEbookPresenter extends AbstractPresenter<StudyView> {
    public void getStudyEbook(int purchaseState,int pageNow,int pageSize){
        new StudyEbookUseCase().execute(ReqParmUtils.getStudyEbook(purchaseState,pageNow,pageSize), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage datas) {
                // The log tag includes purchaseState, so the log can tell list requests apart.
                Log.e("我学习--电子书"+purchaseState, MyApplication.getGson().toJson(datas.getData()));
                if (getView()!=null){
                    getView().getSuccess(MyApplication.getGson().toJson(datas.getData()));
                }
            }

            @Override
            public void exception(Throwable throwable) {
                if (getView()!=null){
                    getView().getDataFail();
                }
            }
        });

    }
    public void courseCollect(int type,String linkId){
        new EBookCancelCollectionCase().execute(ReqParmUtils.bookCollection(type,linkId), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage datas) {
                if (getView()!=null){
                    // Success always reports 0.0, whatever the response contains.
                    getView().courseCollectSuccess(0.0);
                }
            }

            @Override
            public void exception(Throwable throwable) {
                // Failure shows a short toast even when no view is attached, and the view itself
                // is not told.
                ToastUtils.showShort("取消收藏失败");
            }
        });
    }
}
