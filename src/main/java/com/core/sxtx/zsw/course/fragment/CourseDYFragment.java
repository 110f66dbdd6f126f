/*
 * Shows a course's question-and-answer list, lets a user who bought the course or whose course is
 * free post a question paid for with integral points, and opens a detail panel for a tapped entry.
 * newInstance stores the purchase flags, course id and name in the arguments that initView reads
 * once the views are bound. The presenter, handed over by the view delegate, loads pages through
 * courseDYList and reports back through courseDYSuccess and courseAskSuccess. pageNum and
 * isDYStatus are shared by onResume, the load-more listener and both callbacks to decide which
 * page is requested and whether it is appended. The detail panel and the list swap visibility
 * around enter and exit animations, and CommonEvent codes 1014 and 1015 are posted on EventBus as
 * the panel opens and closes.
 */
package com.core.sxtx.zsw.course.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.CourseDYModel;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.rx.FastClickUtils;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;
import com.core.sxtx.zsw.common.widget.InputView;
import com.core.sxtx.zsw.course.adapter.AnswerAdapter;
import com.core.sxtx.zsw.course.presenter.CourseDYPresenter;
import com.core.sxtx.zsw.course.view.ICourseDYView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxKeyboardTool;
import com.vondear.rxtools.interfaces.OnDoIntListener;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@FragmentView(presenter = CourseDYPresenter.class)
public class CourseDYFragment extends BaseFragment implements ICourseDYView {
    /**
     * Carries the presenter from its loader to this fragment: initialize runs in
     * onActivityCreated, attachView in onResume and detachView in onPause.
     */
    CourseDYFragment_ViewDelegate $$viewDelegate = new CourseDYFragment_ViewDelegate();

    /**
     * Argument keys written by newInstance and read back by initView.
     */
    public final static String COURSE_ID = "course_id";
    public final static String COURSE_NAME = "course_name";
    public final static String IS_BUY = "is_buy";
    public final static String IS_FREE = "is_free";

    Unbinder unbinder;

