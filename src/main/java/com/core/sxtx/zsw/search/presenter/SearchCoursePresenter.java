/*
 * Requests pages of recommended courses for a search keyword and passes each parsed
 * ModelHomeRecommendList to the attached SearchCourseView. pageNum carries the next page number
 * across calls. A refresh resets it to 1, and each successful response advances it by one.
 * Failures are ignored and leave pageNum unchanged.
 */
package com.core.sxtx.zsw.search.presenter;

import com.core.sxtx.zsw.bean.ModelHomeRecommendList;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.HomeRecommendInfoCase;
import com.core.sxtx.zsw.search.view.SearchCourseView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;

import easymvp.AbstractPresenter;

public class SearchCoursePresenter extends AbstractPresenter<SearchCourseView> {

    /**
     * Created on the first request and reused for later ones.
     */
    private HomeRecommendInfoCase homeRecommendInfoCase;


    /**
     * Next page to request; 0 until the first refresh, and advanced only in the success callbacks.
     */
    private int pageNum = 0;

    public void requestHomeRecommend(String keyWord, int pageSize, boolean isLoad){

        if (homeRecommendInfoCase ==null){
            homeRecommendInfoCase = new HomeRecommendInfoCase();
        }
        if (isLoad){
            // Loading more is refused until a refresh has succeeded. A refresh asks for page 1 and
            // its success makes pageNum 2, so later loads ask for page 2 and then page 3. If the
            // refresh failed, pageNum stays 1 and this returns.
            if (pageNum <2){
                return;
            }
            homeRecommendInfoCase.execute(ReqParmUtils.homeRecommendInfo(pageNum, pageSize,keyWord), new ResultCallBack<ResultMessage>() {
                @Override
                public void result(ResultMessage result) {
                    pageNum ++;
                    Gson gson = new Gson();
                    getView().requestHomeRecommend(gson.fromJson(gson.toJson(result.getData()), ModelHomeRecommendList.class));
                }
                @Override
                public void exception(Throwable throwable) {

                }
            });
        }else {
            // A refresh always restarts from page 1, whatever was loaded before.
            pageNum =1;
            homeRecommendInfoCase.execute(ReqParmUtils.homeRecommendInfo(pageNum, pageSize,keyWord), new ResultCallBack<ResultMessage>() {
                @Override
                public void result(ResultMessage result) {
                    pageNum++;
                    Gson gson = new Gson();
                    getView().requestHomeRecommend(gson.fromJson(gson.toJson(result.getData()), ModelHomeRecommendList.class));
                }

                @Override
                public void exception(Throwable throwable) {

                }
            });
        }
    }
}
