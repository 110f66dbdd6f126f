/*
 * Shows one course's details from a CourseDetails passed in the fragment arguments, and forwards
 * user actions to CourseFragmentPresenter, whose results come back through the ICourseFragmentView
 * callbacks further down. onCreateView binds the views and runs initView, which fills in the
 * price, counters, lecturers, description and episode strip from the arguments. onResume then asks
 * the presenter for recommendations and, when a token exists, for the follow state, so initView
 * must already have set course. Like, collect, follow, tip, cart and gift actions go to the
 * presenter, and their success callbacks update counters, icons and cached user points. Episode
 * picks and cart adds are broadcast as CommonEvent posts on the default EventBus.
 */
package com.core.sxtx.zsw.course.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.RegexUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.CourseDetails;
import com.core.sxtx.zsw.bean.CourseDetailsModel;
import com.core.sxtx.zsw.bean.CourseItemModel;
import com.core.sxtx.zsw.bean.CourseModel;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.bean.SongUserModel;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.course.CourseDetailsActivity;
import com.core.sxtx.zsw.course.adapter.CourseAdapter;
import com.core.sxtx.zsw.course.adapter.CourseItemAdapter;
import com.core.sxtx.zsw.course.adapter.DeputyLecturerAdapter;
import com.core.sxtx.zsw.course.presenter.CourseFragmentPresenter;
import com.core.sxtx.zsw.course.view.ICourseFragmentView;
import com.core.sxtx.zsw.dialog.MyHintDialog;
import com.core.sxtx.zsw.dialog.PayTeacherDialog;
import com.core.sxtx.zsw.htmltext.ImageGalleryActivity;
import com.core.sxtx.zsw.htmltext.textview.LinkMovementMethodExt;
import com.core.sxtx.zsw.htmltext.textview.MImageGetter;
import com.core.sxtx.zsw.htmltext.textview.MessageSpan;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.shopping.activity.SettlementActivity;
import com.core.sxtx.zsw.teacher.TeacherDetailActivity;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.ruffian.library.widget.RTextView;
import com.vondear.rxtools.ArithUtils;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.view.dialog.RxDialogSend;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The annotation ties CourseFragmentPresenter to this view; the presenter is placed in
 * courseDetailsPresenter, and its binding to this fragment is driven through $$viewDelegate in
 * onActivityCreated, onResume and onPause.
 */
