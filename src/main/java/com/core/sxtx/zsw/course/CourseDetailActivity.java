/*
 * Shows one course's detail screen: it loads the course for courseid and the lesson id from the
 * intent, then fills the header, remaining time, VIP banner, trial video player, lesson list and
 * similar-course list. A three-tab MagicIndicator is kept in step with the NestedScrollView by
 * comparing the scroll offset against the section offsets that get1h, get2h and get3h compute from
 * measured view heights. Praise and collect taps go through action(), which first updates
 * courseBean and the views and sends the request afterwards; on failure canelAction puts them
 * back. EventBus CommonEvents patch the loaded courseBean in place (remaining time, last-watched
 * link, comment and ask counts). onStop may report one play count and then releases the shared
 * video player.
 */
package com.core.sxtx.zsw.course;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.core.sxtx.zsw.bean.CourseBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.UserInfo;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.ActionUseCase;
import com.core.sxtx.zsw.common.data.usecase.AddBuyUseCase;
import com.core.sxtx.zsw.common.data.usecase.CourseDetailUseCase;
import com.core.sxtx.zsw.common.data.usecase.PlayCountUseCase;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.rx.AppException;
import com.core.sxtx.zsw.common.widget.TextViewIcon;
import com.core.sxtx.zsw.course.adapter.CourseOneofAdapter;
import com.core.sxtx.zsw.home.adapter.CourseAdapter;
import com.core.sxtx.zsw.vipcenter.activity.VipCenterActivity;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxSPTool;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * courseBean holds the last loaded course and is replaced on each successful load; courseid and id
 * are the keys for the next load and are overwritten when a similar course is tapped.
 */
