/*
 * Shows the details of one live broadcast. On start it checks the network, hands the bound views
 * and ids to LiveDetailPresenter and asks it for the live details. Once these arrive, it loads the
 * cover, calls initSocket and builds four tabbed fragments. Play-status callbacks decide when to
 * queue settlement messages, run a 15-second buffering check and post comment show/hide events on
 * EventBus, while received EventBus events become message sends and status refreshes. A Handler
 * ticks a one-second countdown through the presenter and carries the settlement message, and the
 * lifecycle methods pause, restart and close the player and connections in step with the screen.
 */
package com.core.sxtx.zsw.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.CustomView.MyJzvdStd;

import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.common.utils.TimeCount;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.LiveDetails;
import com.core.sxtx.zsw.common.AppConstants;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.share.ShareHelper;
import com.core.sxtx.zsw.live.fragment.LiveCourseIntroductionFragment;
import com.core.sxtx.zsw.live.fragment.LiveInteractiveFragment;
import com.core.sxtx.zsw.live.fragment.LiveLecturerFragment;
import com.core.sxtx.zsw.live.fragment.LivePastInteractionFragment;
import com.core.sxtx.zsw.live.presenter.LiveDetailPresenter;
import com.core.sxtx.zsw.live.view.LiveDetailView;
import com.core.sxtx.zsw.login.LoginActivity;
import com.vondear.rxtools.RxActivityTool;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * describe: 直播详情
 */
@ActivityView(presenter = LiveDetailPresenter.class)
public class LiveDetailActivity extends BaseActivity implements LiveDetailView {

    /**
     * mInfoId starts as the intent extra and is replaced by the loaded live's id in getLiveDetail,
     * so share URLs, fragments and status requests made after loading use the loaded value.
     */
    private String mLiveId, mInfoId;
    /**
     * mIsClose defaults to true when the extra is absent and is only passed on to the
     * past-interaction fragment; isClickShare marks a share in progress so onPause and onResume
     * hold and restart the countdown; isLiving records that status 3 was the last relevant report,
     * which gates the 15-second buffering check.
     */
    private boolean mIsClose, isClickShare, isLiving;

    /**
     * Created in onCreate before onStart can post to it; it runs the countdown runnable and also
     * delivers HANDLER_LIVE_SETTLEMENT.
     */
    private LiveDetailActivityHandler mHandler;

    public static final int HANDLER_LIVE_SETTLEMENT = 10001;   //直播结算消息

    @Presenter
    LiveDetailPresenter mPresenter;

