/*
 * Shows one live broadcast and decides, from its status and the viewer's purchase and trial state,
 * whether to play it, count down to its start, or show an ended or closed panel. onCreate reads
 * live_id and info_id from the intent, and loadData fetches the details into initData. initData
 * opens the chat socket, builds the two message tabs, configures the player controller and
 * branches on the live's status. Socket messages pass through the main-thread handler and are
 * re-posted as EventBus events, while outgoing chat lines arrive as events. A one-second handler
 * loop drives the countdown. onPause records watched seconds, onStop closes the socket and player,
 * and onRestart reconnects.
 */
package com.core.sxtx.zsw.live.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.LiveDetails;
import com.core.sxtx.zsw.bean.LiveFreeLookBean;
import com.core.sxtx.zsw.bean.LiveTeacherBean;
import com.core.sxtx.zsw.bean.LiveUrlBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.AppConstants;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.FeedBackUseCase;
import com.core.sxtx.zsw.common.data.usecase.LiveDetailsUseCase;
import com.core.sxtx.zsw.common.data.usecase.LivePayUrlUseCase;
import com.core.sxtx.zsw.common.data.usecase.LiveReservationUseCase;
import com.core.sxtx.zsw.common.data.usecase.LiveSettlementUseCase;
import com.core.sxtx.zsw.common.data.usecase.LiveStatusUseCase;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;
import com.core.sxtx.zsw.common.share.ShareHelper;
import com.core.sxtx.zsw.live.LivePlayerController;
import com.core.sxtx.zsw.live.adapter.HistoryLiveAdapter;
import com.core.sxtx.zsw.live.fragment.LiveInteractFragment;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.core.sxtx.zsw.wrapUtils.net.WebSocketClient;
import com.google.gson.internal.LinkedTreeMap;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxDeviceTool;
import com.vondear.rxtools.RxKeyboardTool;
import com.vondear.rxtools.interfaces.ConfirmActionListener;
import com.vondear.rxtools.interfaces.OnDoIntListener;
import com.xiao.nicevideoplayer.Clarity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.ArrayList;
import java.util.List;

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
 * The playback, countdown, ended and closed states are all views in one layout, switched by
 * visibility in startLive, prepareLive, liveOver and liveClose.
 */