public class CourseDetailActivity extends BaseActivity {
    @BindView(com.core.sxtx.zsw.R.id.txt_price)
    TextView txtPrice;
    @BindView(com.core.sxtx.zsw.R.id.txt_name)
    TextView txtName;
    @BindView(com.core.sxtx.zsw.R.id.txt_course)
    TextView txtCourse;
    @BindView(com.core.sxtx.zsw.R.id.txt_play)
    TextView txtPlay;
    @BindView(com.core.sxtx.zsw.R.id.txt_tearch_count)
    TextView txtTearchCount;
    @BindView(com.core.sxtx.zsw.R.id.rl)
    RelativeLayout rl;
    @BindView(com.core.sxtx.zsw.R.id.niceVideoPlayer)
    NiceVideoPlayer niceVideoPlayer;
    @BindView(com.core.sxtx.zsw.R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(com.core.sxtx.zsw.R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(com.core.sxtx.zsw.R.id.iv_head)
    ImageView ivHead;
    @BindView(com.core.sxtx.zsw.R.id.txt_domain)
    TextView txtDomain;
    @BindView(com.core.sxtx.zsw.R.id.txt_else)
    TextView txtElse;
    @BindView(com.core.sxtx.zsw.R.id.ll_wen)
    LinearLayout llWen;
    @BindView(com.core.sxtx.zsw.R.id.txt_wen)
    TextView txtWen;
    @BindView(com.core.sxtx.zsw.R.id.ll_pl)
    LinearLayout llPl;
    @BindView(com.core.sxtx.zsw.R.id.txt_pl)
    TextView txtPl;
    @BindView(com.core.sxtx.zsw.R.id.txt_info)
    TextView txtInfo;
    @BindView(com.core.sxtx.zsw.R.id.rv_almost)
    RecyclerView rvAlmost;
    @BindView(com.core.sxtx.zsw.R.id.rv_oneof)
    RecyclerView rvOneof;
    @BindView(com.core.sxtx.zsw.R.id.ll_zan)
    LinearLayout llZan;
    /**
     * Bound to the collect icon; setStatu and canelAction always color it together with
     * tv_collect.
     */
    @BindView(com.core.sxtx.zsw.R.id.txti_collect)
    TextViewIcon ivCollect;
    @BindView(com.core.sxtx.zsw.R.id.txt_zan)
    TextView txtZan;
    @BindView(com.core.sxtx.zsw.R.id.txti_zan)
    TextViewIcon txtiZan;
    @BindView(com.core.sxtx.zsw.R.id.btn_add_bug)
    Button btn_add_bug;
    @BindView(com.core.sxtx.zsw.R.id.txt_vip)
    TextView txt_vip;

    @BindView(com.core.sxtx.zsw.R.id.txt_remain)
    TextView txt_remain;

    @BindView(com.core.sxtx.zsw.R.id.ll_remain)
    LinearLayout ll_remain;
    @BindView(com.core.sxtx.zsw.R.id.ll_vip)
    LinearLayout ll_vip;

    @BindView(com.core.sxtx.zsw.R.id.txt_record)
    TextView txt_record;

    /**
     * Created anew by each fillData; get3h reads its header height, so the third tab boundary
     * follows the current course's list.
     */
    CourseAdapter almostAdapter;
    /**
     * While true, setStatu paints the praise state without animating or changing the count, so
     * loading a course is not treated as a tap; set back to true when a similar course is opened.
     */
    boolean isfirst = true;
    int last = 0;
    @BindView(com.core.sxtx.zsw.R.id.tv_collect)
    TextView tv_collect;
    long indicatorlast = 0;
    /**
     * Tab titles rebuilt in fillData; their positions 0, 1 and 2 are the indexes indicatorSelect
     * and the tab click handler use.
     */
    ArrayList<String> mTitleDataList = new ArrayList<>();

    NestedScrollView sv;
    View il_tearch;
    CourseBean courseBean;
    String courseid;
    /**
     * Null or "0" hides the remaining-time row; null or empty blocks opening lessons; before a
     * lesson opens it is parsed as a long into courseBean's cid.
     */
    String id;//课程课时id
    View in_info;
    /**
     * Created once and reused across reloads, so title and cover image are reset on the same
     * instance; onStop also reads its isSendPlayCount flag.
     */
    TxVideoPlayerController controller;


    ActionUseCase actionUseCase = null;
    /**
     * Lets only one praise or collect request run at a time; both callbacks in action set it back
     * to false.
     */
    boolean isloading = false;
    CourseDetailUseCase courseDetailUseCase;
    AddBuyUseCase addBuyUseCase;

    @Override
    public int setContentView2() {
        return com.core.sxtx.zsw.R.layout.activity_course_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any bound field is touched below.
        ButterKnife.bind(this);
        // Subscribes updateTime; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Both keys come from the launching intent and either may be absent, giving null.
        courseid = getIntent().getStringExtra("courseid");
        id = getIntent().getStringExtra("id");
        loadingState();
        setTopTitle("课程详情");
        in_info = findViewById(com.core.sxtx.zsw.R.id.in_info);
        sv = (NestedScrollView) findViewById(com.core.sxtx.zsw.R.id.sv);
        il_tearch = findViewById(com.core.sxtx.zsw.R.id.il_tearch);
        // Setting a listener makes the teacher block clickable, so taps on it are consumed even
        // though the handler does nothing.
        il_tearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Picks the tab from the scroll offset: at or past get3h selects 2, at or past get2h
        // selects 1, otherwise 0; the tab bar shows only at or past get1h. With thresholds 920,
        // 1600 and 2500 px, scrollY 1700 selects tab 1 and shows the bar.
        sv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {


            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= get3h()) {
                    indicatorSelect(2);
                    indicatorSelect(2);
                } else if (scrollY >= get2h()) {
                    indicatorSelect(1);
                    indicatorSelect(1);
                } else {
                    indicatorSelect(0);
                    indicatorSelect(0);
                }
                if (scrollY >= get1h()) {
                    magicIndicator.setVisibility(View.VISIBLE);
                } else {
                    magicIndicator.setVisibility(View.GONE);

                }
            }
        });