    /**
     * Obtains the presenter through a loader and forwards attach/detach; mPresenter stays null
     * until that loader delivers, hence the null checks around it.
     */
    LiveDetailActivity_ViewDelegate $$viewDelegate = new LiveDetailActivity_ViewDelegate();

    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;
    @BindView(R.id.videoPlayer)
    NiceVideoPlayer videoPlayer;//普通视频播放器
    @BindView(R.id.iv_cover)
    ImageView ivCover;   //封面
    @BindView(R.id.view_translate)
    View viewTranslate;   //透明层
    @BindView(R.id.rl_time)
    RelativeLayout rlTime; //倒计时
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minutes)
    TextView tvMinutes;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;    //指示器
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_live_end)
    RelativeLayout rlLiveEnd;   //直播结束
    @BindView(R.id.tv_live_status)
    TextView tv_live_status;  //直播类型

    private CommonNavigator mCommonNavigator;

    /**
     * Fragment order here must match titleArray, since the pager index and the tab index are the
     * same number.
     */
    private ArrayList<Fragment> list=new ArrayList<>();
    private String[] titleArray = new String[]{"课程详情", "讲师","互动","往期互动"};

    private LiveDetails mDetails;
    private boolean isRefreshData;   //是否刷新过数据
    /**
     * Set true by the first countdown tick and not reset in this class, so once a countdown has
     * started, onStart and onResume re-post the runnable, which stops itself when seconds reach
     * zero.
     */
    private boolean isRunning;   //倒计时是否在进行

    /**
     * 打开
     */
    public static void openActivity(Context context, String liveId, String infoId, boolean isClose) {
        // The extra keys must match the ones read back in onCreate.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(context, LiveDetailActivity.class);
        bundle.putString("liveId", liveId);
        bundle.putString("infoId", infoId);
        bundle.putBoolean("isClose", isClose);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_live_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $$viewDelegate.initialize(this);
        ButterKnife.bind(mActivity);
        mLiveId = getIntent().getStringExtra("liveId");
        mInfoId = getIntent().getStringExtra("infoId");
        mIsClose = getIntent().getBooleanExtra("isClose", true);
        mHandler = new LiveDetailActivityHandler(this);
        initTitle();
    }

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
        // With no network only the error state is shown; the countdown and EventBus registration
        // below still run.
        if (!NotIntetn()) {
            wrongState(null, "亲,没有网络了～", R.mipmap.no_intent_img);
        } else {
            // isRefreshData turns true after the first successful load, so returning to this
            // screen neither reloads the details nor rebuilds the tabs.
            if (!isRefreshData) {
                loadingState();
                if (mPresenter != null) {
                    // The presenter receives the views it drives directly, so it must get them
                    // before the details are requested.
                    mPresenter.setViews(mActivity, ivCover, viewTranslate, videoPlayer, rlTime, mLiveId, mInfoId, rlLiveEnd,tv_live_status);
                    mPresenter.getLiveDetail();
                }
            }
        }
        // Picks up the countdown that onStop held; one held for sharing is resumed in onResume.
        if (isRunning && !isClickShare) {
            mHandler.postDelayed(runnable, 1000);
        }
        // EventBus rejects registering the same subscriber twice, so this must stay paired with
        // the unregister in onStop.
        EventBus.getDefault().register(mActivity);
    }

    private void initTitle() {
        setTopTitle("直播大厅");
        ivRight.setImageResource(R.mipmap.study_share_img);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs a logged-in user; otherwise the login screen is opened instead.
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(mActivity, LoginActivity.class);
                    return;
                }
                // Set before the share sheet opens so the onPause that follows holds the
                // countdown; it is set even when mDetails is still null and nothing is shown.
                isClickShare = true;
                if (mDetails != null) {
                    // The share URL fills AppConstants.SHARE_LIVE_URL with the live id and then
                    // the info id.
                    ShareHelper.getInstance().createBuilder()
                            .setShareTitle(mDetails.getLive().getName())
                            .setShareContent(mDetails.getLive().getDescription())
                            .setShareUrl(String.format(AppConstants.SHARE_LIVE_URL, mLiveId, mInfoId))
                            .setShareImageUrl(mDetails.getLive().getHorizontalLittleImg())
                            .showShare(mActivity);
                }
            }
        });
    }

    private void initNavigator() {
        mCommonNavigator = new CommonNavigator(mActivity);
        mCommonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(mCommonNavigator);
        // A limit of 4 with four pages keeps every tab fragment alive while switching.
        viewPager.setOffscreenPageLimit(4);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * describe : 添加页面和标签
     */
    private void initAdapter() {
        // Each fragment receives its part of mDetails at creation, so this method does not push
        // later changes into them.
        list.add(LiveCourseIntroductionFragment.newInstance(mDetails.getAuthor(), mDetails.getLive(), mDetails.isHasAppointMent(), mDetails.isHasBuy(), mDetails.getSelf(), mLiveId,mDetails.isCanComplain(),mDetails.getAttention()));
        list.add(LiveLecturerFragment.newInstance(mDetails.getSelf(), LiveInteractiveFragment.TYPE_ADMINISTRATOR, mLiveId, String.valueOf(mInfoId)));
        list.add(LiveInteractiveFragment.newInstance(mDetails.getSelf(), mDetails.isHasBuy(), mDetails.getLive().getTotalCoin(), LiveInteractiveFragment.TYPE_STUDENT, mLiveId, String.valueOf(mInfoId)));
        list.add(LivePastInteractionFragment.newInstance(mDetails.getInfos(), mDetails.isHasAppointMent(), mDetails.isHasBuy(), mDetails.getSelf(), mLiveId, mInfoId, mIsClose, mDetails.getLive()));
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArray == null ? 0 : titleArray.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.c_333));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_blue));
                colorTransitionPagerTitleView.setText(titleArray[index]);
                // Tapping a tab selects the page with the same index.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator triangularPagerIndicator = new LinePagerIndicator(context);
                triangularPagerIndicator.setMode(1);
                triangularPagerIndicator.setColors(getResources().getColor(R.color.main_blue));
                triangularPagerIndicator.setLineHeight(ScreenUtils.dp2px(1.0F));
                return triangularPagerIndicator;
            }
        });
    }

    @Override
    public void getLiveDetail(LiveDetails mDetails) {
        // A null result shows an error whose retry button requests the details again.
        if (mDetails != null) {
            isRefreshData = true;
            this.mDetails = mDetails;
            ImageUtils.getInstance().loadImage(mActivity, ivCover, mDetails.getLive().getHorizontalLittleImg());
            mInfoId = String.valueOf(mDetails.getLive().getId());
            mPresenter.initSocket(mDetails, "");
            // initNavigator must run before initAdapter, which sets the adapter on the navigator
            // created here.
            initNavigator();
            initAdapter();
            normalState();
        } else {
            wrongState(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.getLiveDetail();
                }
            }, "加载数据失败,请稍候再试");
        }
    }


    @Override
    public void livePlayListener(int playStatus) {
        // Status 3 marks playback as live, replaces any pending settlement message with one sent
        // now, and posts the event that shows comments.
        if (playStatus == 3) {
            isLiving = true;
            if (mHandler != null) {
                // Removing first keeps at most one settlement message queued.
                mHandler.removeMessages(HANDLER_LIVE_SETTLEMENT);
                mHandler.sendEmptyMessage(HANDLER_LIVE_SETTLEMENT);
            }
            EventBus.getDefault().post(new CommonEvent(CommonEvent.LIVE_SHOW_COMMENT));

        } else if (playStatus == 6) {   //直播结束了
            mPresenter.liveSettlementCloseConnect();
        } else if (playStatus == 5) {   //直播缓冲中
            //缓冲15S后仍未恢复播放则请求直播状态
            Timber.i("----------直播缓冲中PAUSED-----");
            mPresenter.liveSettlementCloseConnect();
            // Only a buffer that interrupts live playback starts the 15-second check; further
            // buffer reports while isLiving is false return here, so no second timer starts.
            if (!isLiving) {
                return;
            }
            TimeCount timeCount = new TimeCount(15 * 1000, 1 * 1000, new TimeCount.timerCountListener() {
                @Override
                public void timerCountFinish() {
                    if (mPresenter != null) {
                        // If status 3 arrived within the 15 seconds, isLiving is true again and no
                        // request is made; otherwise the live status is fetched once.
                        if (!isLiving) {
                            Timber.i("----------直播缓冲中15s 请求接口-----");
                            mPresenter.getLiveStatus(mLiveId, mInfoId, false);
                        }
                    }

                }
            });
            timeCount.start();
            // Cleared after the timer starts so the finish callback can tell whether playback
            // resumed.
            isLiving = false;
        } else if (playStatus == -1) {   //直播失败 或者结束结算
            isLiving = false;
            // Any queued settlement message is dropped before the presenter is asked for the
            // current live status.
            mHandler.removeMessages(HANDLER_LIVE_SETTLEMENT);
            mPresenter.liveSettlementCloseConnect();
            if (mPresenter != null) {
                mPresenter.getLiveStatus(mLiveId, mInfoId, false);
            }
        } else if (playStatus == 7) {//直播重置
            isLiving = false;
            mPresenter.restartLive();
            EventBus.getDefault().post(new CommonEvent(CommonEvent.LIVE_HIDE_COMMENT));
        }
    }

    @Override
    public void receiveMessage(String msg) {
        // Incoming text is relayed as a LIVE_RECEIVE_MESSAGE event carrying the raw string.
        CommonEvent commonEvent = new CommonEvent(CommonEvent.LIVE_RECEIVE_MESSAGE);
        commonEvent.setMsg(msg);
        EventBus.getDefault().post(commonEvent);
    }

    @Override
    public void setCountDownView(int day, int hour, int minute, int second) {
        // Each field is zero-padded to two digits and all but seconds end with a colon: day 5,
        // hour 12, minute 0, second 7 show 05: 12: 00: 07.
        tvDay.setText(day>9?day+":":"0"+day+":");
        tvHour.setText(hour>9?hour+":":"0"+hour+":");
        tvMinutes.setText(minute>9?minute+":":"0"+minute+":");
        tvSecond.setText(second>9?String.valueOf(second):"0"+second);
    }

    @Override
    public void startCountDown() {
        // Posting only when not running avoids a second self-rescheduling chain, which would make
        // the countdown tick twice per second.
        if (!isRunning) {
            mHandler.postDelayed(runnable, 1000);
        }
    }

    @Override
    public void countDownEnd() {
        // Removing the callback ends the chain, since each tick only continues by re-posting
        // itself.
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public void buyLiveSuccess() {
        EventBus.getDefault().post(new CommonEvent(CommonEvent.LIVE_BUY_SUCCESS));
    }

    /**
     * 每秒钟进行倒计时
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick asks the presenter to advance the countdown and re-posts itself after 1000
            // ms; once mDetails reports zero or fewer seconds, or is null, the chain stops.
            if (mPresenter != null && mDetails != null && mDetails.getSeconds() > 0) {
                isRunning = true;
                mPresenter.countDownTime();
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 事件处理
     */
    @Subscribe
    public void commonEventAction(CommonEvent commonEvent) {
        if (commonEvent.type == CommonEvent.LIVE_SEND_MESSAGE) {  //发消息
            if (mPresenter != null) {
                // The current details go along with the message and may still be null before
                // loading completes.
                mPresenter.translateMessage(commonEvent.getMsg(), mDetails);
            }
        } else if (commonEvent.type == CommonEvent.LIVE_BUY_SUCCESS) {
            if (mPresenter != null) {
                // After a purchase the status is re-requested with the flag true, unlike the false
                // used on playback failures.
                mPresenter.getLiveStatus(mLiveId, mInfoId, true);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 分享返回后 倒计时继续
         */
        if (isClickShare && isRunning) {
            mHandler.postDelayed(runnable, 1000);
            isClickShare = false;
        }
        if (mPresenter != null) {
            // onStop closed both connections, so each resume restarts playback and, once details
            // exist, calls initSocket again.
            mPresenter.restartLive();
            if (mDetails != null) {
                mPresenter.initSocket(mDetails, "");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.updateLiveTime();
            mPresenter.pauseLive();
            mPresenter.cancelDialog();
        }
        /**
         * 分享前 暂停
         */
        if (mHandler != null) {
            // The countdown is held only when a share caused this pause; other pauses leave it
            // running until onStop.
            if (isClickShare && isRunning) {
                mHandler.removeCallbacks(runnable);
            }
        }
    }

    @Override
    protected void onStop() {
        // Undoes onStart: detaches the view, drops a pending settlement message, holds the
        // countdown, unregisters from EventBus, releases the player and closes both connections.
        $$viewDelegate.detachView();
        super.onStop();
        if (mHandler != null) {
            mHandler.removeMessages(HANDLER_LIVE_SETTLEMENT);
            mHandler.removeCallbacks(runnable);
        }
        EventBus.getDefault().unregister(mActivity);
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        mPresenter.closeConnect();
        mPresenter.liveSettlementCloseConnect();
    }

    /**
     * 弱引用持有Activity的Handler
     */
    private class LiveDetailActivityHandler extends Handler {

        private WeakReference<LiveDetailActivity> mActivityWeakReference;

        public LiveDetailActivityHandler(LiveDetailActivity activity) {
            mActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity may already be collected, in which case the message is dropped.
            LiveDetailActivity activity = mActivityWeakReference.get();
            if (activity != null) {
                if (msg.what == HANDLER_LIVE_SETTLEMENT && activity.mPresenter != null) {
                    // The handler does not repeat this message, so each HANDLER_LIVE_SETTLEMENT
                    // send yields one settlement call.
                    activity.mPresenter.sendLiveSettlementMessage();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the player manager reports it handled the press, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }


}