@FragmentView(presenter = CourseFragmentPresenter.class)
public class CourseFragment extends BaseFragment implements ICourseFragmentView {
    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.tv_watch_num)
    TextView tvWatchNum;
    @BindView(R.id.iv_watch)
    ImageView ivWatch;
    @BindView(R.id.iv_song)
    ImageView ivSong;
    @BindView(R.id.rtv_add_cart)
    RTextView rtvAddCart;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.ll_no_buy)
    LinearLayout llNoBuy;
    @BindView(R.id.rv_course_recommend)
    RecyclerView rvCourseRecommend;
    @BindView(R.id.iv_free)
    ImageView ivFree;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher_second)
    TextView tvTeacherSecond;
    @BindView(R.id.tv_teacher_job)
    TextView tvTeacherJob;
    @BindView(R.id.tv_course_des)
    TextView tvCourseDes;
    @BindView(R.id.iv_teacher_head)
    ImageView ivTeacherHead;
    @BindView(R.id.rv_course_item)
    RecyclerView rvCourseItem;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_limit)
    TextView tvCourseLimit;
    @BindView(R.id.tv_course_limit_des)
    TextView tvCourseLimitDes;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_ds)
    ImageView ivDs;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @Presenter
    CourseFragmentPresenter courseDetailsPresenter;
    /**
     * Initialized in onActivityCreated, attached in onResume before the presenter calls made
     * there, and detached in onPause.
     */
    CourseFragment_ViewDelegate $$viewDelegate = new CourseFragment_ViewDelegate();

    /**
     * Bundle key under which newInstance stores the CourseDetails and initView reads it back.
     */
    private static final String COURSE_INFO = "COURSE_INFO";
    private CourseDetails courseDetails;
    private List<CourseItemModel> itemModels;
    private CourseDetailsModel course;
    private CourseItemAdapter itemAdapter;
    /**
     * Synthetic trial entry put at the front of the episode list; kept in a field so that when
     * onCreateView runs again on the same instance, the entry is not inserted a second time.
     */
    private CourseItemModel shiting;

    private boolean isBuy = false;
    private boolean isfree = false;
    private boolean isHintWatch = false;
    /**
     * Becomes true once the user taps the trial entry while it is already selected; after that,
     * tapping whichever entry is currently selected does nothing, in both the direct path and the
     * dialog path.
     */
    private boolean isClickST;

    /**
     * -1 means the user has not toggled yet, so initView shows the server count; after a toggle,
     * the success callbacks store the adjusted count here, and a rebuilt view shows that count
     * instead.
     */
    private int countZan = -1;
    private int countSc = -1;
    /**
     * Whether the course was already liked or collected when the details were loaded; the success
     * callbacks use this so the user's own mark is not counted twice.
     */
    private boolean isZan = false;
    private boolean isSC = false;
    private String phone;
    private String nickName;
    /**
     * Points entered in the tip dialog, kept until PayTeacherSuccess subtracts them from the
     * cached user.
     */
    private int dsIntegral;

    /**
     * Stores the details in the argument bundle for initView to read; putSerializable requires the
     * CourseDetails to be Serializable.
     */
    public static CourseFragment newInstance(CourseDetails courseDetails) {
        CourseFragment courseFragment = new CourseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(COURSE_INFO, courseDetails);
        courseFragment.setArguments(bundle);
        return courseFragment;
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_course_details;
    }

    @Override
    public void onResume() {
        super.onResume();
        $$viewDelegate.attachView(this);
        // course is assigned in initView during onCreateView, which runs before onResume, so it is
        // set here; recommendations are requested again on every resume.
        courseDetailsPresenter.classRecommend(course.getCourseId());
        // The follow state is queried only when a token exists; otherwise ivAttention keeps the
        // icon from its layout.
        if (!RxDataTool.isEmpty(MyApplication.getToken())) {
            courseDetailsPresenter.IsCare(course.getAuthorId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getRootView(inflater, container);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        courseDetails = (CourseDetails) getArguments().getSerializable(COURSE_INFO);
        course = courseDetails.getCourse();
        itemModels = courseDetails.getCourseware();
        // The price is trimmed by ArithUtils and suffixed with the point unit; later steps hide it
        // for free or bought courses.
        tvPrice.setText(ArithUtils.trim(course.getPrice()) + "扣");
        tvCourseName.setText(course.getClassname());

        // On the first build, the like flag comes from courseState == 1 and the count from the
        // server; after a toggle, countZan is shown instead. The collect block below follows the
        // same pattern.
        if (countZan == -1) {
            if (courseDetails.getCourseState() == 1) {
                isZan = true;
            }
            tvZanNum.setText(course.getOknumber() + "");
        } else {
            tvZanNum.setText(countZan + "");
        }
        if (countSc == -1) {
            if (courseDetails.getCollectState() == 1) {
                isSC = true;
            }
            tvCollectNum.setText(course.getSubscribenumber() + "");
        } else {
            tvCollectNum.setText(countSc + "");
        }
        tvWatchNum.setText(course.getPlaynumber() + "");

        // Both icons follow the states held in courseDetails, which the success callbacks
        // overwrite, so a rebuilt view matches the last toggle.
        if (courseDetails.getCollectState() == 1) {
            ivCollect.setBackgroundResource(R.drawable.iv_course_collect);
        } else {
            ivCollect.setBackgroundResource(R.drawable.iv_course_collect_dark);
        }

        if (courseDetails.getCourseState() == 1) {
            ivZan.setBackgroundResource(R.drawable.iv_course_zan);
        } else {
            ivZan.setBackgroundResource(R.drawable.iv_course_zan_dark);
        }
        if ("bought".equals(course.getPriceState())) {
            isBuy = true;
        }
        //免费
        if (course.getType() == 0) {
            isfree = true;
        }
        // A free course (type 0) shows the free badge and hides both the buy bar and the price.
        if (course.getType() == 0) {
            ivFree.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
        }
        // A member-free course switches the badge to the VIP image and strikes the price through
        // in grey. setFlags replaces every paint flag, so ANTI_ALIAS_FLAG is passed in both
        // branches; this keeps text smoothing, and in the else branch it also clears the
        // strike-through.
        if (1 == course.getMemberfree()) {
            ivFree.setVisibility(View.VISIBLE);
            ivFree.setBackgroundResource(R.drawable.iv_course_vip_free);
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvPrice.setTextColor(ContextCompat.getColor(getActivity(), R.color.clr_999999));
        } else {
            tvPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            tvPrice.setTextColor(Color.parseColor("#fe4646"));
        }

        //限时
        if (2 == course.getType() && !isBuy) {
            // Type 2 is time-limited: before purchase, the validity in days is shown, so for
            // example a useable_day of 30 yields a note of 30 days counted from purchase.
            tvCourseLimitDes.setVisibility(View.VISIBLE);
            tvCourseLimitDes.setText("注：该视频自购买之日起有效期" + course.getUseable_day() + "天");
        }

        // This block runs after the free and member checks, so for a bought course it overrides
        // their visibility: the price, note, badge and buy bar are hidden, and the owned bar is
        // shown.
        if (isBuy) {
            tvPrice.setVisibility(View.GONE);
            tvCourseLimitDes.setVisibility(View.GONE);
            ivFree.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            llBuy.setVisibility(View.VISIBLE);

            //限时
            if (2 == course.getType() && !RxDataTool.isEmpty(course.getEnd_date())) {
                // Set only when an end date is present; otherwise tvCourseLimit keeps its layout
                // text.
                tvCourseLimit.setText("有效期至 " + course.getEnd_date());
            }

        }

        // isoff == 2 marks the course as off the shelf: the cart button is hidden and the buy
        // button is greyed and relabelled, and onViewClicked checks the same value to ignore taps
        // on both buttons.
        if (courseDetails.getCourse().getIsoff() == 2) {
            rtvAddCart.setVisibility(View.GONE);
            tvBuyNow.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.clr_cccccc));
            tvBuyNow.setText("商品已下架");
            tvBuyNow.setTextColor(ContextCompat.getColor(getActivity(), R.color.clr_666666));
        }

        tvTeacherName.setText(course.getAuthorname());
        tvTeacherJob.setText(course.getTitles());
        // The HTML introduction is rendered with an MImageGetter bound to tvCourseDes and the
        // activity, which supplies the embedded images.
        tvCourseDes.setText(Html.fromHtml(course.getClassintroduce(), new MImageGetter(tvCourseDes, getActivity()), null));
        // The handler is passed to LinkMovementMethodExt together with ImageSpan.class. A message
        // with what == 200 carries a MessageSpan whose getObj() is an array of spans; the sources
        // of the ImageSpans in it are opened together in ImageGalleryActivity under the "images"
        // extra, and an array without image spans opens nothing.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 200) {
                    MessageSpan ms = (MessageSpan) msg.obj;
                    Object[] spans = (Object[]) ms.getObj();
                    ArrayList<String> imageUrls = new ArrayList<String>();
                    for (Object span : spans) {
                        if (span instanceof ImageSpan) {
                            imageUrls.add(((ImageSpan) span).getSource());
                        }
                    }
                    if (!imageUrls.isEmpty()) {
                        Intent intent = new Intent(getActivity(), ImageGalleryActivity.class);
                        intent.putStringArrayListExtra("images", imageUrls);
                        startActivity(intent);
                    }
                }
            }
        };
        tvCourseDes.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
        ImageUtils.getInstance().loadImageCircle(getActivity(), ivTeacherHead, course.getPhotopath2());

        // The second-lecturer views start hidden and are shown below only when deputy lecturers
        // exist.
        tvTeacherSecond.setVisibility(View.GONE);
        rvTeacher.setVisibility(View.GONE);

        // Adds the trial clip, which plays the audition file, as entry 0 and preselects it, so
        // position 0 in the click handler below always refers to this entry.
        if (shiting == null) {
            shiting = new CourseItemModel();
            shiting.setShiting("试听");
            shiting.setUrl(course.getAuditionfile());
            shiting.setSelect(true);
            itemModels.add(0, shiting);
        }

        if (null != courseDetails.getDeputyLecturer() && courseDetails.getDeputyLecturer().size() > 0) {
            tvTeacherSecond.setVisibility(View.VISIBLE);
            rvTeacher.setVisibility(View.VISIBLE);

            DeputyLecturerAdapter deputyLecturerAdapter = new DeputyLecturerAdapter(getActivity(), courseDetails.getDeputyLecturer());
            // Vertical scrolling is switched off for this list.
            rvTeacher.setLayoutManager(new LinearLayoutManager(getActivity()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Tapping a deputy lecturer opens TeacherDetailActivity with that lecturer's id as a
            // string under "id", the same key used when the main teacher's avatar is tapped.
            deputyLecturerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CourseDetails.DeputyLecturerBean deputyLecturerBean = (CourseDetails.DeputyLecturerBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", deputyLecturerBean.getId() + "");
                    RxActivityTool.skipActivity(getActivity(), TeacherDetailActivity.class, bundle);
                }
            });

            rvTeacher.setAdapter(deputyLecturerAdapter);
        } else {
            tvTeacherSecond.setVisibility(View.GONE);
            rvTeacher.setVisibility(View.GONE);
        }

        itemAdapter = new CourseItemAdapter(getActivity(), itemModels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCourseItem.setLayoutManager(linearLayoutManager);
        rvCourseItem.setAdapter(itemAdapter);
        itemAdapter.setIsBuy(isBuy);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Login is checked first; for a guest, no selection changes and no event is
                // posted.
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(getActivity(), LoginActivity.class);
                    return;
                }

                List<CourseItemModel> courseItemModels = itemAdapter.getData();
                // Bought or free courses, and the trial entry, play directly; any other entry of
                // an unpaid course asks for confirmation first.
                if (isBuy || isfree || position == 0) {
                    // Example: the trial entry starts selected, so the first tap on it sets
                    // isClickST and still falls through to reselect it and post event 1013, while
                    // a second tap returns here.
                    if (courseItemModels.get(position).isSelect() && isClickST) {
                        return;
                    }
                    if (courseItemModels.get(position).isSelect() && position == 0) {
                        isClickST = true;
                    }

                    // A tap on an already selected non-trial entry skips this block without
                    // posting. Otherwise the selection is made exclusive: every entry is cleared,
                    // the tapped one is set, the strip is redrawn, and event 1013 is posted with
                    // the entry and its position.
                    if (!(courseItemModels.get(position).isSelect() && position != 0)) {
                        for (int i = 0; i < courseItemModels.size(); i++) {
                            courseItemModels.get(i).setSelect(false);
                        }
                        //noinspection ConstantConditions
                        courseItemModels.get(position).setSelect(true);
                        itemAdapter.notifyDataSetChanged();
                        CommonEvent commonEvent = new CommonEvent(1013);
                        commonEvent.setObj(courseItemModels.get(position));
                        commonEvent.setIntData(position);
                        EventBus.getDefault().post(commonEvent);
                    }

                } else {
                    // The confirmation shows the per-minute point cost from
                    // courseDetails.getZskPM(); only the sure button changes the selection.
                    final MyHintDialog dialogMy = new MyHintDialog(getActivity());
                    dialogMy.setTitle("观看");
                    dialogMy.setRighttit("确定");
                    dialogMy.getHintView().setTextColor(ContextCompat.getColor(getActivity(), R.color.clr_4C9CFE));
                    dialogMy.setHint("是否消耗知视扣观看");
                    dialogMy.getContent().setText(Html.fromHtml("此视频一分钟约<font color = '#F98080'>" + courseDetails.getZskPM() + "扣</font>"));
                    dialogMy.getCancle_yv().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogMy.cancel();
                        }
                    });
                    dialogMy.getSure().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // The same guards as the direct path, except that an already selected
                            // non-trial entry just closes the dialog without posting.
                            if (courseItemModels.get(position).isSelect() && isClickST) {
                                dialogMy.cancel();
                                return;
                            }
                            if (courseItemModels.get(position).isSelect() && position == 0) {
                                isClickST = true;
                            }

                            if (courseItemModels.get(position).isSelect() && position != 0) {
                                dialogMy.cancel();
                                return;
                            }
                            // On confirmation, the same exclusive selection and 1013 post as in
                            // the direct path take place, and then the dialog closes.
                            for (int i = 0; i < courseItemModels.size(); i++) {
                                courseItemModels.get(i).setSelect(false);
                            }
                            courseItemModels.get(position).setSelect(true);
                            itemAdapter.notifyDataSetChanged();
                            CommonEvent commonEvent = new CommonEvent(1013);
                            commonEvent.setObj(courseItemModels.get(position));
                            commonEvent.setIntData(position);
                            EventBus.getDefault().post(commonEvent);
                            dialogMy.cancel();
                        }
                    });
                    // The window size and gravity are applied before show, so the dialog wraps its
                    // content and is centred.
                    Window dialogWindow = dialogMy.getWindow();
                    dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT); //设置宽高
                    dialogWindow.setGravity(Gravity.CENTER);
                    dialogMy.show();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Every action except the teacher avatar requires login and sends a guest to LoginActivity
     * instead.
     */
    @OnClick({R.id.iv_collect, R.id.iv_song, R.id.iv_zan, R.id.iv_teacher_head, R.id.iv_attention, R.id.iv_ds, R.id.rtv_add_cart, R.id.tv_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_collect:
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(getActivity(), LoginActivity.class);
                    return;
                }
                courseDetailsPresenter.courseCollect(course.getCourseId());
                break;
            case R.id.iv_zan:
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(getActivity(), LoginActivity.class);
                    return;
                }
                courseDetailsPresenter.courseZan(course.getCourseId());
                break;
            case R.id.iv_song:
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(getActivity(), LoginActivity.class);
                    return;
                }
                // Gifting is refused for free (type 0) and member-free courses, the same two cases
                // that show a badge in initView.
                if (course.getType() == 0 || 1 == course.getMemberfree()) {
                    ToastUtils.showShort("免费或者会员免费课程不可赠送");
                    return;
                }
                showSongDialog();
                break;
            case R.id.iv_teacher_head:
                Bundle bundle = new Bundle();
                bundle.putString("id", course.getAuthorId() + "");
                RxActivityTool.skipActivity(getActivity(), TeacherDetailActivity.class, bundle);
                break;
            case R.id.iv_attention:
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(getActivity(), LoginActivity.class);
                    return;
                }
                courseDetailsPresenter.careTeacher(course.getAuthorId());
                break;
            case R.id.iv_ds:
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(getActivity(), LoginActivity.class);
                    return;
                }
                // The tip dialog starts from the points held in the cached user info.
                ShowRestDiaog(MyApplication.getPersonInfo().getIntegral());
                break;
            case R.id.rtv_add_cart:
                // An off-shelf course (isoff == 2) ignores the tap even before the login check;
                // buy-now below does the same.
                if (courseDetails.getCourse().getIsoff() == 2) {
                    return;
                }
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(getActivity(), LoginActivity.class);
                    return;
                }
                courseDetailsPresenter.addShopCart(course.getCourseId(), 0);
                break;
            case R.id.tv_buy_now:
                if (courseDetails.getCourse().getIsoff() == 2) {
                    return;
                }
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(getActivity(), LoginActivity.class);
                    return;
                }
                // Buying goes straight to SettlementActivity with a one-element "courseIds" list,
                // the same shape courseSongSucc uses.
                Bundle bundle_c = new Bundle();
                ArrayList<Integer> courseObj = new ArrayList<>();
                courseObj.add(course.getCourseId());
                bundle_c.putIntegerArrayList("courseIds", courseObj);
                RxActivityTool.skipActivity(mActivity, SettlementActivity.class, bundle_c);
                break;

        }
    }

    /**
     * The entered phone is checked with RegexUtils.isMobileExact. An invalid number shows a toast
     * and leaves the dialog open; a valid one is sent to courseSong and the dialog closes, and the
     * settlement step follows in courseSongSucc.
     */
    private void showSongDialog() {
        final RxDialogSend rxDialogEditSureCancel = new RxDialogSend(getActivity());
        rxDialogEditSureCancel.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        rxDialogEditSureCancel.getEditText().setMaxLines(11);
        rxDialogEditSureCancel.getEditText().setHint("请输入赠送的手机号");
        rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort("手机号格式有误，请重新输入");
                    return;
                }
                courseDetailsPresenter.courseSong(phone, course.getCourseId());
                rxDialogEditSureCancel.cancel();
            }
        });
        rxDialogEditSureCancel.show();
    }

    /**
     * Shows the user's current points. On sure, an empty amount shows a toast; otherwise the
     * amount is parsed into dsIntegral and the presenter is asked to pay the course author.
     */
    private void ShowRestDiaog(int restValue) {
        final PayTeacherDialog PayTeacherDialog = new PayTeacherDialog(getActivity());
        PayTeacherDialog.getNumber().setText(restValue + "");
        PayTeacherDialog.getSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(PayTeacherDialog.getEditText().getText().toString().trim())) {
                    ToastUtils.showLong("请输入积分数量");
                } else {
                    PayTeacherDialog.dismiss();
                    dsIntegral = Integer.parseInt(PayTeacherDialog.getEditText().getText().toString().trim());
                    courseDetailsPresenter.PayTeacher(course.getAuthorId(), dsIntegral);
                }
            }
        });
        Window dialogWindow = PayTeacherDialog.getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT); //设置宽高
        dialogWindow.setGravity(Gravity.CENTER);
        PayTeacherDialog.show();
    }

    /**
     * A result of 0 means the course is now not collected; any other value means collected. The
     * count is rebuilt from the server figure, corrected by isSC: with a subscribenumber of 10 and
     * isSC true, uncollecting shows 9 and collecting 10, while with isSC false they show 10 and
     * 11. The state is also written into courseDetails so that a rebuilt view uses it.
     */
    @Override
    public void courseCollectSuccess(Double data) {
        if (0D == data) {
            countSc = isSC ? course.getSubscribenumber() - 1 : course.getSubscribenumber();
            courseDetails.setCollectState(0);
            ivCollect.setBackgroundResource(R.drawable.iv_course_collect_dark);
            tvCollectNum.setText(String.valueOf(countSc));
        } else {
            courseDetails.setCollectState(1);
            countSc = isSC ? course.getSubscribenumber() : course.getSubscribenumber() + 1;
            ivCollect.setBackgroundResource(R.drawable.iv_course_collect);
            tvCollectNum.setText(String.valueOf(countSc));
        }
    }


    /**
     * Same scheme as courseCollectSuccess, applied to likes with oknumber and isZan: with an
     * oknumber of 5 and isZan false, liking shows 6 and unliking shows 5.
     */
    @Override
    public void courseZanSuccess(Double data) {
        if (0D == data) {
            countZan = isZan ? course.getOknumber() - 1 : course.getOknumber();
            courseDetails.setCourseState(0);
            tvZanNum.setText(String.valueOf(countZan));
            ivZan.setBackgroundResource(R.drawable.iv_course_zan_dark);
        } else {
            courseDetails.setCourseState(1);
            countZan = isZan ? course.getOknumber() : course.getOknumber() + 1;
            ivZan.setBackgroundResource(R.drawable.iv_course_zan);
            tvZanNum.setText(String.valueOf(countZan));
        }
    }

    /**
     * Answers the request made on each resume; a new adapter replaces the previous one, and an
     * empty list shows the empty view. Tapping a recommendation opens CourseDetailsActivity with
     * its classid under "courseId".
     */
    @Override
    public void classRecommend(ArrayList<CourseModel> commonClassModels) {
        CourseAdapter courseAdapter = new CourseAdapter(getActivity(), commonClassModels);
        courseAdapter.setEmptyView(Myuutils.getEmptyView(getActivity(), R.mipmap.no_order_img, "暂无相关推荐课程"));
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseModel courseModel = (CourseModel) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("courseId", courseModel.getClassid());
                RxActivityTool.skipActivity(getActivity(), CourseDetailsActivity.class, bundle);
            }
        });

        rvCourseRecommend.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvCourseRecommend.setAdapter(courseAdapter);
    }

    @Override
    public void addShopCartSuccess() {
        ToastUtils.showShort("添加购物车成功");
        // Event 1018 is posted after a successful cart add.
        CommonEvent commonEvent = new CommonEvent(1018);
        EventBus.getDefault().post(commonEvent);
    }

    @Override
    public void PayTeacherSuccess() {
        // Deducts the tipped amount from the cached user and writes it back through the DAO: for
        // example, 100 points and a tip of 30 leave 70.
        PersonUserBean personUserBean = MyApplication.getPersonInfo();
        personUserBean.setIntegral(personUserBean.getIntegral() - dsIntegral);
        MyApplication.getDaoInstant().getPersonUserBeanDao().update(personUserBean);
        ToastUtils.showShort("打赏成功");
    }

    @Override
    public void careTeacherSuccess(String result) {
        // The icon is chosen by comparing the returned text with the success message rather than
        // from a flag.
        ToastUtils.showShort(result);
        if ("关注成功".endsWith(result)) {
            ivAttention.setBackgroundResource(R.drawable.iv_have_attention);
        } else {
            ivAttention.setBackgroundResource(R.drawable.ic_live_heart);
        }
    }

    @Override
    public void courseSongSucc(SongUserModel userModel) {
        // Receives the recipient found for the number entered in showSongDialog, and opens
        // SettlementActivity with the recipient's phone and nickname plus the same one-course id
        // list used by buy-now.
        phone = userModel.getTel();
        nickName = userModel.getNickname();
        Bundle bundle_c = new Bundle();
        bundle_c.putString("phone", phone);
        bundle_c.putString("nickName", nickName);
        ArrayList<Integer> courseObj = new ArrayList<>();
        courseObj.add(course.getCourseId());
        bundle_c.putIntegerArrayList("courseIds", courseObj);
        RxActivityTool.skipActivity(mActivity, SettlementActivity.class, bundle_c);
    }

    @Override
    public void iscareTeacher(boolean isCareTeacher) {
        // Result of the IsCare query made in onResume; it sets the same two icons that
        // careTeacherSuccess uses.
        if (isCareTeacher) {
            ivAttention.setBackgroundResource(R.drawable.iv_have_attention);
        } else {
            ivAttention.setBackgroundResource(R.drawable.ic_live_heart);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The delegate is initialized here, after onCreateView, and is attached only later in
        // onResume.
        $$viewDelegate.initialize(this);
    }

    @Override
    public void onPause() {
        // Detached before super.onPause, mirroring the attach that follows super.onResume.
        $$viewDelegate.detachView();
        super.onPause();
    }
}
