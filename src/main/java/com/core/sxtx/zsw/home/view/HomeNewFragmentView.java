/*
 * Callbacks a home screen implements to receive recommendation data, live recommendations, load
 * failures, and countdown start and per-unit updates.
 */
package com.core.sxtx.zsw.home.view;

import com.core.sxtx.zsw.bean.ModelHomeRecommendList;
import com.core.sxtx.zsw.bean.ModelLiveRecommend;

public interface HomeNewFragmentView {
    void requestHomeRecommend(ModelHomeRecommendList modelHomeRecommendList);
    void getDataFail();

    void startCountDown();
    void setCountDownView(int day, int hour, int min, int second);

    void requestLiveRecommend(ModelLiveRecommend modelLiveRecommend);
}
