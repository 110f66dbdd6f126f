/*
 * Shows a live-course screen: a header card for one recommended live session with a countdown,
 * above a three-tab ViewPager of HomeLiveFragment lists linked to a MagicIndicator tab strip.
 * onCreate binds views, builds the tabs and pager, and creates the handler. onStart attaches the
 * presenter and asks it once for the recommendation, and requestLiveRecommend fills the header and
 * passes the countdown value to the presenter. The countdown ticks through runnable, which is
 * posted on mHandler every 1000 ms between startCountDown and countDownEnd, removed in onPause and
 * reposted in onResume. isGetLiveData and isCountingDown carry this state across lifecycle calls.
 */
package com.core.sxtx.zsw.home.include.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.ModelLiveCourseList;
import com.core.sxtx.zsw.bean.ModelLiveRecommend;
import com.core.sxtx.zsw.common.widget.movebutton.BaseFloatDialog;
import com.core.sxtx.zsw.common.widget.movebutton.MyFloatDialog;
import com.core.sxtx.zsw.home.include.fragment.HomeLiveFragment;
import com.core.sxtx.zsw.home.include.presenter.HomeLivePresenter;
import com.core.sxtx.zsw.home.include.view.HomeLiveView;
import com.core.sxtx.zsw.live.activity.LiveDetailActivity;
import com.core.sxtx.zsw.search.SearchA;
import com.core.sxtx.zsw.shopping.activity.MyCartActivity;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.interfaces.OnDoIntListener;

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

@ActivityView(presenter = HomeLivePresenter.class)
public class HomeLiveActivity extends BaseActivity implements HomeLiveView {
    /**
     * Starts a loader in initialize that delivers mPresenter, and forwards attach and detach calls
     * to that presenter.
     */
    HomeLiveActivity_ViewDelegate viewDelegate = new HomeLiveActivity_ViewDelegate();
    /**
     * Created at the end of onCreate; startCountDown, countDownEnd and the runnable all post on
     * it, so they depend on onCreate having run.
     */
    private HomeLiveActivityHandler mHandler;

