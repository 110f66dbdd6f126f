/*
 * Shows a course's detail screen: a 16:9 video player above three tabs (intro, comments, Q&A),
 * plus share and cart actions. onStart asks the presenter for the course named by the intent's
 * "courseId", and courseInfoSuccess then builds the tab fragments, player and pager, and starts a
 * one-second ticker for non-free courses. EventBus events switch lessons, toggle the detail
 * overlays, bump the cart badge or reload the course. For chosen lessons of unbought paid courses,
 * a WebSocket receives the play time on each tick. Leaving a lesson or stopping saves its progress
 * as a RemainBean locally, then uploads it.
 */
package com.core.sxtx.zsw.course;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.CustomView.MyJzvdStd;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.CourseDetails;
import com.core.sxtx.zsw.bean.CourseDetailsModel;
import com.core.sxtx.zsw.bean.CourseItemModel;
import com.core.sxtx.zsw.bean.RemainBean;
import com.core.sxtx.zsw.common.AppConstants;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.share.ShareHelper;
import com.core.sxtx.zsw.course.fragment.CourseDYFragment;
import com.core.sxtx.zsw.course.fragment.CourseFragment;
import com.core.sxtx.zsw.course.fragment.CoursePLFragment;
import com.core.sxtx.zsw.course.presenter.CourseDetailsPresenter;
import com.core.sxtx.zsw.course.view.ICourseDetailsView;
import com.core.sxtx.zsw.dialog.MyHintDialog;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.shopping.activity.MyCartActivity;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.core.sxtx.zsw.wrapUtils.RecordManager2;
import com.core.sxtx.zsw.wrapUtils.net.WebSocketClient;
import com.core.sxtx.zsw.zskou.activity.PayActivity;
import com.ruffian.library.widget.RTextView;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.interfaces.OnDoIntListener;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import io.rong.imkit.manager.AudioPlayManager;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.java_websocket.handshake.ServerHandshake;

import timber.log.Timber;