public class LiveZSTVActivity extends BaseActivity {
    @BindView(R.id.niceVideoPlayer)
    NiceVideoPlayer niceVideoPlayer;
    @BindView(R.id.ll_live_feed_back)
    LinearLayout llLiveFeedBack;
    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_count_down)
    RelativeLayout rlCountDown;
    @BindView(R.id.rl_live_over)
    RelativeLayout rlLiveOver;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.iv_live_zan)
    ImageView ivLiveZan;
    @BindView(R.id.iv_live_share)
    ImageView ivLiveShare;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.tv_count_size)
    TextView tvCountSize;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.mi_live_msg)
    MagicIndicator miLiveMsg;
    @BindView(R.id.vp_lives_msg)
    ViewPager vpLivesMsg;
    @BindView(R.id.tv_reservation)
    TextView tvReservation;
    @BindView(R.id.tv_reservation_person)
    TextView tvReservationPerson;
    @BindView(R.id.iv_live_over)
    ImageView ivLiveOver;
    @BindView(R.id.ll_live_over)
    LinearLayout llLiveOver;
    @BindView(R.id.iv_live_no_open)
    ImageView ivLiveNoOpen;
    @BindView(R.id.tv_about_to_start)
    TextView tvAboutToStart;
    @BindView(R.id.ll_time_count_down)
    LinearLayout llTimeCountDown;
    @BindView(R.id.tv_time_day)
    TextView tvTimeDay;
    @BindView(R.id.tv_time_hour)
    TextView tvTimeHour;
    @BindView(R.id.tv_time_min)
    TextView tvTimeMin;
    @BindView(R.id.tv_time_s)
    TextView tvTimeS;
    @BindView(R.id.rl_live_container)
    RelativeLayout rlLiveContainer;
    @BindView(R.id.rl_history_live)
    RelativeLayout rlHistoryLive;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_talk_content)
    LinearLayout llTalkContent;
    @BindView(R.id.rv_history_live)
    RecyclerView rvHistoryLive;
    /**
     * Filled in initData, where index 0 is created with type 1 and index 1 with type 0, matching
     * the two titles added in initView.
     */
    List<LiveInteractFragment> fragments = new ArrayList<>();
    ArrayList<String> mTitleDataList = new ArrayList<>();
    /**
     * Sent with most requests and parsed with Integer.valueOf when a trial record is stored, so it
     * must hold a numeric string.
     */
    String live_id = "";
    LivePlayerController controller;
    private String info_id;
    private boolean isHasBuy;
    private boolean isHasAppointMent;
    private boolean canComplain;
    private boolean isSelf;

    /**
     * Holds five entries in a fixed order from smoothest to original, and index 0 is selected
     * whenever the list is handed to the controller.
     */
    List<Clarity> clarityList = new ArrayList<>();
    /**
     * Days, hours, minutes and seconds left before start: set by formatCountDonTime and
     * decremented with borrow by computeTime.
     */
    private int countDonD;
    private int countDonH;
    private int countDonM;
    private int countDonS;
    private LiveDetails details;
    /**
     * Player position in whole seconds, captured each time the controller reports progress.
     */
    private long playLiveTime;
    private HistoryLiveAdapter historyLiveAdapter;
    private List<LiveDetails.LiveBean> historyLiveBeans = new ArrayList<>();
    /**
     * True while the feedback panel is shown, so onBackPressed closes the panel instead of leaving
     * the screen.
     */
    private boolean isFeedBack = false;
    /**
     * Toggles between showing the history list and the talk area on each tap of rl_history_live.
     */
    private boolean isShowHistory = false;
    private LiveTeacherBean teacherBean;
    /**
     * Null until initSockect creates it, and reset to null by closeConnect; the null check in
     * initSockect keeps at most one client per connection cycle.
     */
    WebSocketClient aWebSClient;

    /**
     * Decodes a binary socket frame as UTF-8 text. Decoding a read-only view leaves the caller's
     * buffer position unchanged. Malformed bytes throw inside the decoder, and the method then
     * returns the literal "error", which the socket callback forwards like any other message.
     */
    public static String getString(ByteBuffer buffer) {
        Charset charset = null;
        CharsetDecoder decoder = null;
        CharBuffer charBuffer = null;
        try {
            charset = Charset.forName("UTF-8");
            decoder = charset.newDecoder();
            charBuffer = decoder.decode(buffer.asReadOnlyBuffer());
            return charBuffer.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return "error";
        }
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_live;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and click handlers; it must run before initView touches any
        // of the views.
        ButterKnife.bind(this);
        // getExtras must be non-null, so every caller has to pass both live_id and info_id, as the
        // history-list click below does.
        live_id = getIntent().getExtras().getString("live_id");
        info_id = getIntent().getExtras().getString("info_id");
        // Lets shouFeedBack receive events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        goneToolbar();
        initView();
        loadData();
    }

    private void loadData() {
        // The request carries the live id, info id and device serial. On success the data is cast
        // to LiveDetails; on failure only a retry toast appears and details stays null.
        new LiveDetailsUseCase().execute(ReqParmUtils.getLiveDetail(live_id, info_id, RxDeviceTool.getUniqueSerialNumber()), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                LiveDetails data = (LiveDetails) resultMessage.getData();
                initData(data);
            }

            @Override
            public void exception(Throwable e) {
                ToastUtils.showShort("加载失败，请重试");
            }
        });
    }

    /**
     * Sets up the two-tab indicator over the message pager, the 200-character feedback counter and
     * the history list; none of these need server data.
     */
    private void initView() {
        mTitleDataList.clear();
        mTitleDataList.add("讲师");
        mTitleDataList.add("互动");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the indicator width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_main_color));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.deep_main_color));
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpLivesMsg.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineHeight(ScreenUtils.dp2px(1));
                linePagerIndicator.setColors(getResources().getColor(R.color.deep_main_color));
                return linePagerIndicator;
            }
        });
        miLiveMsg.setNavigator(commonNavigator);
        // Draws the indicator at the first tab right away, before the pager has an adapter.
        miLiveMsg.onPageScrolled(0, 0, 0);
        ViewPagerHelper.bind(miLiveMsg, vpLivesMsg);
        vpLivesMsg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any change in paging state hides the soft keyboard, so a keyboard opened on one
                // tab does not stay up over the other.
                RxKeyboardTool.hideSoftInput(LiveZSTVActivity.this);

            }
        });
        vpLivesMsg.setCurrentItem(0);
        etFeedback.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Shows the current length against the limit, for example "37/200".
                tvCountSize.setText(s.length() + "/" + 200);
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = etFeedback.getSelectionStart();
                editEnd = etFeedback.getSelectionEnd();
                // When the text passes 200 characters, the span from one before the selection
                // start to the selection end is removed. For example, typing a 201st character at
                // the end gives editStart 201, so delete(200, 201) drops it and the cursor returns
                // to 200.
                if (temp.length() > 200) {
                    ToastUtils.showShort("您输入的字数已经超过了限制！");
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart - 1;
                    // setText fires this watcher again, but the length is now 200, so the branch
                    // is not taken a second time.
                    etFeedback.setText(s);
                    etFeedback.setSelection(tempSelection);
                }
            }
        });
        rvHistoryLive.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over historyLiveBeans; entries are added later in initData for
        // series lives.
        historyLiveAdapter = new HistoryLiveAdapter(this, historyLiveBeans);
        rvHistoryLive.setAdapter(historyLiveAdapter);
    }

    private void initData(LiveDetails detailsBean) {
        // Stored first because initSockect, prepareLive and computeTime all read the field rather
        // than the parameter.
        details = detailsBean;
        // The socket is opened before the status branch, so chat connects whatever state the live
        // is in.
        initSockect(details);
        isHasBuy = detailsBean.isHasBuy();
        isHasAppointMent = detailsBean.isHasAppointMent();
        canComplain = detailsBean.isCanComplain();
        isSelf = detailsBean.getSelf() == 1;
        fragments.add(LiveInteractFragment.newInstance(1, live_id, details.getLive().getId() + ""));
        fragments.add(LiveInteractFragment.newInstance(0, live_id, details.getLive().getId() + ""));
        // The adapter is set here rather than in initView because the fragments need the live's id
        // from the details.
        vpLivesMsg.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        // Any earlier playback is released before the controller is reconfigured.
        niceVideoPlayer.release();
        niceVideoPlayer.setPlayerType(222);
        // An existing controller is kept and reconfigured rather than replaced.
        if (controller == null) {
            controller = new LivePlayerController(this);
        }
        controller.setTitle(detailsBean.getLive().getName());
        tvLiveTitle.setText(detailsBean.getLive().getName());
        controller.setHasBack(true);
        controller.setBijiaoListener(new TxVideoPlayerController.BijiaoListener() {
            @Override
            public void bijiao(long mCurrentPosition) {
                playLiveTime = niceVideoPlayer.getCurrentPosition() / 1000;
                // The trial ends only when a trial length is set, the position has passed it, the
                // live is not bought and the viewer is not the author. For example, with freeTime
                // 300 a position of 301000 ms gives 301 > 300 and triggers it.
                if (detailsBean.getFreeTime() > 0 && (mCurrentPosition / 1000) > detailsBean.getFreeTime() && !detailsBean.isHasBuy() && detailsBean.getSelf() == 0) {
                    LiveFreeLookBean bean = new LiveFreeLookBean();
                    bean.setLookTm(playLiveTime);
                    bean.setLid(Integer.valueOf(live_id));
                    // Stores the watched seconds for this live in the local database.
                    MyApplication.getDaoInstant().getLiveFreeLookBeanDao().insert(bean);

                    // Setting this flag sends onPause to the server settlement branch instead of
                    // storing another local trial record.
                    isUpdateTime = true;
                    niceVideoPlayer.release();
                    RxDialogUtils.createConfirmCancleDialog(LiveZSTVActivity.this, "提示", "试看时间已结束，是否购买继续观看", new ConfirmActionListener() {
                        @Override
                        public void onConfirm() {
                            if (!MyApplication.isLogin()) {
                                RxActivityTool.skipActivity(LiveZSTVActivity.this, LoginActivity.class);
                                return;
                            }
                            // With a logged-in user, marking the details as bought stops this
                            // trial check from firing again once playback restarts.
                            detailsBean.setHasBuy(true);
                            ToastUtils.showShort("购买成功");
                            startLive();
                        }
                    });
                }
            }
        });
        // The quality list is built only when the lowest-quality URL is present; the other four
        // URLs are added without checks.
        if (detailsBean.getPlayUrls() != null && !RxDataTool.isEmpty(detailsBean.getPlayUrls().getLLD())) {
            clarityList.add(new Clarity("流畅", "", detailsBean.getPlayUrls().getLLD()));
            clarityList.add(new Clarity("标清", "", detailsBean.getPlayUrls().getLSD()));
            clarityList.add(new Clarity("高清", "", detailsBean.getPlayUrls().getLHD()));
            clarityList.add(new Clarity("超清", "", detailsBean.getPlayUrls().getLUD()));
            clarityList.add(new Clarity("原画", "", detailsBean.getPlayUrls().getORIGINAL()));
            controller.setClarity(clarityList, 0);
        }
        if (!RxDataTool.isEmpty(detailsBean.getLive().getHorizontalLittleImg())) {
            ImageUtils.getInstance().loadImage(this, controller.imageView(), detailsBean.getLive().getHorizontalLittleImg());
        }
        niceVideoPlayer.setController(controller);
        tvPrice.setText("价格：" + detailsBean.getLive().getTotalPrice());
        tvReservationPerson.setText(detailsBean.getLive().getAppointmentNumber() + "人已预约");
        teacherBean = detailsBean.getAuthor();
        setAuthorData(teacherBean);
        // 是系列课程
        if (detailsBean.getLive().getType() == 1) {
            if (detailsBean.getInfos() != null && detailsBean.getInfos().size() > 0) {
                rlHistoryLive.setVisibility(View.VISIBLE);
                historyLiveAdapter.addData(detailsBean.getInfos());
                historyLiveAdapter.setNowLiveId(live_id);
            }
            historyLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    int lid = historyLiveAdapter.getData().get(position).getLid();
                    // A tap on the session already playing does nothing; any other tap opens a new
                    // instance of this screen with that session's ids.
                    if (live_id.equals(lid + "")) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("live_id", lid + "");
                    bundle.putString("info_id", historyLiveAdapter.getData().get(position).getId() + "");
                    RxActivityTool.skipActivity(LiveZSTVActivity.this, LiveZSTVActivity.class, bundle);
                }
            });
        }
        controller.setPlayStateListener(new OnDoIntListener() {
            @Override
            public void doSomething(int playState) {
                // State 3 hides the back overlay. State -1 asks the server for the live's current
                // status and switches the view to match.
                if (3 == playState) {
                    rlBack.setVisibility(View.GONE);
                } else if (-1 == playState) {
                    new LiveStatusUseCase().execute(ReqParmUtils.getLiveData(live_id, info_id), new ResultCallBack<ResultMessage>() {
                        @Override
                        public void result(ResultMessage resultMessage) {
                            LinkedTreeMap<String, Object> dataMap = (LinkedTreeMap<String, Object>) resultMessage.getData();
                            // Gson reads untyped JSON numbers as Double, so the code keeps only
                            // the text before the decimal point; for example, 2.0 becomes "2.0"
                            // and then "2".
                            Double infoStatus = (Double) dataMap.get("status");
                            String status = String.valueOf(infoStatus).substring(0, String.valueOf(infoStatus).indexOf("."));
                            // Status 3 closes the live and leaves the screen once the dialog is
                            // confirmed, 2 shows the ended panel and 1 starts playback. Other
                            // values and request failures change nothing.
                            if ("3".equals(status)) {
                                liveClose();
                                RxDialogUtils.createConfirmDialog(LiveZSTVActivity.this, "提示", "直播已被关闭，如有疑问请联系客服", new ConfirmActionListener() {
                                    @Override
                                    public void onConfirm() {
                                        finish();
                                    }
                                }, false);
                            } else if ("2".equals(status)) {
                                liveOver();
                            } else if ("1".equals(status)) {
                                startLive();
                            }
                        }

                        @Override
                        public void exception(Throwable e) {

                        }
                    });
                }
            }
        });
        // A bought live hides its price, and an existing appointment relabels the reservation
        // button.
        if (isHasBuy) {
            tvPrice.setVisibility(View.GONE);
        }
        if (isHasAppointMent) {
            tvReservation.setText("已预约");
        }
        // Status 1 goes through the purchase and trial checks in canShowLive, 0 starts the
        // countdown over the cover image, 2 shows the ended panel and 3 the closed panel. Any
        // other value leaves the layout's default visibility.
        if (details.getLive().getInfoStatus() == 1) {
            canShowLive(detailsBean);
        } else if (details.getLive().getInfoStatus() == 0) {
            startCountDownTime(details.getSeconds());
            prepareLive();
        } else if (details.getLive().getInfoStatus() == 2) {
            liveOver();
        } else if (details.getLive().getInfoStatus() == 3) {
            liveClose();
        }
        // Posts event 1009 when the live is bought or the viewer is the author, 1006 when
        // complaints are allowed, and 1010 for the author; other subscribers react to these.
        if (details.isHasBuy() || isSelf) {
            EventBus.getDefault().post(new CommonEvent(1009));
        }
        if (canComplain) {
            EventBus.getDefault().post(new CommonEvent(1006));
        }
        if (isSelf) {
            EventBus.getDefault().post(new CommonEvent(1010));
        }
    }

    /**
     * Checks the cases in order: an unbought series, then no trial time and no look time, then
     * look time but no trial time, and otherwise plays at once. For example, a single live with
     * freeTime 0 and lookTime 5 gets the third prompt. Each prompt case also calls prepareLive, so
     * the cover shows while the dialog waits, and confirming with a logged-in user starts
     * playback.
     */
    private void canShowLive(LiveDetails details) {
        if (details.getLive().getType() == 1 && !details.isHasBuy()) {
            RxDialogUtils.createConfirmCancleDialog(LiveZSTVActivity.this, "提示", "系列直播需购买后才能观看", new ConfirmActionListener() {
                @Override
                public void onConfirm() {
                    if (!MyApplication.isLogin()) {
                        RxActivityTool.skipActivity(LiveZSTVActivity.this, LoginActivity.class);
                        return;
                    }
                    startLive();
                }
            });
            prepareLive();
        } else if (details.getLookTime() == 0 && details.getFreeTime() == 0) {
            RxDialogUtils.createConfirmCancleDialog(LiveZSTVActivity.this, "提示", "试看时间已用完，是否购买继续观看", new ConfirmActionListener() {
                @Override
                public void onConfirm() {
                    if (!MyApplication.isLogin()) {
                        RxActivityTool.skipActivity(LiveZSTVActivity.this, LoginActivity.class);
                        return;
                    }
                    ToastUtils.showShort("购买成功");
                    startLive();
                }
            });
            prepareLive();
        } else if (details.getFreeTime() == 0 && details.getLookTime() > 0) {
            RxDialogUtils.createConfirmCancleDialog(LiveZSTVActivity.this, "提示", "试看时间已用完，是否消耗知视扣继续观看", new ConfirmActionListener() {
                @Override
                public void onConfirm() {
                    if (!MyApplication.isLogin()) {
                        RxActivityTool.skipActivity(LiveZSTVActivity.this, LoginActivity.class);
                        return;
                    }
                    startLive();
                }
            });
            prepareLive();
        } else {
            startLive();
        }
    }

    /**
     * Hides the player and live container, shows the back and ended layers, and hides the price
     * and reservation controls. Unlike liveOver, it leaves llLiveOver untouched and posts event
     * 1006.
     */
    private void liveClose() {
        rlBack.setVisibility(View.VISIBLE);
        rlLiveOver.setVisibility(View.VISIBLE);
        rlCountDown.setVisibility(View.GONE);
        niceVideoPlayer.setVisibility(View.GONE);
        rlLiveContainer.setVisibility(View.GONE);
        tvPrice.setVisibility(View.GONE);
        tvReservation.setVisibility(View.GONE);
        EventBus.getDefault().post(new CommonEvent(1006));
    }

    /**
     * Shows the cover image in place of the player and releases any playback. It reads the details
     * field, so initData must have stored it.
     */
    private void prepareLive() {
        rlBack.setVisibility(View.VISIBLE);
        rlLiveOver.setVisibility(View.VISIBLE);
        niceVideoPlayer.release();
        llLiveOver.setVisibility(View.GONE);
        niceVideoPlayer.setVisibility(View.GONE);
        rlLiveContainer.setVisibility(View.VISIBLE);
        ImageUtils.getInstance().loadImage(this, ivLiveNoOpen, details.getLive().getHorizontalLittleImg());
    }

    /**
     * Hides the player, live container, countdown, price and reservation, and shows the ended
     * message inside the over layer.
     */
    private void liveOver() {
        rlBack.setVisibility(View.VISIBLE);
        rlLiveOver.setVisibility(View.VISIBLE);
        rlCountDown.setVisibility(View.GONE);
        niceVideoPlayer.setVisibility(View.GONE);
        rlLiveContainer.setVisibility(View.GONE);
        tvPrice.setVisibility(View.GONE);
        //显示直播结束
        llLiveOver.setVisibility(View.VISIBLE);
        tvReservation.setVisibility(View.GONE);

    }

    /**
     * Starts the player and hides every overlay and the reservation button.
     */
    private void startLive() {
        rlBack.setVisibility(View.GONE);
        niceVideoPlayer.start();
        niceVideoPlayer.setVisibility(View.VISIBLE);
        rlLiveOver.setVisibility(View.GONE);
        rlCountDown.setVisibility(View.GONE);
        rlLiveContainer.setVisibility(View.VISIBLE);
        tvReservation.setVisibility(View.GONE);
    }

    private void startCountDownTime(int time) {
        // A positive time shows the digits and schedules the first tick one second later. Zero or
        // less shows the about-to-start text instead, and no countdown runs.
        if (time > 0) {
            formatCountDonTime(time);
            setCountDownView();
            handler.postDelayed(runnable, 1000);
        } else {
            tvAboutToStart.setVisibility(View.VISIBLE);
            llTimeCountDown.setVisibility(View.GONE);
        }
    }

    private void setCountDownView() {
        // Pads to two digits, so 7 becomes "07" and 12 stays "12"; day counts above 99 show all
        // their digits.
        tvTimeDay.setText(countDonD > 9 ? countDonD + "" : "0" + countDonD);
        tvTimeHour.setText(countDonH > 9 ? countDonH + "" : "0" + countDonH);
        tvTimeMin.setText(countDonM > 9 ? countDonM + "" : "0" + countDonM);
        tvTimeS.setText(countDonS > 9 ? countDonS + "" : "0" + countDonS);
    }

    /**
     * Splits a second count into day, hour, minute and second fields. For example, 90061 gives 1
     * day (86400), 3661 / 3600 = 1 hour, 61 / 60 = 1 minute and 61 % 60 = 1 second.
     */
    public void formatCountDonTime(long totalS) {
        countDonD = (int) totalS / (60 * 60 * 24);
        countDonH = (int) (totalS % (60 * 60 * 24)) / (60 * 60);
        countDonM = (int) (totalS % (60 * 60)) / 60;
        countDonS = (int) (totalS % (60 * 60)) % 60;
    }

    /**
     * Runs once per tick. When every field is zero, it fetches the play URLs, hides the countdown
     * and stops the ticks; otherwise it decrements with borrow.
     */
    private void computeTime() {
        if (countDonS == 0 && countDonM == 0 && countDonH == 0 && countDonD == 0) {
            new LivePayUrlUseCase().execute(ReqParmUtils.getLivePlayUrl(live_id), new ResultCallBack<ResultMessage>() {
                @Override
                public void result(ResultMessage resultMessage) {
                    LiveUrlBean data = (LiveUrlBean) resultMessage.getData();
                    clarityList.clear();
                    clarityList.add(new Clarity("流畅", "", data.getLLD()));
                    clarityList.add(new Clarity("标清", "", data.getLSD()));
                    clarityList.add(new Clarity("高清", "", data.getLHD()));
                    clarityList.add(new Clarity("超清", "", data.getLUD()));
                    clarityList.add(new Clarity("原画", "", data.getORIGINAL()));
                    controller.setClarity(clarityList, 0);
                    // After the URLs arrive, the purchase and trial checks run with the stored
                    // details; the live's status is not fetched again.
                    canShowLive(details);
                }

                @Override
                public void exception(Throwable e) {
                    ToastUtils.showShort("获取直播地址失败，请重试");
                }
            });
            llTimeCountDown.setVisibility(View.GONE);
            // runnable re-posts itself before calling this method, so removing it here cancels the
            // tick that is already queued.
            handler.removeCallbacks(runnable);
            return;
        }
        countDonS--;
        // Borrow example: 1 day 00:00:00 becomes 0 days 23:59:59, since seconds, minutes and hours
        // each wrap and take one from the next field.
        if (countDonS < 0) {
            countDonS = 59;
            countDonM--;
            if (countDonM < 0) {
                countDonM = 59;
                countDonH--;
                if (countDonH < 0) {
                    countDonH = 23;
                    countDonD--;
                }
            }
        }
        setCountDownView();
    }

    @Subscribe
    public void shouFeedBack(CommonEvent commonEvent) {
        if (1005 == commonEvent.type) {
            // INVISIBLE lets the panel take its layout space before the animation starts; the
            // children are shown again because outFeedBack hid each of them.
            llLiveFeedBack.setVisibility(View.INVISIBLE);
            isFeedBack = true;
            Animation enterAnim = AnimationUtils.loadAnimation(LiveZSTVActivity.this, R.anim.p_trends_enter_window);
            // Keeps the panel at its final animated position after the animation ends.
            enterAnim.setFillAfter(true);
            enterAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    llLiveFeedBack.setVisibility(View.VISIBLE);
                    for (int i = 0; i < llLiveFeedBack.getChildCount(); i++) {
                        View view = llLiveFeedBack.getChildAt(i);
                        view.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            llLiveFeedBack.startAnimation(enterAnim);
        } else if (1007 == commonEvent.type) {
            talkSendMsg = commonEvent.getMsg();
            // With no client, the line is kept in talkSendMsg and a connection is opened; connect
            // sends it once the socket is open.
            if (aWebSClient != null)
                aWebSClient.send(talkSendMsg);
            else {
                initSockect(details);
            }
        }
    }

    @OnClick({2131755462, 2131755638, 2131755637, 2131755640, 2131755569, 2131756000, 2131755353, 2131755646})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // Non-empty feedback is sent with the live's id, and the panel closes whether or
                // not anything was sent. Error text 1007 shows a toast saying suggestions closed
                // seven days after the live ended.
                String content = etFeedback.getText().toString();
                if (!RxDataTool.isEmpty(content)) {
                    new FeedBackUseCase().execute(ReqParmUtils.liveSuggest(live_id, details.getLive().getId() + "", content), new ResultCallBack<ResultMessage>() {
                        @Override
                        public void result(ResultMessage resultMessage) {


                        }

                        @Override
                        public void exception(Throwable e) {
                            if ("1007".equals(e.getMessage())) {
                                ToastUtils.showShort("直播已结束7天了，不能再发表建议了噢");
                            }
                        }
                    });
                }
                outFeedBack();
                break;
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_reservation:
                // An existing appointment does nothing, and a logged-out user goes to login. A
                // success relabels the button and shows the returned count without its decimal
                // part, for example 12.0 becomes "12人已预约". Error 1605 means already reserved.
                if (isHasAppointMent) {
                    return;
                }
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(LiveZSTVActivity.this, LoginActivity.class);
                    return;
                }
                new LiveReservationUseCase().execute(ReqParmUtils.reservationLive(live_id), new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage resultMessage) {
                        LinkedTreeMap<String, Object> map = (LinkedTreeMap<String, Object>) resultMessage.getData();
                        Double appointmentNum = (Double) map.get("appointmentNum");
                        tvReservation.setText("已预约");
                        tvReservationPerson.setText(String.valueOf(appointmentNum).substring(0, String.valueOf(appointmentNum).indexOf(".")) + "人已预约");
                    }

                    @Override
                    public void exception(Throwable e) {
                        if ("1605".equals(e.getMessage())) {
                            ToastUtils.showShort("您已预约该直播");
                        }
                    }
                });
                break;
            case R.id.iv_live_share:
                ShareHelper.getInstance().createBuilder()
                        .setShareTitle("登录页")
                        .setShareContent("我是登录夜的密码登录")
                        .setShareImageUrl("111")
                        .setShareUrl("www.baidu.cn").showShare(getBaseContext());
                break;
            case R.id.iv_live_zan:
                RouterUtils.startReward(this, "94", "1");
                break;
            case R.id.rl_history_live:
                // Shows the history list in place of the talk area, or the talk area in place of
                // the list, flipping isShowHistory each time.
                if (!isShowHistory) {
                    rvHistoryLive.setVisibility(View.VISIBLE);
                    llTalkContent.setVisibility(View.GONE);
                    isShowHistory = true;
                } else {
                    rvHistoryLive.setVisibility(View.GONE);
                    llTalkContent.setVisibility(View.VISIBLE);
                    isShowHistory = false;
                }
                break;
            case R.id.iv_close:
                outFeedBack();
                break;
        }
    }

    /**
     * Clears the feedback flag at once, hides the keyboard and slides the panel out. When the
     * animation ends, it hides the panel and its children and empties the input.
     */
    private void outFeedBack() {
        isFeedBack = false;
        RxKeyboardTool.hideSoftInput(this);
        Animation outAnim;
        outAnim = AnimationUtils.loadAnimation(LiveZSTVActivity.this, R.anim.p_trends_out_window);
        outAnim.setFillAfter(true);
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llLiveFeedBack.setVisibility(View.GONE);
                // Emptying the text runs the watcher again; length 0 just resets the counter to
                // "0/200".
                etFeedback.setText("");
                for (int i = 0; i < llLiveFeedBack.getChildCount(); i++) {
                    View view = llLiveFeedBack.getChildAt(i);
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llLiveFeedBack.startAnimation(outAnim);
    }

    public void initSockect(LiveDetails details) {
        // Logged-out viewers connect as "-2". The path joins the user, the live's lid and the self
        // flag.
        String userId = MyApplication.isLogin() ? MyApplication.getUserInfo().userId : "-2";
        try {
            uri = new URI(AppConstants.WEB_SOCKET + userId + "/" + details.getLive().getLid() + "/" + details.getSelf());
        } catch (URISyntaxException e) {
            // If the URI cannot be built, uri keeps its previous value, which is null on the first
            // call.
            e.printStackTrace();
        }
        // The URI is rebuilt on every call but only used when no client exists, so an open
        // connection is reused.
        if (aWebSClient == null) {
            aWebSClient = new WebSocketClient(uri) {
                @Override
                public void onMessage(String message) {
                    // Socket callbacks arrive on the socket's own thread; the handler moves each
                    // message to the main thread.
                    handler.obtainMessage(0, message).sendToTarget();
                }

                @Override
                public void onMessage(ByteBuffer bytes) {
                    handler.obtainMessage(0, LiveZSTVActivity.getString(bytes)).sendToTarget();
                    super.onMessage(bytes);
                }
            };
            connect();
        }
    }

    /**
     * A no-argument Handler binds to the thread that builds the activity, the main thread. Every
     * socket message is re-posted as event 1008 carrying its text.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CommonEvent commonEvent = new CommonEvent(1008);
            commonEvent.setMsg(msg.obj.toString());
            EventBus.getDefault().post(commonEvent);
        }
    };

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Re-posting before computeTime means computeTime's removeCallbacks can cancel the
            // next tick; in the other order, the countdown would keep running after it reaches
            // zero.
            handler.postDelayed(this, 1000);
            computeTime();
        }
    };
    /**
     * Last player position in seconds, captured in onPause; it keeps its old value when no
     * controller exists.
     */
    private long time;
    /**
     * Set once the trial runs out during playback; from then on, onPause settles with the server
     * instead of storing locally.
     */
    private boolean isUpdateTime = false;


    @Override
    protected void onPause() {
        super.onPause();
        // Authors and buyers record nothing. Otherwise a live with trial time that has not run out
        // stores the seconds locally, for example 120 seconds of a 300-second trial. In every
        // other case, the seconds are sent for server settlement.
        if (controller != null) {
            time = niceVideoPlayer.getCurrentPosition() / 1000;
        }
        if (time > 0) {
            if (isSelf || isHasBuy) {
                return;
            }
            if (details.getFreeTime() > 0 && !isUpdateTime) {
                LiveFreeLookBean bean = new LiveFreeLookBean();
                bean.setLookTm(time);
                bean.setLid(Integer.valueOf(live_id));
                MyApplication.getDaoInstant().getLiveFreeLookBeanDao().insert(bean);
            } else {
                new LiveSettlementUseCase().execute(ReqParmUtils.settlementLive(live_id, time), new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage resultMessage) {
                        LinkedTreeMap<String, Object> dataMap = (LinkedTreeMap<String, Object>) resultMessage.getData();
                        String balance = (String) dataMap.get("balance");
                    }

                    @Override
                    public void exception(Throwable e) {

                    }
                });
            }

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The last chat line was already sent; connect() must not send it again.
        talkSendMsg = null;
        // onStop closed the socket and nulled the client, so a new one is built here once details
        // have loaded.
        if (details != null) {
            initSockect(details);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closing the socket and releasing the player when the screen stops pairs with the
        // reconnect in onRestart.
        closeConnect();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    private void closeConnect() {
        try {
            // The finally block nulls the client even if close throws, so the next initSockect
            // always builds a fresh one.
            if (null != aWebSClient) {
                aWebSClient.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.i("Socket断开连接异常");
        } finally {
            aWebSClient = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the feedback panel, then lets the player manager consume it, and only
        // then leaves the screen.
        if (isFeedBack) {
            outFeedBack();
            return;
        }
        if (NiceVideoPlayerManager.instance().onBackPressd())
            return;
        super.onBackPressed();
    }

    private URI uri;
    private String talkSendMsg;

    private void connect() {
        // Captures the current client so the thread keeps using it even after closeConnect nulls
        // the field.
        final WebSocketClient client = aWebSClient;
        new Thread() {
            @Override
            public void run() {
                try {
                    // connectBlocking waits for the handshake, which is why it runs off the main
                    // thread; a pending chat line is sent only once the socket is open.
                    client.connectBlocking();
                    if (client.isOpen()) {
                        if (!RxDataTool.isEmpty(talkSendMsg)) {
                            client.send(talkSendMsg);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();


    }

    private void setAuthorData(LiveTeacherBean authorBean) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the queued countdown ticks and any undelivered socket messages so nothing runs
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
