/*
 * Drives the new home page. It fetches the live recommendation and the paged other
 * recommendations, parses each payload with Gson and passes it to the HomeNewFragmentView, which
 * is told getDataFail on any request error. It also runs a day/hour/minute/second countdown for
 * the live banner, using the layout and status label handed in through setView. Call setView
 * before liveCountDown or countDownTime, because both touch those widgets. After liveCountDown
 * starts the view ticking, each countDownTime call steps the time down one second.
 */
package com.core.sxtx.zsw.home.presenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.sxtx.zsw.bean.ModelHomeRecommendList;
import com.core.sxtx.zsw.bean.ModelLiveRecommend;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.HomeRecommendInfoCase;
import com.core.sxtx.zsw.common.data.requsecase.LiveRecommendCase;
import com.core.sxtx.zsw.home.view.HomeNewFragmentView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;

import easymvp.AbstractPresenter;

/**
 * 新主页
 */
public class HomeNewFragmentPresenter extends AbstractPresenter<HomeNewFragmentView> {

    private LiveRecommendCase recommendCase;
    private HomeRecommendInfoCase homeRecommendInfoCase;
    /**
     * Next page to request. It starts at 0, a refresh sets it to 1, and each successful response
     * adds one, so load-more only runs after a refresh has succeeded.
     */
    private int pageNum;
    //倒计时
    private int countDonS;
    private int countDonM;
    private int countDonH;
    private int countDonD;
    /**
     * Widgets supplied by setView; they stay null until it is called.
     */
    private RelativeLayout mRlTime;
    private TextView tv_home_live_status;

    /**
     * 直播---直播推荐
     */
    public void requestLiveRecommend() {
        if (recommendCase == null) {
            recommendCase = new LiveRecommendCase();
        }
        recommendCase.execute(ReqParmUtils.liveRecommend(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage message) {
                ModelLiveRecommend mRecommend = new Gson().fromJson(new Gson().toJson(message.getData()), ModelLiveRecommend.class);
                if (getView() != null) {
                    getView().requestLiveRecommend(mRecommend);
                }
            }

            @Override
            public void exception(Throwable e) {
                if (getView() != null) {
                    getView().getDataFail();
                }
            }
        });
    }

    /**
     * 首页---除了直播推荐，其余推荐
     */
    public void requestHomeRecommend(boolean isLoadMore) {
        if (homeRecommendInfoCase == null) {
            homeRecommendInfoCase = new HomeRecommendInfoCase();
        }
        if (isLoadMore) {
            // Below 2 means no first page has loaded yet (0 before any refresh, 1 while a refresh
            // is pending or after it failed), so load-more does nothing.
            if (pageNum < 2) {
                return;
            }
            homeRecommendInfoCase.execute(ReqParmUtils.homeRecommendInfo(pageNum, 1), new ResultCallBack<ResultMessage>() {
                @Override
                public void result(ResultMessage message) {
                    // The page number is raised only on success, so a failed load-more leaves
                    // pageNum unchanged and a retry asks for the same page.
                    pageNum++;
                    ModelHomeRecommendList mRecommend = new Gson().fromJson(new Gson().toJson(message.getData()), ModelHomeRecommendList.class);
                    if (getView() != null) {
                        getView().requestHomeRecommend(mRecommend);
                    }
                }

                @Override
                public void exception(Throwable e) {
                    if (getView() != null) {
                        getView().getDataFail();
                    }

                }
            });
        } else {
            // A refresh restarts paging from page 1; its success moves pageNum to 2 for the next
            // load-more.
            pageNum = 1;
            homeRecommendInfoCase.execute(ReqParmUtils.homeRecommendInfo(pageNum, 1), new ResultCallBack<ResultMessage>() {
                @Override
                public void result(ResultMessage message) {
                    pageNum++;
                    ModelHomeRecommendList mRecommend = new Gson().fromJson(new Gson().toJson(message.getData()), ModelHomeRecommendList.class);
                    if (getView() != null) {
                        getView().requestHomeRecommend(mRecommend);
                    }

                }

                @Override
                public void exception(Throwable e) {
                    if (getView() != null) {
                        getView().getDataFail();
                    }
                }
            });
        }


    }

    public void setView(RelativeLayout mRlTime, TextView tv_home_live_status) {
        this.mRlTime = mRlTime;
        this.tv_home_live_status = tv_home_live_status;
    }

    /**
     * 首页上方直播-直播时间倒计时
     */
    public void liveCountDown(int countDown) {
        // A count of zero or less only hides the timer; the fields and the view are left
        // untouched.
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
    public void formatCountDonTime(int countDownTime) {
        // Example: 3725 seconds gives 0 days, 1 hour (3725 / 3600), 2 minutes (3725 % 3600 = 125,
        // / 60) and 5 seconds (3725 % 60).
        countDonD = (countDownTime / 60 / 60 / 24);
        countDonH = (countDownTime % (60 * 60 * 24) / 60 / 60);
        countDonM = (countDownTime % (60 * 60) / 60);
        countDonS = (countDownTime % 60);
    }

    /**
     * 直播时间倒计时
     */
    public void countDownTime() {

        // At 0:0:0:0 the timer is hidden and the status label is shown. Unlike HomeLivePresenter,
        // no request is made and the view gets no end callback.
        if (countDonS == 0 && countDonM == 0 && countDonH == 0 && countDonD == 0) {
            mRlTime.setVisibility(View.GONE);
            tv_home_live_status.setVisibility(View.VISIBLE);
            return;
        } else {
            tv_home_live_status.setVisibility(View.GONE);
        }
        // Any unit that drops below zero wraps to its maximum and borrows from the next larger
        // unit, e.g. 0 days 1:00:00 becomes 0:59:59.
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