    @Presenter
    CourseDYPresenter presenter;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.input_view)
    InputView inputView;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.txt_nick)
    TextView txtNick;
    @BindView(R.id.iv_icon_q)
    RTextView ivIconQ;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_pl)
    TextView txtPl;
    @BindView(R.id.ll_pl)
    RLinearLayout llPl;
    @BindView(R.id.tv_answer_content)
    TextView tvAnswerContent;
    @BindView(R.id.ll_answer_detail)
    LinearLayout llAnswerDetail;
    @BindView(R.id.rl_layout_answer)
    RelativeLayout rlLayoutAnswer;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private AnswerAdapter answerAdapter;

    /**
     * Set to true only when the enter animation has finished, and back to false only when the exit
     * animation has finished.
     */
    public boolean isShowDetail = false;
    /**
     * Next page to request. It starts at 1, advances only after a non-empty page arrives, and is
     * reset to 1 on resume until a question has been posted.
     */
    public int pageNum = 1;
    public int courseId=1;
    boolean isBuy = false;
    boolean isfree = false;
    private List<CourseDYModel> dyModels = new ArrayList<CourseDYModel>();
    /**
     * Becomes true after the first successful question. From then on, onResume keeps the current
     * list, and courseDYSuccess drops a first page because the new entry is already at the top.
     */
    private boolean isDYStatus;
    private String courseName;
    /**
     * Points picked in the last ask dialog, kept so courseAskSuccess can deduct the same amount
     * from the stored profile.
     */
    private int payIntegral;
    /**
     * Header count: the server total from each list reply, plus one for every successful question.
     */
    private int totalDy;

    public static CourseDYFragment newInstance(boolean isBuy, boolean isFree, int courseId, String courseName) {
        CourseDYFragment fragment = new CourseDYFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_BUY, isBuy);
        bundle.putBoolean(IS_FREE, isFree);
        bundle.putInt(COURSE_ID, courseId);
        bundle.putString(COURSE_NAME, courseName);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = getRootView(inflater, container);
        // Binding must come before initView, which touches inputView and rvComment. The Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the subscription outlives each
        // view. EventBus needs at least one @Subscribe method here, which onEventbusAction
        // supplies.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Attaching first lets the reply to the request below reach this view.
        $$viewDelegate.attachView(this);
        // Until a question is posted, the list is emptied so the request below fills it again
        // from the first page.
        if (answerAdapter!=null && !isDYStatus) {
            pageNum = 1;
            answerAdapter.setNewData(new ArrayList<CourseDYModel>());
        }
        // With no posted question this always asks for page 1. After a post it asks for the
        // current pageNum, for example 3 if two pages were already loaded.
        presenter.courseDYList(courseId,pageNum);
    }

    private void initView() {
        // Relies on arguments set by newInstance; a fragment created any other way has none to
        // read.
        isBuy = getArguments().getBoolean(IS_BUY);
        isfree = getArguments().getBoolean(IS_FREE);
        courseId = getArguments().getInt(COURSE_ID);
        courseName = getArguments().getString(COURSE_NAME);

        // The input bar only becomes visible for bought or free courses; otherwise it keeps its
        // layout state.
        if (isBuy || isfree) {
            inputView.setVisibility(View.VISIBLE);
        }
        inputView.hideVoiceImage();
        inputView.hideEmojImage();
        inputView.setInputMenuList(new InputView.InputListener() {
                                       @Override
                                       public void onVoiceInputToggleTouch(View v, MotionEvent event) {
                                       }

                                       @Override
                                       public void onSendToggleClick(View v, String content) {
                                           // Blank input is ignored, so no dialog appears.
                                           if (RxDataTool.isEmpty(content)) return;
                                           // The dialog gets the stored profile's current
                                           // integral, and the amount the user picks comes back to
                                           // doSomething.
                                           RxDialogUtils.creatAskIntegralDialog(getActivity(), MyApplication.getPersonInfo().getIntegral(), new OnDoIntListener() {
                                               @Override
                                               public void doSomething(int integral) {
                                                   // Saved before the request so that courseAskSuccess
                                                   // deducts the same points.
                                                   payIntegral = integral;
                                                   presenter.courseAsk(courseId, courseName, content, integral, 0);
                                                   RxKeyboardTool.hideSoftInput(getActivity());
                                               }
                                           });
                                       }
                                   }
        );

        answerAdapter = new AnswerAdapter(getActivity(), dyModels);
        rvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvComment.setAdapter(answerAdapter);
        answerAdapter.setEmptyView(Myuutils.getEmptyView(getActivity(), R.drawable.course_pl_empty, "暂时没有人来提问"));
        answerAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more asks for the same pageNum as onResume, so the two share the counter that
        // courseDYSuccess advances.
        answerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.courseDYList(courseId,pageNum);
            }
        }, rvComment);

        answerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxKeyboardTool.hideSoftInput(getActivity());
                // The keyboard is hidden before the fast-click check, so even a tap that is
                // ignored closes it.
                if (FastClickUtils.isFastClick()) return;
                // Reads from the adapter's live data, which includes questions inserted at index 0
                // by courseAskSuccess.
                CourseDYModel dyModel = (CourseDYModel) adapter.getData().get(position);
                showDYLayout(dyModel);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling unbind a second time throws.
        unbinder.unbind();
    }


    @OnClick({R.id.tv_comment_num, R.id.iv_close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close) {
            //关闭回答详情
            outAnswerDetail();
        }
    }

    /**
     * 详情
     *
     * @param dyModel
     */
    private void showDYLayout(final CourseDYModel dyModel) {
        // The input bar is hidden while the detail shows; outAnswerDetail restores it only for
        // bought or free courses.
        inputView.setVisibility(View.GONE);
        // Made visible before the animation starts, because a GONE view is not drawn and its
        // animation would not play.
        llAnswerDetail.setVisibility(View.VISIBLE);
        //动画
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.p_trends_enter_window);
        //动画完成后 设置永久填充效果
        animation.setFillAfter(true);

        //为view设置动画效果
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //设置为显示的状态
                llAnswerDetail.setVisibility(View.VISIBLE);
                // Each child is reset to VISIBLE because the exit animation's end sets every child
                // GONE.
                for (int i = 0; i < llAnswerDetail.getChildCount(); i++) {
                    llAnswerDetail.getChildAt(i).setVisibility(View.VISIBLE);
                }

                // The reply text is shown only when the entry has a non-empty reply.
                if (RxDataTool.isEmpty(dyModel.getReplycontent())) {
                    tvAnswerContent.setVisibility(View.GONE);
                } else {
                    tvAnswerContent.setVisibility(View.VISIBLE);
                }
                // Posted when the enter animation starts; outAnswerDetail posts 1015 when its exit
                // animation ends.
                EventBus.getDefault().post(new CommonEvent(1014));
            }


            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //在动画结束之后隐藏列表界面
                rlLayoutAnswer.setVisibility(View.GONE);
                // Only here, after the slide-in and with the list hidden, is the detail counted as
                // shown.
                isShowDetail = true;
            }
        });

        //设置动画
        llAnswerDetail.startAnimation(animation);

        //设置数据
        if (!RxDataTool.isEmpty(dyModel.getReplycontent())) {
            tvAnswerContent.setText(dyModel.getReplycontent());
            llPl.setVisibility(View.VISIBLE);
            tvAnswer.setText("已回答");
        } else {
            llPl.setVisibility(View.GONE);
            tvAnswer.setText("未回答");
        }

        // The avatar is loaded into ivHead as a circle.
        ImageUtils.getInstance().loadImageCircle(getActivity(), ivHead, dyModel.getHeadImage());
        txtNick.setText(dyModel.getNickName());
        txtContent.setText(dyModel.getContent());
        txtTime.setText(dyModel.getTimer());

    }

    /**
     * Reverses showDYLayout: the list reappears at once, and the detail panel and its children are
     * hidden only when the exit animation ends.
     */
    public void outAnswerDetail() {
        RxKeyboardTool.hideSoftInput(getActivity());
        // The list is shown before the panel slides out, so it is already in place once the panel
        // is gone.
        rlLayoutAnswer.setVisibility(View.VISIBLE);
        // Same condition as in initView, so the input bar comes back only for bought or free
        // courses.
        if (isBuy || isfree) {
            inputView.setVisibility(View.VISIBLE);
        }
        RxKeyboardTool.hideSoftInput(getActivity());
        //隐藏时候的动画
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.p_trends_out_window);
        //动画完成后 设置永久填充效果
        animation.setFillAfter(true);

        //为view设置动画效果
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the panel and every child here means showDYLayout must make them visible
                // again.
                llAnswerDetail.setVisibility(View.GONE);
                for (int i = 0; i < llAnswerDetail.getChildCount(); i++) {
                    llAnswerDetail.getChildAt(i).setVisibility(View.GONE);
                }
                isShowDetail = false;
                EventBus.getDefault().post(new CommonEvent(1015));
            }
        });

        //设置动画
        llAnswerDetail.startAnimation(animation);
    }

    @Override
    public void onPause() {
        // Detaches before super.onPause, so presenter replies after this point do not reach the
        // view.
        $$viewDelegate.detachView();
        super.onPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public int layoutid() {
        return R.layout.layout_course_answer;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because the delegate needs getActivity() and the fragment's LoaderManager.
        $$viewDelegate.initialize(this);
    }

    @Override
    public void courseDYSuccess(ArrayList<CourseDYModel> list, double totaldyurestion, boolean isEnd) {
        // A non-empty page advances pageNum; an empty page ends load-more. After a question is
        // posted, a first page again holds it, already added at the top, so only that page is
        // skipped.
        if (list != null && list.size() > 0) {
            // Example: with no post and pageNum 1, the page is appended and pageNum becomes 2.
            // After a post with pageNum 1, the page is dropped but pageNum still becomes 2, so
            // load-more continues at page 2.
            if (!isDYStatus || pageNum > 1) {
                answerAdapter.addData(list);
            }
            answerAdapter.loadMoreComplete();
            pageNum++;
        } else {
            answerAdapter.loadMoreComplete();
            answerAdapter.loadMoreEnd();
        }
        // The server's end flag stops load-more even after a non-empty page.
        if (isEnd) {
            answerAdapter.loadMoreEnd();
        }
        // The double total is cut down by the cast, for example 12.0 becomes 12.
        totalDy = (int) totaldyurestion;
        tvCommentNum.setText("答疑解惑(" + totalDy + ")");
    }

    @Override
    public void courseAskSuccess(CourseDYModel dyModel) {
        RxKeyboardTool.hideSoftInput(getActivity());
        // From here on, onResume stops resetting the list and a first page is dropped in
        // courseDYSuccess.
        isDYStatus = true;
        PersonUserBean personInfo = MyApplication.getPersonInfo();
        // Example: 100 points minus a payIntegral of 20 stores 80, and the DAO update saves it.
        personInfo.setIntegral(personInfo.getIntegral() - payIntegral);
        MyApplication.getDaoInstant().getPersonUserBeanDao().update(personInfo);
        // Inserted at the top and scrolled to, so the new question is visible at once.
        answerAdapter.addData(0, dyModel);
        rvComment.scrollToPosition(0);
        // Pre-increment, so the header shows the new total: 12 becomes 13.
        tvCommentNum.setText("答疑解惑(" + (++totalDy) + ")");
        answerAdapter.notifyDataSetChanged();

    }

    /**
     * Subscriber for CommonEvent on the default bus; codes 1014 and 1015, posted by this fragment,
     * arrive here too.
     */
    @Subscribe
    public void onEventbusAction(CommonEvent event) {
    }
}