        // The last-watched link appears only for a logged-in user with a stored value under the
        // user's phone followed by courseid, and only when a lesson id is present.
        UserInfo userInfo = MyApplication.getUserInfo();
        txt_record.setVisibility(View.GONE);
        if (userInfo != null) {
            String txt = RxSPTool.getString(this, MyApplication.getUserPhone() + courseid);
            if (!TextUtils.isEmpty(txt)&&id!=null) {
                txt_record.setVisibility(View.VISIBLE);
                txt_record.setText("上次观看到第" + txt + "课，点击继续播放");
                txt_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remaining time is in milliseconds and is floored to whole minutes, so
                        // 59000 ms gives 0 and the link refuses to open.
                        if (courseBean.getRemaintime() / 1000 / 60 <= 0) {
                            ToastUtils.showShort("课时已经学完，请重新购买");
                            return;
                        }
                        // The stored value is handed on as the lesson to resume.
                        RouterUtils.startCourseItemActivity(CourseDetailActivity.this, courseBean, txt);
                    }
                });

            }

        }
        // Runs only after every view lookup and listener above is in place, since fillData uses
        // them.
        loadData();
    }

    public void loadData() {
        // A reload (also used for similar courses) returns to the loading state and to the top, so
        // the tab thresholds are read from the new course's layout.
        loadingState();
        sv.scrollTo(0, 0);
        courseDetailUseCase = new CourseDetailUseCase();
        // courseid and id together select the course and lesson record.
        courseDetailUseCase.execute(HtpUtils.getCourseDetailMap(courseid, id), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                // courseBean must be set before fillData, which reads it throughout, and the
                // normal state is shown only after the views are filled.
                courseBean = (CourseBean) result.getData();
                fillData();
                normalState();

            }

            @Override
            public void exception(Throwable e) {
                e.printStackTrace();
                // The AppException message carries a server code; three codes show a fixed message
                // with no retry button, and any other failure shows the retryable error from
                // setWrong.
                if (e instanceof AppException) {
                    if ("1201".equals(e.getMessage())) {
                        wrongState(null, "课程不存在");
                    } else if ("1202".equals(e.getMessage())) {
                        wrongState(null, "课程已下架");
                    } else if ("1204".equals(e.getMessage())) {
                        wrongState(null, "会员已到期，请续费会员后继续观看");
                    } else {
                        setWrong();
                    }
                } else {
                    setWrong();
                }
            }
        });

    }


    /**
     * Error state whose retry handler simply runs loadData again.
     */
    public void setWrong() {
        wrongState(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }


    /**
     * Offset where the tab bar appears: header, player and teacher block heights plus two 20dp
     * gaps, minus 100dp. With 200, 600 and 300 px and 1dp = 3 px, that is 1100 + 120 - 300 = 920.
     * All heights are 0 until layout, so results mean something only after the views are measured.
     */
    public int get1h() {

        return relativeLayout.getHeight() + niceVideoPlayer.getHeight() + il_tearch.getHeight() + ScreenUtils.dp2px(20) * 2 - ScreenUtils.dp2px(100);
    }

    /**
     * Start of the lesson list: the same sum plus the intro block, minus the tab bar height so the
     * section lands just below the pinned bar. With an intro of 500 and a bar of 120 px: 1220 +
     * 500 - 120 = 1600.
     */
    public int get2h() {

        return relativeLayout.getHeight() + niceVideoPlayer.getHeight() + il_tearch.getHeight() + ScreenUtils.dp2px(20) * 2 + in_info.getHeight() - magicIndicator.getHeight();
    }

    /**
     * Start of the similar list: adds the lesson list height and, when one is set, the similar
     * list's header height to the get2h sum.
     */
    public int get3h() {

        return relativeLayout.getHeight() + niceVideoPlayer.getHeight() + il_tearch.getHeight() + ScreenUtils.dp2px(20) * 2 + in_info.getHeight() + rvOneof.getHeight() - magicIndicator.getHeight() + (almostAdapter.getHeaderLayout() == null ? 0 : almostAdapter.getHeaderLayout().getHeight());
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the base teardown stops events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Whole minutes left, computed in fillData and checked by lesson item clicks; updateTime
     * changes courseBean's remaining time but not this field.
     */
    private int haveTime;

    /**
     * Handles CommonEvents by type. Types 4 and 5 apply only when the event cid equals id: 4 sets
     * the remaining time, 5 subtracts from it. Type 8 rebuilds the last-watched link, and types 11
     * and 12 each add one to the comment count or the ask count. For type 5 with 600000 ms left
     * and a time of 120 s, the result is 480000 ms, shown as 8 minutes.
     */
    @Subscribe
    public void updateTime(CommonEvent event) {
        if (event.type == 4
                && id != null && id.equals("" + event.getCid())) {
            // Event time is in seconds; multiplying by 1000L keeps the millisecond result in long
            // arithmetic.
            long remai = event.getTime() * 1000L;
            courseBean.setRemaintime(remai);
            // Floors to whole minutes, unlike fillData, which shows 1 for a sub-minute remainder.
            txt_remain.setText("剩余课时：" + remai / 1000 / 60 + "分钟");

        } else if (event.type == 5 && id != null && id.equals("" + event.getCid())) {
            long remai = courseBean.getRemaintime() - event.getTime() * 1000L;
            courseBean.setRemaintime(remai);
            txt_remain.setText("剩余课时：" + remai / 1000 / 60 + "分钟");
        } else if (event.type == 8 && id != null) {
            UserInfo userInfo = MyApplication.getUserInfo();
            txt_record.setVisibility(View.GONE);
            if (userInfo != null) {
                String txt = RxSPTool.getString(this, MyApplication.getUserPhone() + courseid);
                if (!TextUtils.isEmpty(txt)&&id!=null) {
                    txt_record.setVisibility(View.VISIBLE);
                    txt_record.setText("上次观看到第" + txt + "课，点击继续播放");
                    txt_record.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (courseBean.getRemaintime() / 1000 / 60 <= 0) {
                                ToastUtils.showShort("课时已经学完，请重新购买");
                                return;
                            }
                            RouterUtils.startCourseItemActivity(CourseDetailActivity.this, courseBean, txt);
                        }
                    });
                }

            }

        } else if (event.type == 11) {
            courseBean.setCommentnumber(courseBean.getCommentnumber() + 1);
            // Writes the raw count, while fillData writes it through formatNum.
            txtPl.setText("" + courseBean.getCommentnumber());
        } else if (event.type == 12) {
            courseBean.setAsknumber(courseBean.getAsknumber() + 1);
            txtWen.setText("" + courseBean.getAsknumber());
        }
    }

    ;


    /**
     * Copies courseBean into the views and rebuilds both adapters, their headers and the tab
     * navigator on every load, so repeated loads replace rather than add to the previous course's
     * UI.
     */
    public void fillData() {
        if (id == null || "0".equals(id)) {
            ll_remain.setVisibility(View.GONE);

        } else {
            ll_remain.setVisibility(View.VISIBLE);
            // Floors milliseconds to minutes, then a positive sub-minute remainder is raised to 1:
            // 45000 ms gives 0 and then 1, while 125000 ms gives 2 and the extra 5 s is dropped.
            haveTime = (int) (courseBean.getRemaintime() / 1000 / 60);
            if (haveTime == 0 && courseBean.getRemaintime() / 1000 % 60 > 0) {
                haveTime = 1;
            }
            txt_remain.setText("剩余课时：" + haveTime + "分钟");
        }


        // The VIP banner appears only for a VIP-free course opened without a lesson id; a tap goes
        // to the VIP center when logged in and to login otherwise.
        if (courseBean.isVipfree() && (TextUtils.isEmpty(id) || "0".equals(id))) {
            ll_vip.setVisibility(View.VISIBLE);
            txt_vip.setVisibility(View.VISIBLE);
            ll_vip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MyApplication.isLogin()) {
                        RouterUtils.startActivity(CourseDetailActivity.this, VipCenterActivity.class);
                    } else {
                        RouterUtils.startLoginActivity(CourseDetailActivity.this);
                    }
                }
            });

        } else {
            ll_vip.setVisibility(View.GONE);
            txt_vip.setVisibility(View.GONE);
        }
        txtPrice.setText("￥" + courseBean.getPrice());

        txtCourse.setText(courseBean.getClassname());
        txtPlay.setText("播放" + RxDataTool.formatNum("" + courseBean.getPlaynumber()));
        txtTearchCount.setText("共" + courseBean.getChapters() + "课件");
        txtPl.setText(RxDataTool.formatNum("" + courseBean.getCommentnumber()));
        txtZan.setText(RxDataTool.formatNum("" + courseBean.getOknumber()));
        txtWen.setText(RxDataTool.formatNum("" + courseBean.getAsknumber()));
        // Releasing first drops the previous course's playback before the new trial file is set up
        // on the same player.
        niceVideoPlayer.release();
        niceVideoPlayer.setPlayerType(111);
        niceVideoPlayer.setUp(MyApplication.getCachUrl(courseBean.getAuditionFile()), null);
        // Reused across reloads; only title and cover are replaced.
        if (controller == null) {
            controller = new TxVideoPlayerController(this);
        }
        controller.setTitle(courseBean.getClassname());
        ImageUtils.getInstance().loadImage(this, controller.imageView(), courseBean.getImagefile());
        niceVideoPlayer.setController(controller);
        niceVideoPlayer.continueFromLastPosition(true);

        txtInfo.setText(courseBean.getClassintroduce());


        // With nested scrolling off, the lists scroll as part of the NestedScrollView, which the
        // height-based tab thresholds rely on.
        rvAlmost.setNestedScrollingEnabled(false);
        rvOneof.setNestedScrollingEnabled(false);
        // Cleared first so a reload does not append a second set of three titles.
        mTitleDataList.clear();
        mTitleDataList.add("简介");
        mTitleDataList.add("课件列表");
        mTitleDataList.add("找相似");
        rvAlmost.setLayoutManager(new LinearLayoutManager(this));
        rvOneof.setLayoutManager(new LinearLayoutManager(this));
        // Replacing the field here keeps get3h and the similar-course click handler pointed at the
        // current list.
        almostAdapter = new CourseAdapter(this, com.core.sxtx.zsw.R.layout.course_item, courseBean.getAlmostcourse());
        CourseOneofAdapter adapter = new CourseOneofAdapter(this, com.core.sxtx.zsw.R.layout.course_oneof_item, courseBean.getPieceofcourse().getList());
        rvAlmost.setAdapter(almostAdapter);
        rvOneof.setAdapter(adapter);
        // A lesson opens only when the course is not marked invalid "2", a lesson id is present
        // and haveTime is above 0; each failed check shows its own message and stops.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if ("2".equals(courseBean.getInvalid())) {
                    ToastUtils.showShort("课程已经赠送, 请重新购买学习");
                    return;
                }
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showShort("在我的课程进入，才可学习课程");
                    return;
                }
                if (haveTime <= 0) {
                    ToastUtils.showShort("课时已经学完，请重新购买");
                    return;
                }
                // Long.parseLong throws NumberFormatException if id is not a decimal number.
                if (id != null)
                    courseBean.setCid(Long.parseLong(id));

                // The chapter of the tapped lesson tells the lesson screen where to start.
                RouterUtils.startCourseItemActivity(CourseDetailActivity.this, courseBean, courseBean.getPieceofcourse().getList().get(position).getChapter());

            }
        });

        // Reloads this screen for the tapped similar course; isfirst is reset so the new course's
        // praise state is painted without changing its count.
        almostAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isfirst = true;
                courseid = "" + almostAdapter.getData().get(position).getClassid();
                id = "" + almostAdapter.getData().get(position).getCid();
                loadData();

            }
        });

        // The two header labels share padding and text style; each is attached only when its list
        // has entries.
        TextView view = new TextView(this);
        TextView view1 = new TextView(this);
        view.setText("找相似");
        view1.setText("课件列表");
        view.setPadding(ScreenUtils.dp2px(16), ScreenUtils.dp2px(6), 0, 0);
        view1.setPadding(ScreenUtils.dp2px(16), ScreenUtils.dp2px(6), 0, 0);
        view.setTextColor(getResources().getColor(com.core.sxtx.zsw.R.color.text_main_color));
        view.setTextSize(14);
        view1.setTextColor(getResources().getColor(com.core.sxtx.zsw.R.color.text_main_color));
        view1.setTextSize(14);
        if ((courseBean.getAlmostcourse() != null && courseBean.getAlmostcourse().size() > 0))
            almostAdapter.setHeaderView(view);
        if (courseBean.getPieceofcourse() != null && courseBean.getPieceofcourse().getList() != null && courseBean.getPieceofcourse().getList().size() > 0)
            adapter.setHeaderView(view1);

        int almostSize = courseBean.getAlmostcourse() == null ? 0 : courseBean.getAlmostcourse().size();
        int size = Math.max(almostSize, courseBean.getPieceofcourse().getList().size());
        int dx = size * ScreenUtils.dp2px(113);

        // Same view as the field; the tab click handler below reads this local one.
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(com.core.sxtx.zsw.R.id.magic_indicator);

        CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setAdjustMode(true);//自适应
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns 0 when the list is missing; otherwise always 3 after fillData.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(com.core.sxtx.zsw.R.color.text_main_color));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(com.core.sxtx.zsw.R.color.deep_main_color));
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tab scrolls to its section offset and then 1dp further, ending just
                        // past the boundary the scroll listener compares against.
                        if (index == 0) {
                            CourseDetailActivity.this.sv.scrollTo(0, get1h() + ScreenUtils.dp2px(0));
                            CourseDetailActivity.this.sv.scrollTo(0, get1h() + ScreenUtils.dp2px(1));
                        } else if (index == 1) {
                            CourseDetailActivity.this.sv.scrollTo(0, get2h() + ScreenUtils.dp2px(0));
                            CourseDetailActivity.this.sv.scrollTo(0, get2h() + ScreenUtils.dp2px(1));
                        } else if (index == 2) {
                            CourseDetailActivity.this.sv.scrollTo(0, get3h() + ScreenUtils.dp2px(0));

                            // For the third tab, a similar list taller than the visible area
                            // (screen minus tab bar, buy button and status bar) is scrolled 1dp
                            // past the offset, a shorter one 1dp short of it. With 2000 - 120 -
                            // 150 - 70 = 1660 px visible, a list of 1800 px goes 1dp past.
                            if (rvAlmost.getHeight() > ScreenUtils.getScreenHeight() - magicIndicator.getHeight() - btn_add_bug.getHeight() - getStatusBarHeight()) {
                                CourseDetailActivity.this.sv.scrollTo(0, get3h() + ScreenUtils.dp2px(1));
                            } else {
                                CourseDetailActivity.this.sv.scrollTo(0, get3h() - ScreenUtils.dp2px(1));
                            }

                        }

                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Indicator line is 1dp high, in the selected title color.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setLineHeight(ScreenUtils.dp2px(1));
                indicator.setColors(getResources().getColor(com.core.sxtx.zsw.R.color.deep_main_color));
                return indicator;
            }


        });
        // The empty listener makes the tab bar clickable, so taps on it are consumed instead of
        // reaching views beneath it.
        magicIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        magicIndicator.onPageScrolled(0, 0, 0);
        magicIndicator.setNavigator(commonNavigator);


        // Null paints both collect and praise; since isfirst is still true here, the praise count
        // is not changed.
        setStatu(null);


    }

    /**
     * Reads the platform's status bar height resource in pixels; only the third tab's scroll
     * decision uses it.
     */
    private int getStatusBarHeight() {
        Resources resources = this.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resources.getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    /**
     * Null updates both states, "1" only collect and "0" only praise. After the first praise pass,
     * turning praise on animates and adds 1 and turning it off subtracts 1: a count of 10 shows 11
     * after a praise tap.
     */
    public void setStatu(String value) {
        if (value == null || "1".equals(value)) {
            if (1 == courseBean.getIscollect()) {
                ivCollect.setTextColor(getResources().getColor(com.core.sxtx.zsw.R.color.deep_main_color));
                tv_collect.setTextColor(getResources().getColor(com.core.sxtx.zsw.R.color.deep_main_color));
            } else {
                ivCollect.setTextColor(getResources().getColor(com.core.sxtx.zsw.R.color.main_color));
                tv_collect.setTextColor(getResources().getColor(com.core.sxtx.zsw.R.color.main_color));
            }
        }
        if (value == null || "0".equals(value)) {
            if (1 == courseBean.getIspraise()) {
                txtiZan.setTextColor(getResources().getColor(com.core.sxtx.zsw.R.color.deep_main_color));
                txtZan.setTextColor(getResources().getColor(com.core.sxtx.zsw.R.color.deep_main_color));
                if (!isfirst)
                    zanAni();
                if (!isfirst)
                    courseBean.setOknumber(courseBean.getOknumber() + 1);
                txtZan.setText(RxDataTool.formatNum("" + courseBean.getOknumber()));
            } else {
                txtiZan.setTextColor(getResources().getColor(com.core.sxtx.zsw.R.color.main_color));
                txtZan.setTextColor(getResources().getColor(com.core.sxtx.zsw.R.color.text_second_color));
                if (!isfirst)
                    courseBean.setOknumber(courseBean.getOknumber() - 1);
                txtZan.setText(RxDataTool.formatNum("" + courseBean.getOknumber()));

            }
            // Cleared only in the praise branch, so a collect-only call leaves it unchanged.
            isfirst = false;
        }

    }

    /**
     * Flips collect or praise back after a failed request, with the same value selector as
     * setStatu. For a failed praise, 11 returns to 10. For a failed unpraise, the icon turns back
     * on and the label shows oknumber + 1 while the stored count stays as it is.
     */
    public void canelAction(String value) {
        if (value == null || "1".equals(value)) {
            if (courseBean.getIscollect() == 0) {
                courseBean.setIscollect(1);
                ivCollect.setTextColor(getResources().getColor(com.core.sxtx.zsw.R.color.deep_main_color));
                tv_collect.setTextColor(getResources().getColor(com.core.sxtx.zsw.R.color.deep_main_color));
            } else {
                courseBean.setIscollect(0);
                ivCollect.setTextColor(getResources().getColor(com.core.sxtx.zsw.R.color.main_color));
                tv_collect.setTextColor(getResources().getColor(com.core.sxtx.zsw.R.color.main_color));
            }
        }
        if (value == null || "0".equals(value)) {
            if (courseBean.getIspraise() == 0) {
                courseBean.setIspraise(1);
                txtiZan.setTextColor(getResources().getColor(com.core.sxtx.zsw.R.color.deep_main_color));
                txtZan.setTextColor(getResources().getColor(com.core.sxtx.zsw.R.color.deep_main_color));
                txtZan.setText(RxDataTool.formatNum("" + (courseBean.getOknumber() + 1)));

            } else {
                courseBean.setIspraise(0);
                courseBean.setOknumber(courseBean.getOknumber() - 1);
                txtiZan.setTextColor(getResources().getColor(com.core.sxtx.zsw.R.color.main_color));
                txtZan.setTextColor(getResources().getColor(com.core.sxtx.zsw.R.color.text_second_color));
                txtZan.setText(RxDataTool.formatNum("" + courseBean.getOknumber()));

            }
        }

    }

    /**
     * Scales the praise icon from 1 up to 2 over one second and sets it back to 1 when the
     * animation ends.
     */
    public void zanAni() {
        txtiZan.setTextColor(getResources().getColor(com.core.sxtx.zsw.R.color.deep_main_color));
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ss = (float) animation.getAnimatedValue();
                txtiZan.setScaleX(1 + ss);
                txtiZan.setScaleY(1 + ss);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                txtiZan.setScaleX(1);
                txtiZan.setScaleY(1);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();

    }


    @Override
    protected void onStop() {
        // A play count is reported only when the controller's flag and this activity's flag are
        // both set; success clears the activity flag so later stops send nothing, while a failure
        // leaves it set and the next onStop tries again.
        if (controller != null && controller.isSendPlayCount && isSendPlayCount) {
            new PlayCountUseCase().execute(HtpUtils.playnumParams(courseid, ""), new ResultCallBack<ResultMessage>() {
                @Override
                public void result(ResultMessage result) {
                    CourseDetailActivity.this.isSendPlayCount = false;
                }

                @Override
                public void exception(Throwable e) {

                }
            });
        }

        super.onStop();
        // Releases the shared player after the base onStop, so playback stops when the screen
        // leaves view.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * Feeds the indicator a settled pager position at index, which moves the line and title color
     * without any ViewPager.
     */
    public synchronized void indicatorSelect(int index) {
        magicIndicator.onPageScrolled(index, 0, 0);
        magicIndicator.onPageSelected(index);
    }

    private boolean isSendPlayCount = true;

    @Override
    public void onBackPressed() {
        // When the player manager reports it handled back, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @OnClick({2131755440, 2131755442, 2131755444, 2131755452, 2131755447, 2131755460, 2131755453, 2131755450})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_zan:
                // Value "0" selects praise; 1 turns it on and 0 turns it off, and any other stored
                // state does nothing.
                if (courseBean.getIspraise() == 0) {
                    action("0", 1);
                } else if (1 == courseBean.getIspraise()) {

                    action("0", 0);
                }

                break;
            case R.id.ll_collect:
                if (courseBean.getIscollect() == 0) {

                    action("1", 1);
                } else if (1 == courseBean.getIscollect()) {
                    action("1", 0);
                }

                break;
            case R.id.ll_pl:
                // Passes the lesson id and the course's classid; only the final argument differs
                // from the ask row.
                RouterUtils.startPLone(CourseDetailActivity.this, id, "" + courseBean.getClassid(), "0");
                break;
            case R.id.ll_wen:
                RouterUtils.startPLone(CourseDetailActivity.this, id, "" + courseBean.getClassid(), "2");
                break;
            case R.id.ll_dashang:
                RouterUtils.startReward(CourseDetailActivity.this, courseid, "0");
                break;
            case R.id.ll_shopping:

                RouterUtils.startShoopingCartListActivity(this);
                break;
            case R.id.btn_add_bug:
                // Created on first use and reused; a failed add shows nothing.
                if (addBuyUseCase == null)
                    addBuyUseCase = new AddBuyUseCase();

                addBuyUseCase.execute(HtpUtils.getaddbuyMap(courseid), new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage result) {
                        ToastUtils.showShort("成功添加到购物车");
                    }

                    @Override
                    public void exception(Throwable e) {

                    }
                });
                break;
        }
    }

    /**
     * Updates courseBean and repaints before the request goes out, so the UI changes at once;
     * isloading drops taps while a request is pending, and a failure reverts through canelAction.
     * The request carries the value selector, the new state and the course classid.
     */
    public synchronized void action(final String value, final int v) {
        if (isloading)
            return;
        isloading = true;
        if ("0".equals(value)) {
            courseBean.setIspraise(v);
            setStatu(value);
        } else if ("1".equals(value)) {
            courseBean.setIscollect(v);
            setStatu(value);
        }

        if (actionUseCase == null)
            actionUseCase = new ActionUseCase();
        actionUseCase.execute(HtpUtils.getactionMap(value, "" + v, "" + courseBean.getClassid()), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                // Posts a plain string event for other subscribers; updateTime here takes only
                // CommonEvent, so it does not receive it.
                EventBus.getDefault().post("REFRESH");
                isloading = false;
            }

            @Override
            public void exception(Throwable e) {
                isloading = false;
                canelAction(value);
            }
        });

    }
}
