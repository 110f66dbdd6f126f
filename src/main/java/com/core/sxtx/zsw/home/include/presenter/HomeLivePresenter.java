/*
 * Drives the live tab. requestLiveRecommend and getLiveList fetch data through request cases that
 * are created once and reused, then pass the parsed models to a HomeLiveView. It also keeps a
 * day/hour/minute/second countdown in four fields. liveCountDown seeds those fields from a total
 * of seconds and tells the view to start ticking. The view then calls countDownTime on each tick,
 * which steps the fields down by one second and, at zero, ends the countdown and requests the
 * recommendation again.
 */
package com.core.sxtx.zsw.home.include.presenter;

import android.view.View;
import android.widget.RelativeLayout;

import com.core.sxtx.zsw.bean.ModelLiveCourseList;
import com.core.sxtx.zsw.bean.ModelLiveRecommend;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.LiveCourseCase;
import com.core.sxtx.zsw.common.data.requsecase.LiveRecommendCase;
import com.core.sxtx.zsw.home.include.view.HomeLiveView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;

import easymvp.AbstractPresenter;

public class HomeLivePresenter extends AbstractPresenter<HomeLiveView> {
    /**
     * Created on the first request and reused for later ones.
     */
    private LiveRecommendCase recommendCase;
    private LiveCourseCase liveCourseCase;
    /**
     * Remaining seconds of the countdown. countDownTime wraps seconds and minutes back to 59 and
     * hours to 23, while days have no upper bound.
     */
    private int countDonS;
    private int countDonM;
    private int countDonH;
    private int countDonD;

    /**
     * 直播---直播推荐
     */
    public void requestLiveRecommend() {
        if (recommendCase == null){
            recommendCase = new LiveRecommendCase();
        }
        recommendCase.execute(ReqParmUtils.liveRecommend(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage message) {
                // Returns before parsing when the view is gone, since the result would have
                // nowhere to go.
                if (getView() == null) {
                    return;
                }
                ModelLiveRecommend mRecommend = new Gson().fromJson(new Gson().toJson(message.getData()), ModelLiveRecommend.class);
                getView().requestLiveRecommend(mRecommend);
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }

    /**
     * 首页-直播列表
     */
    public void getLiveList(int status, int pageNum, int pageSize) {
        if (liveCourseCase == null){
            liveCourseCase = new LiveCourseCase();
        }
        liveCourseCase.execute(ReqParmUtils.liveCourseList(status, pageNum, pageSize),
                new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage message) {
                        ModelLiveCourseList modelLiveCourseList = new Gson().fromJson(new Gson().toJson(message.getData()), ModelLiveCourseList.class);
                        if (getView() != null) {
                            getView().getLiveList(modelLiveCourseList);
                        }
                    }

                    @Override
                    public void exception(Throwable e) {

                    }
                });
    }


    /**
     * 直播页-直播时间倒计时
     */
    public void liveCountDown(RelativeLayout mRlTime, int countDown) {
        // Zero or a negative count means no countdown, so the timer layout is hidden and the
        // fields keep their old values.
        if (countDown > 0) {
            mRlTime.setVisibility(View.VISIBLE);
            formatCountDonTime(countDown);
            getView().setCountDownView(countDonD, countDonH, countDonM, countDonS);
            getView().startCountDown();
        } else {
            mRlTime.setVisibility(View.GONE);
        }

    }

    /**
     * 根据总秒数传递进来一个数据模型为xx天xx时xx分xx秒
     * 注意：这里默认预留解析可以到天，如果还往上，需要继续修改
     *
     * @param countDownTime 总秒数
     */
    public void formatCountDonTime(long countDownTime) {
        // Example: 90061 seconds gives 1 day (90061 / 86400), 1 hour (90061 % 86400 = 3661, /
        // 3600), 1 minute (90061 % 3600 = 61, / 60) and 1 second (90061 % 60).
        countDonD = (int) countDownTime / 60 / 60 / 24;
        countDonH = (int) (countDownTime % (60 * 60 * 24) / 60 / 60);
        countDonM = (int) (countDownTime % (60 * 60) / 60);
        countDonS = (int) (countDownTime % 60);
    }

    /**
     * 直播页-直播时间倒计时
     */
    public void countDownTime(RelativeLayout mRlTime) {
        // The zero check runs before decrementing, so the tick after reaching 0:0:0:0 is the one
        // that hides the timer, tells the view the countdown ended and fetches the recommendation
        // again.
        if (countDonS == 0 && countDonM == 0 && countDonH == 0 && countDonD == 0) {
            mRlTime.setVisibility(View.GONE);
            getView().countDownEnd();
            requestLiveRecommend();//直播结束，重新请求直播推荐接口
            return;
        }
        // Any unit that drops below zero wraps to its maximum and takes one from the next larger
        // unit, e.g. 1 day 0:00:00 becomes 0 days 23:59:59.
        countDonS--;
        if (countDonS < 0) {
            countDonM--;
            countDonS = 59;
            if (countDonM < 0) {
                countDonM = 59;
                countDonH--;
                if (countDonH < 0) {
                    countDonH = 23;
                    countDonD--;
                }
            }
        }
        if (getView() == null) {
            return;
        }
        getView().setCountDownView(countDonD, countDonH, countDonM, countDonS);
    }
}
