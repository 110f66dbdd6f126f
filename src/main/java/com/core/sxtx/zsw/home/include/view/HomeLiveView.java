/*
 * Callbacks from HomeLivePresenter: two deliver fetched live data, and three drive the countdown
 * display, its start and its end.
 */
package com.core.sxtx.zsw.home.include.view;

import com.core.sxtx.zsw.bean.ModelLiveCourseList;
import com.core.sxtx.zsw.bean.ModelLiveRecommend;

public interface HomeLiveView {
    void requestLiveRecommend(ModelLiveRecommend mRecommend);
    void getLiveList(ModelLiveCourseList modelLiveCourseList);

    void setCountDownView(int day, int hour, int min, int second);
    void startCountDown();
    void countDownEnd();
}