@ActivityView(presenter = CourseDetailsPresenter.class)
public class CourseDetailsActivity extends BaseActivity implements ICourseDetailsView {

    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this activity, so an
     * older instance's destroy does not clear a newer one's reference.
     */
    public static CourseDetailsActivity instance;
    CourseDetailsActivity_ViewDelegate $$viewDelegate = new CourseDetailsActivity_ViewDelegate();
    @Presenter
    CourseDetailsPresenter presenter;
    @BindView(R.id.niceVideoPlayer)
    NiceVideoPlayer niceVideoPlayer;
    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_shop_cart)
    RelativeLayout rlShopCart;

    /**
     * Tab titles, in the same order as the fragments list: the navigator reads the titles while
     * the pager adapter reads the fragments, so both lists must line up.
     */
    private List<String> mTitleArrays = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private CourseFragment courseFragment;
    private CoursePLFragment plFragment;
    private CourseDYFragment dyFragment;
    private TxVideoPlayerController controller;
    /**
     * True between events 1014 and 1015. While it is set, back closes the comment and answer
     * detail views instead of leaving, and the player gets self-click mode.
     */
    private boolean isShowLayout = false;
    private boolean isWatchStatus = false;
    /**
     * Lesson picked through event 1013. It stays null until the first pick, which keeps the ticker
     * from sending, the socket from opening and progress from being saved.
     */
    private CourseItemModel courseItemEvent;
    /**
     * Index carried by event 1013's int data. A value of 0 (the start value) turns off progress
     * saving and the balance check in the play-time listener.
     */
    private int position = 0;
    /**
     * Only ever incremented, once per play-time callback, and compared with the course's total
     * time to decide when the balance dialog appears.
     */
    private int studyTime;

    private int courseId;
    private CourseDetailsModel courseDetails;
    private List<CourseItemModel> courseItemModels;
    @BindView(R.id.rtv_cart_size)
    RTextView rtvCartSize;

    /**
     * Volatile because the socket callbacks write it on the client's threads, while the ticker and
     * startPlayVideo read it on the main thread.
     */
    private volatile boolean isConnecting = false;

    /**
     * Used only to schedule the ticker on the main looper; handleMessage adds nothing to the
     * default behaviour.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Ticks every 1000 ms on the main thread while a paid course is open. If the client exists and
     * is connected, it sends the player's accumulated play time as plain text, but only in player
     * states 3 and 0. If the client exists and its connection is closed, it reconnects; a
     * handshake still pending is left alone (this library version never reports isConnecting()).
     * If there is no client at all, it neither sends nor reconnects.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Returning here without reposting ends the loop for good once the course is known to
            // be free.
            if (isFree) return;
            // Sending or reconnecting needs both a client and a chosen lesson with a positive id.
            if (mWebSClient != null && courseItemEvent != null && courseItemEvent.getId() > 0) {
                if (mWebSClient != null && isConnecting) {
                    if (jzVideo.currentState == 3 || jzVideo.currentState == 0) {
                        Timber.i("-------jzVideo.getPlayTime()-----" + jzVideo.getPlayTime());
                        mWebSClient.send(jzVideo.getPlayTime() + "");
                    }
                } else if (mWebSClient.isClosed()) {
                    initSocket();
                }
            }
            // Reposts itself each second, so the loop runs until onDestroy removes it or the free
            // check above stops it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $$viewDelegate.initialize(this);
        instance = this;
        ButterKnife.bind(this);
        // Stays registered until onDestroy, so events still arrive while the activity is stopped.
        EventBus.getDefault().register(this);
        goneToolbar();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Height is a 16:9 share of the screen width, with integer division first: a width of 1080
        // gives 1080 / 16 = 67, then 67 * 9 = 603 pixels.
        layoutParams.height = ScreenUtils.getScreenWidth() / 16 * 9;
        niceVideoPlayer.setLayoutParams(layoutParams);
        jzVideo.setLayoutParams(layoutParams);

        mTitleArrays.add("视频介绍");
        mTitleArrays.add("全部评论");
        mTitleArrays.add("答疑解惑");

        // The loading view stays up until courseInfoSuccess calls normalState, or wrongState on
        // bad data.
        loadingState();
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_course_details;
    }

    @OnClick({R.id.rl_back, R.id.rl_share, R.id.rl_shop_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.rl_share:
                // Sharing needs a login. The link is built by formatting SHARE_COURSE_URL with
                // courseId, and the title, text and image come from the loaded course.
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(this, LoginActivity.class);
                    return;
                }
                ShareHelper.getInstance()
                        .createBuilder()
                        .setShareTitle(courseDetails.getClassname())
                        .setShareContent(courseDetails.getClassintroduce())
                        .setShareUrl(String.format(AppConstants.SHARE_COURSE_URL, courseId))
                        .setShareImageUrl(courseDetails.getImagefile2())
                        .showShare(this);
                break;
            case R.id.rl_shop_cart:
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(this, LoginActivity.class);
                    return;
                }
                RxActivityTool.skipActivity(this, MyCartActivity.class);
                break;
        }
    }

    @Subscribe
    public void onEventbusAction(CommonEvent event) {
        switch (event.type) {
            // Lesson switch: the previous lesson's progress is saved first, and only when a lesson
            // was chosen and position is nonzero.
            case 1013:
                if (courseItemEvent != null && position != 0) {
                    changeCourseStatus();
                }
                position = event.getIntData();
                this.courseItemEvent = (CourseItemModel) event.getObj();
                playUrl = courseItemEvent.getUrl();
                jzVideo.release();
                // Stores the lesson's saved position under its URL before setUp, so the player
                // resumes there. Looknote is in seconds: 90 becomes 90000 ms.
                JZUtils.saveProgress(mActivity, playUrl, Long.parseLong("" + courseItemEvent.getLooknote() * 1000));
                jzVideo.setUp(playUrl, "", 0);
                jzVideo.startVideo();
                break;
            case 1014:
                isShowLayout = true;
                jzVideo.setSelfClick(true);
                break;
            case 1015:
                isShowLayout = false;
                jzVideo.setSelfClick(false);
                break;
            case 1018:
                // An empty badge starts at "1". A badge of "3" becomes "4", a number above 9 such
                // as "12" becomes "9+", and "9+" is left as it is.
                if (RxDataTool.isEmpty(rtvCartSize.getText().toString().trim())) {
                    rtvCartSize.setText("1");
                    rtvCartSize.setVisibility(View.VISIBLE);
                } else {
                    rtvCartSize.setVisibility(View.VISIBLE);
                    // "9+" is already the maximum shown and is not a number
                    if (!"9+".equals(rtvCartSize.getText().toString().trim())) {
                        rtvCartSize.setText(Integer.parseInt(rtvCartSize.getText().toString().trim()) > 9 ? "9+" : "" + (Integer.parseInt(rtvCartSize.getText().toString().trim()) + 1));
                    }
                }
                break;
            case 2006:
                // Reloads the course; courseInfoSuccess then rebuilds the fragments, player and
                // pager.
                presenter.loadDetailsData(courseId);
                break;
        }
    }

    /**
     * Records one lesson's progress. The playtime field is the progress in seconds (125000 ms
     * gives 125), and the time field is the player's accumulated play time. The record is inserted
     * through the DAO before uploading, and the counter is zeroed before the upload and again on
     * its success. The watch report goes to the presenter until appWatchStatusSucc sets
     * isWatchStatus.
     */
    private void changeCourseStatus() {
        RemainBean remainBean = new RemainBean();
        remainBean.setClassid(courseItemEvent.getId() + "");
        remainBean.setCourseid(courseDetails.getCourseId() + "");
        remainBean.setPlaytime(jzVideo.getPlayProgress() / 1000);
        remainBean.setTime(jzVideo.getPlayTime());
        jzVideo.setPlayTime(0);
        MyApplication.getDaoInstant().getRemainBeanDao().insert(remainBean);
        MyApplication.uploadonetime(remainBean, new ResultCallBack() {
            @Override
            public void result(Object o) {
                jzVideo.setPlayTime(0);
            }

            @Override
            public void exception(Throwable throwable) {
            }
        });
        if (!isWatchStatus)
            presenter.appWatchVideo(courseDetails.getCourseId());
    }

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
        // Cart count from the application: 0 or less hides the badge, 1 to 9 is shown as the
        // number, and anything above 9 shows "9+".
        MyApplication.catrSize(new OnDoIntListener() {
            @Override
            public void doSomething(int order) {
                if (order > 0) {
                    rtvCartSize.setText(order > 9 ? "9+" : "" + order);
                    rtvCartSize.setVisibility(View.VISIBLE);
                } else {
                    rtvCartSize.setVisibility(View.GONE);
                }
            }
        });

        // Once a playUrl is set, a restart skips the reload and keeps the current player state.
        // Only the first start reads the "courseId" extra.
        if (!RxDataTool.isEmpty(playUrl)) {
            return;
        }
        Bundle extras = getIntent().getExtras();
        courseId = extras.getInt("courseId");
        presenter.loadDetailsData(courseId);
    }

    @Override
    protected void onStop() {
        $$viewDelegate.detachView();
        super.onStop();
        // Saves progress under the same condition as a lesson switch in event 1013.
        if (courseItemEvent != null && position != 0) {
            changeCourseStatus();
        }

        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the ticker before closing keeps it from calling initSocket on a closed client.
        handler.removeCallbacks(runnable);
        closeConnect();
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
    }

    private String playUrl;

    @Override
    protected void onResume() {
        super.onResume();
        // Recorder results are posted as event 1016, with the duration as int data and the URI
        // string as string data, for EventBus subscribers.
        RecordManager2.getInstance()
                .setOnUriListener(new RecordManager2.UriListener() {
                    @Override
                    public void success(Uri uri, int duration) {
                        CommonEvent commonEvent = new CommonEvent(1016);
                        commonEvent.setIntData(duration);
                        commonEvent.setStrData(uri.toString());
                        EventBus.getDefault().post(commonEvent);
                    }
                });
    }

    private boolean isBuy;
    private boolean isFree;

    @Override
    public void courseInfoSuccess(CourseDetails courseDetails) {
        this.courseDetails = courseDetails.getCourse();
        this.courseItemModels = courseDetails.getCourseware();
        // A response missing either the course or its courseware shows a retry view that reloads
        // the same courseId.
        if (this.courseDetails == null || courseItemModels == null) {
            wrongState(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadDetailsData(courseId);
                }
            }, "加载数据失败,请稍候再试");
            return;
        }

        // Cleared so that a reload through event 2006 does not stack duplicate tabs.
        fragments.clear();
        courseFragment = CourseFragment.newInstance(courseDetails);
        fragments.add(courseFragment);

        // A course counts as bought only when its price state is exactly "bought".
        isBuy = "bought".equals(this.courseDetails.getPriceState());

        // Any type other than 0 is treated as paid. Removing the ticker before posting keeps a
        // reload from running two one-second loops.
        if (this.courseDetails.getType() == 0) {//0免费
            isFree = true;
        } else {
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
        plFragment = CoursePLFragment.newInstance(isBuy, isFree, this.courseDetails.getCourseId());
        dyFragment = CourseDYFragment.newInstance(isBuy, isFree, this.courseDetails.getCourseId(), this.courseDetails.getClassname());
        fragments.add(plFragment);
        fragments.add(dyFragment);

        // initData sets up the player with the new course before initView builds the pager and
        // tabs.
        initData();
        initView();
        normalState();
    }

    @Override
    public void appWatchStatusSucc() {
        isWatchStatus = true;
    }

    @Override
    public void onBackPressed() {
        // Back is handled in this order: open detail views close first, then either player leaves
        // fullscreen. Only when none of these applies is the socket closed and the activity
        // finished.
        if (isShowLayout) {
            plFragment.outPlDetail();
            dyFragment.outAnswerDetail();
            return;
        }
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        }
        if (Jzvd.backPress()) {
            return;
        }
        closeConnect();
        super.onBackPressed();
    }

    private void initView() {
        // The tab navigator is built from the titles and tied to the pager, so taps and swipes
        // stay in step.
        magicIndicator.setNavigator(Myuutils.getSimpleCommonNavigator(this, vp, mTitleArrays));
        ViewPagerHelper.bind(magicIndicator, vp);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Any scroll closes open comment or answer details and stops audio playing through
        // AudioPlayManager.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (dyFragment.isShowDetail) {
                    dyFragment.outAnswerDetail();
                }
                if (plFragment.isShowDetail) {
                    plFragment.outPlDetail();
                }
                AudioPlayManager.getInstance().stopPlay();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        vp.setCurrentItem(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every player is released when the activity pauses, so playback does not continue in the
        // background.
        Jzvd.releaseAllVideos();
    }

    private void initData() {
        // Fullscreen forces landscape; the normal view follows the sensor in portrait.
        jzVideo.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        jzVideo.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        // A URL already set by a lesson pick is kept; otherwise the course's audition file plays.
        if (RxDataTool.isEmpty(playUrl))
            playUrl = courseDetails.getAuditionfile();

        jzVideo.setUp(playUrl, "", 0);

        Glide.with(this).load(courseDetails.getImagefile2()).into(jzVideo.thumbImageView);
        // Entering fullscreen closes any open detail view in either fragment.
        jzVideo.setFullscreenListener(() -> {
            if (dyFragment.isShowDetail)
                dyFragment.outAnswerDetail();
            if (plFragment.isShowDetail)
                plFragment.outPlDetail();
        });
        jzVideo.setOnPlayTimeListener(new Jzvd.OnPlayTimeListener() {
            @Override
            public void playTime(long time) {
                // Once the count passes the course's total time while a lesson is chosen, an
                // unbought paid course closes its socket, releases the player and shows a recharge
                // dialog. For example, with a total time of 300 the dialog appears on the 301st
                // callback.
                studyTime++;
                if (studyTime > courseDetails.getTotalTime() && position != 0) {
                    if (!isBuy && !isFree) {
                        closeConnect();
                        jzVideo.release();
                        MyHintDialog dialogMy = new MyHintDialog(mActivity);
                        dialogMy.setTitle("警告");
                        dialogMy.setRighttit("充值");
                        dialogMy.getSure().getHelper()
                                .setBackgroundColorNormal(ContextCompat.getColor(mActivity, R.color.clr_FA8C35));
                        dialogMy.getHintView().setTextColor(ContextCompat.getColor(mActivity, R.color.clr_f98080));
                        dialogMy.setHint("警告: 知视扣不足");
                        dialogMy.setContent("知视扣不足以继续观看, 请前去充值");
                        dialogMy.getCancle_yv().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogMy.cancel();
                            }
                        });
                        dialogMy.getSure().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogMy.cancel();
                                Bundle bundle = new Bundle();
                                // The pay screen receives the course id under "course_id".
                                bundle.putInt("course_id", courseId);
                                RxActivityTool.skipActivity(mActivity, PayActivity.class, bundle);
                            }
                        });
                        Window window = dialogMy.getWindow();
                        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        dialogMy.show();
                    }
                }
            }

            @Override
            public void startPlayVideo() {
                // Playback needs a login: the player is released and the login screen opens
                // instead.
                if (!MyApplication.isLogin()) {
                    jzVideo.release();
                    RxActivityTool.skipActivity(mActivity, LoginActivity.class);
                    return;
                }

                if (courseItemEvent != null) {
                    // A socket opens only for a chosen lesson with a positive id, when no
                    // connection is marked open and the course is neither bought nor free.
                    if (courseItemEvent.getId() > 0 && !isConnecting) {
                        if (!"bought".equals(courseDetails.getPriceState()))
                            if (!isFree)
                                initSocket();
                    }
                }

                // The play count is reported with the lesson id, or 0 when only the audition is
                // playing.
                presenter.appPlayNum(courseDetails.getCourseId(), courseItemEvent == null ? 0 : courseItemEvent.getId());

            }

            @Override
            public void stopPlay() {
            }
        });
    }

    private WebSocketClient mWebSClient;
    private URI uri;

    /**
     * The socket path is WEB_SOCKET_COURSE followed by userId/courseId/lessonId; user 57, course
     * 12 and lesson 3 give "57/12/3" after the base. Logged-out users use "-2". If the URI fails
     * to parse, uri keeps its previous value. The old client is closed before the new one is made,
     * so only one client exists, and the open, close and error callbacks keep isConnecting up to
     * date.
     */
    public void initSocket() {
        Timber.i("-------重新连接-----");
        String userId = "-2";
        if (MyApplication.isLogin()) {
            userId = MyApplication.getUserInfo().userId;
        }
        try {
            uri = new URI(AppConstants.WEB_SOCKET_COURSE + userId + "/" + courseDetails.getCourseId() + "/" + courseItemEvent.getId());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        closeConnect();
        mWebSClient = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                Timber.i("-------连接成功-----");
                isConnecting = true;
                super.onOpen(handshakedata);
            }

            @Override
            public void onMessage(String message) {
                super.onMessage(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Timber.i("-------连接onClose-----");
                isConnecting = false;
                super.onClose(code, reason, remote);
            }

            @Override
            public void onError(Exception ex) {
                Timber.i("-------连接onError-----");
                isConnecting = false;

                super.onError(ex);
            }
        };
        // Connection happens on a background thread, because connectBlocking waits for the
        // handshake.
        connect();
    }


    private void connect() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // Skips the connect when the client reports a handshake already in progress.
                    if (mWebSClient != null && !mWebSClient.isConnecting()) {
                        mWebSClient.connectBlocking();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * Any error from close is only printed. The finally block always clears the field, so the
     * ticker and connect see no client afterwards. isConnecting is reset only by the client's
     * close or error callbacks.
     */
    public void closeConnect() {
        try {
            if (null != mWebSClient) {
                mWebSClient.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mWebSClient = null;
        }
    }

}