    @BindView(R.id.iv_live_cover)
    ImageView ivLiveCover;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R.id.tv_live_status)
    TextView tvLiveStatus;
    @BindView(R.id.tv_reservation)
    TextView tvReservation;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minutes)
    TextView tvMinutes;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_header)
    RelativeLayout rl_header;

    /**
     * Pager pages, filled once in initAdapter; positions 0 to 2 line up with titleArray by index.
     */
    private ArrayList<Fragment> list = new ArrayList<Fragment>();
    private CommonNavigator mCommonNavigator;
    private BaseFloatDialog mBaseFloatDialog;

    @Presenter
    HomeLivePresenter mPresenter;

    /**
     * Tab titles read by the navigator adapter; their order must match the fragments added in
     * initAdapter, since tabs and pages share the same index.
     */
    private String[] titleArray = new String[]{"热度", "最新", "销量"};

    /**
     * Id of the recommended live session, set in requestLiveRecommend and 0 until then; a cover
     * click sends it as a string.
     */
    private int mLiveId;
    /**
     * Set once a usable recommendation arrives, so later onStart calls skip the request and go
     * straight to normalState.
     */
    private boolean isGetLiveData = false;
    /**
     * True between startCountDown and countDownEnd, so onResume can restart the tick.
     */
    private boolean isCountingDown = false;

    @Override
    public int setContentView2() {
        return R.layout.activity_home_live;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the presenter loader first; ButterKnife then fills the view fields that
        // initNavigator and initAdapter read, and initAdapter needs the navigator that
        // initNavigator creates.
        viewDelegate.initialize(this);
        ButterKnife.bind(mActivity);
        initNavigator();
        initAdapter();

        // The float dialog is created once per activity instance and shown on each onCreate.
        if (mBaseFloatDialog == null) {
            mBaseFloatDialog = new MyFloatDialog(this);
        }
        mBaseFloatDialog.show();
        mHandler = new HomeLiveActivityHandler(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initTitle();
        // Restarts the tick removed in onPause while the countdown is still running.
        if (isCountingDown && mHandler != null) {
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, 1000);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching before the request lets the presenter call back into this view; onStop
        // detaches it again.
        viewDelegate.attachView(this);
        // Without a network the error state is shown and no request is made; otherwise the loading
        // state stays up until normalState replaces it here or in requestLiveRecommend.
        if (!NotIntetn()) {
            wrongState(null, "亲,没有网络了～", R.mipmap.no_intent_img);
        } else {
            loadingState();
            // mPresenter stays null until the loader delivers it, and in that case the screen only
            // shows its normal state.
            if (mPresenter == null || isGetLiveData) {
                normalState();
            } else {
                mPresenter.requestLiveRecommend();
            }
        }
    }

    @Override
    public void getLiveList(ModelLiveCourseList liveList) {

    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        setTopTitle("直播");
        setTopTitleColor(ContextCompat.getColor(mActivity, R.color.white));
        setStatuBar(R.color.main_blue);
        setTitleBackground(ContextCompat.getColor(mActivity, R.color.main_blue));
        setBackImage(R.drawable.ic_back_white);
        setRightImage(R.mipmap.iv_shopping_icon);
        setRightLeftImage(R.mipmap.iv_icon_serach);
        // Cart badge: counts above 9 show as "9+", so 12 gives "9+", 3 gives "3", and 0 or less
        // hides the badge.
        MyApplication.catrSize(new OnDoIntListener() {
            @Override
            public void doSomething(int size) {
                if (size > 0) {
                    showNumber(size > 9 ? "9+" : size + "");
                } else {
                    hideNumber();
                }
            }
        });
        goneTitleLine();

        // initTitle runs on every onResume, so these listeners are set again each time and replace
        // the previous ones.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxActivityTool.skipActivity(mActivity, MyCartActivity.class);
            }
        });

        mIvRightLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxActivityTool.skipActivity(HomeLiveActivity.this.mActivity, SearchA.class);
            }
        });
    }

    /**
     * 初始化ViewPager
     */
    private void initNavigator() {
        mCommonNavigator = new CommonNavigator(mActivity);
        mCommonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(mCommonNavigator);
        // A limit of 4 exceeds the three pages, so every page stays attached while the user
        // swipes.
        viewPager.setOffscreenPageLimit(4);
        // Forwards pager scroll and selection events to the indicator; tab clicks go the other way
        // through the listener set in getTitleView.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initAdapter() {
        list.add(HomeLiveFragment.newInstance(HomeLiveFragment.TYPE_HOT, 1));
        list.add(HomeLiveFragment.newInstance(HomeLiveFragment.TYPE_NEW, 2));
        list.add(HomeLiveFragment.newInstance(HomeLiveFragment.TYPE_NUMBER, 3));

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
                // The strip gets one tab per title, so titleArray's length and list's size must
                // agree.
                return titleArray == null ? 0 : titleArray.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab fades its text between the normal and selected colors as the pager
                // scrolls, and a click selects the matching page.
                ColorTransitionPagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                commonPagerTitleView.setNormalColor(getResources().getColor(R.color._6));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.c_333));
                commonPagerTitleView.setText(titleArray[index]);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_blue));
                indicator.setLineHeight(ScreenUtils.dp2px(1));
                return indicator;
            }
        });
    }

    @OnClick(R.id.iv_live_cover)
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.iv_live_cover:
                // Before a recommendation arrives mLiveId is 0, so the detail screen opens with
                // "0".
                LiveDetailActivity.openActivity(mActivity, String.valueOf(mLiveId),"", false);
                break;
        }

    }

    @Override
    public void requestLiveRecommend(ModelLiveRecommend data) {
        // A missing recommendation or one with id 0 hides the header card and the separator view,
        // and leaves isGetLiveData false so the next onStart asks again.
        if (data == null || data.getId() == 0){
            normalState();
            view.setVisibility(View.GONE);
            rl_header.setVisibility(View.GONE);
            return;
        }
        isGetLiveData = true;

        mLiveId = data.getId();
        Glide.with(mActivity).load(data.getHorizontalLittleImg()).into(ivLiveCover);
        tvCourseName.setText(data.getName());
        tvCourseTime.setText(getString(R.string.home_live_time,data.getEstimateStartDate()));
        tvReservation.setText(getString(R.string.reservation_number,data.getAppointmentNumber()));
        // The status label shows only when status equals 1.
        tvLiveStatus.setVisibility(data.getStatus() == 1? View.VISIBLE : View.GONE);

        // Hands the countdown value and the rlTime container to the presenter; ticking starts only
        // once startCountDown is called.
        mPresenter.liveCountDown(rlTime,data.getCountDown());

        normalState();

    }

    @Override
    public void setCountDownView(int day, int hour, int minute, int second) {
        // Pads each part to two digits and ends day, hour and minute with a colon, so 5, 12, 3, 7
        // shows as "05:", "12:", "03:", "07".
        tvDay.setText(day > 9?day+":":"0"+day+":");
        tvHour.setText(hour > 9?hour+":":"0"+hour+":");
        tvMinutes.setText(minute > 9?minute+":": "0" + minute+":");
        tvSecond.setText( second > 9? second +"":"0" + second );
    }

    @Override
    public void startCountDown() {
        // The first tick runs 1000 ms later; the flag lets onResume repost it after onPause has
        // removed it.
        isCountingDown = true;
        mHandler.postDelayed(runnable, 1000);
    }

    @Override
    public void countDownEnd() {
        // Clearing the flag keeps onResume from restarting the tick.
        isCountingDown = false;
        mHandler.removeCallbacks(runnable);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reposting happens only inside this branch, so ticks stop once the presenter is gone.
            // The next tick is posted first, so countDownEnd, called from countDownTime, removes it.
            if (mPresenter != null) {
                mHandler.postDelayed(this,1000);
                mPresenter.countDownTime(rlTime);
            }
        }
    };



    @Override
    protected void onPause() {
        super.onPause();
        // Stops ticking while the screen is paused; isCountingDown stays set so onResume can
        // restart it.
        if (mHandler != null){
            mHandler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onStop() {
        // Detaches the presenter before the activity stops so it no longer calls into this view;
        // onStart attaches it again.
        viewDelegate.detachView();
        super.onStop();
    }

    /**
     * Static handler that holds the activity only through a WeakReference; the countdown posts
     * runnable on it rather than sending messages.
     */
    private static class HomeLiveActivityHandler extends Handler {
        private WeakReference<HomeLiveActivity> mActivityWeakReference;
        public HomeLiveActivityHandler(HomeLiveActivity activity) {
            this.mActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeLiveActivity mActivity = mActivityWeakReference.get();
        }
    }
}
