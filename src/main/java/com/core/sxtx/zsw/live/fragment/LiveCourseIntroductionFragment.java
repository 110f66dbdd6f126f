/*
 * Shows a live course's teacher and course details, with follow, reward, suggestion, reservation
 * and purchase actions. A caller builds it through newInstance, which packs the teacher, course
 * and status flags into arguments; onCreateView reads them back and initViews fills the views. The
 * presenter is handed over by the view delegate, attached on resume and detached on pause, and
 * clicks forward to it. Its callbacks change the reservation, purchase and follow state and redraw
 * through modifyTextStatus. Reservation and purchase successes are also posted on EventBus, and
 * commonEventAction applies such events while the fragment is registered between onStart and
 * onStop.
 */
package com.core.sxtx.zsw.live.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.NumberConventerUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.LiveDetails;
import com.core.sxtx.zsw.bean.LiveTeacherBean;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.live.activity.LiveSuggestActivity;
import com.core.sxtx.zsw.live.presenter.LiveCourseIntroductionPresenter;
import com.core.sxtx.zsw.live.view.LiveCourseIntroductionView;
import com.core.sxtx.zsw.login.LoginActivity;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.dialog.RxDialogLoading;
import com.vondear.rxtools.view.progressing.style.ThreeBounce;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 直播课程
 */

@FragmentView(presenter = LiveCourseIntroductionPresenter.class)
public class LiveCourseIntroductionFragment extends BaseFragment implements LiveCourseIntroductionView {
    @BindView(R.id.iv_follow) ImageView ivFollow;
    @BindView(R.id.iv_head) ImageView ivHead;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_job) TextView tvJob;
    @BindView(R.id.tv_fans) TextView tvFans;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_series_name) TextView tvSeriesName;
    @BindView(R.id.tv_money) TextView tvMoney;
    @BindView(R.id.tv_course_detail) TextView tvCourseDetail;
    @BindView(R.id.tv_reservation) TextView tvReservation;
    @BindView(R.id.tv_now_buy) TextView tvNowBuy;
    @BindView(R.id.ll_buy) LinearLayout llBuy;
    /**
     * Binding created in onCreateView and released in onDestroyView; it owns the view fields
     * above.
     */
    private Unbinder mUnbind;

    /**
     * Filled in by the view delegate's loader callback, so it stays null until the loader
     * delivers; every use in this class checks it for null first.
     */
    @Presenter LiveCourseIntroductionPresenter mPresenter;
    private LiveTeacherBean mTeacherInfo;
    private LiveDetails.LiveBean mLiveInfo;
    /**
     * Both flags drive modifyTextStatus and start from the arguments; the success callbacks and
     * EventBus events change them later.
     */
    private boolean mIsReservation;
    private boolean mIsBuy;
    private String mLiveId;
    /**
     * Only the value 1 matters: it hides the buy bar in modifyTextStatus.
     */
    private int mIsSelf;
    private boolean mIsCanComplain;
    private RxDialogLoading mDialogLoading;
    /**
     * 0 shows the empty heart icon in initViews; any other value shows the followed icon.
     */
    private int attention;
    /**
     * Its initialize runs in onActivityCreated, attachView in onResume and detachView in onPause.
     */
    LiveCourseIntroductionFragment_ViewDelegate $$viewDelegate = new LiveCourseIntroductionFragment_ViewDelegate();

    /**
     * Stores every value in the argument Bundle so the system can recreate the fragment with them;
     * each key must match the one read back in onCreateView.
     */
    public static LiveCourseIntroductionFragment newInstance(LiveTeacherBean teacherBean, LiveDetails.LiveBean liveBean, boolean isReservation, boolean isBuy, int isSelf, String liveId, boolean isCanComplain, int attention) {
        LiveCourseIntroductionFragment fragment = new LiveCourseIntroductionFragment();
        Bundle b = new Bundle();
        b.putParcelable("teacherBean", teacherBean);
        b.putParcelable("liveBean", liveBean);
        b.putBoolean("isReservation", isReservation);
        b.putBoolean("isBuy", isBuy);
        b.putInt("isSelf", isSelf);
        b.putString("liveId", liveId);
        b.putBoolean("isCanComplain", isCanComplain);
        b.putInt("attention",attention);
        fragment.setArguments(b);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = getRootView(inflater, container);
        // Binding must come before initViews, which writes to the bound views.
        mUnbind = ButterKnife.bind(this, rootView);
        // Assumes the fragment was built by newInstance; without arguments getArguments returns
        // null and these reads throw.
        mTeacherInfo = getArguments().getParcelable("teacherBean");
        mLiveInfo = getArguments().getParcelable("liveBean");
        mIsReservation = getArguments().getBoolean("isReservation");
        mIsBuy = getArguments().getBoolean("isBuy");
        mIsSelf = getArguments().getInt("isSelf");
        attention = getArguments().getInt("attention");
        mLiveId = getArguments().getString("liveId");
        mIsCanComplain = getArguments().getBoolean("isCanComplain");
        initViews();
        return rootView;
    }

    /**
     * Text and icons are filled only when both beans are present; the loading dialog is created
     * either way, because the follow click uses it.
     */
    private void initViews() {
        if (mTeacherInfo != null && mLiveInfo != null) {
            ImageUtils.getInstance().loadImageCircle(mActivity, ivHead, mTeacherInfo.getPhotopath2());
            tvName.setText(mTeacherInfo.getAuthorname());
            tvJob.setText(mTeacherInfo.getTitles());
            tvFans.setText(getString(R.string.publisher_fans, mTeacherInfo.getStunum(), mTeacherInfo.getFollownumber()));

            tvTitle.setText(mLiveInfo.getName());
            tvCourseDetail.setText(mLiveInfo.getDescription());
            ivFollow.setBackgroundResource(attention == 0 ? R.drawable.ic_live_heart : R.drawable.iv_have_attention);
            // A free course (total coin 0) hides the buy-now button.
            tvNowBuy.setVisibility(mLiveInfo.getTotalCoin() == 0 ? View.GONE : View.VISIBLE);
            tvSeriesName.setVisibility(mLiveInfo.getType() == 1 ? View.VISIBLE : View.GONE);
            // For type 1 the issue number goes through NumberConventerUtils.ToCH and is formatted
            // with the info name into R.string.series_name. Any other type gets an empty, hidden
            // line.
            tvSeriesName.setText(mLiveInfo.getType() == 1 ? getString(R.string.series_name, NumberConventerUtils.ToCH(mLiveInfo.getIssue()), mLiveInfo.getInfoName()) : "");
            modifyTextStatus();
        }

        // loading
        if (mDialogLoading == null) {
            // Created only once and not cancelable, so it stays up until followUserSuccess or
            // followUserFail dismisses it.
            mDialogLoading = new RxDialogLoading(mActivity);
            mDialogLoading.setCancelable(false);
            mDialogLoading.getLoadingView().setIndeterminateDrawable(new ThreeBounce());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is attached on every resume, and the end state and follow state are
        // queried again each time.
        $$viewDelegate.attachView(this);
        if (mPresenter != null) {
            mPresenter.setViews(mActivity);
            if (mTeacherInfo != null && mLiveInfo != null) {
                mPresenter.liveEnd(llBuy, mLiveInfo.getInfoStatus(), mLiveInfo.getType());
                mPresenter.isFollowUser(mTeacherInfo.getId());
            }
        }
    }

    /**
     * Suggest, reward and follow send a logged-out user to login first. Reservation and purchase
     * go to the presenter without that check.
     */
    @OnClick({R.id.iv_head, R.id.tv_suggest, R.id.iv_money, R.id.iv_follow, R.id.tv_reservation, R.id.tv_now_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                if (mTeacherInfo != null) {
                    RouterUtils.startTeacherActivity(mActivity, String.valueOf(mTeacherInfo.getId()));
                }
                break;
            case R.id.tv_suggest: // 建议
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(getActivity(), LoginActivity.class);
                    return;
                }
                LiveSuggestActivity.openActivity(mActivity, mLiveId, String.valueOf(mLiveInfo.getId()));
                break;
            case R.id.iv_money: // 打赏
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(getActivity(), LoginActivity.class);
                    return;
                }
                if (mPresenter != null && mTeacherInfo != null) { // 打赏
                    mPresenter.showRewardLiveDialog(mTeacherInfo.getId());
                }
                break;
            case R.id.tv_reservation: // 预约
                // Once reserved, further taps do nothing, so reservationSuccess only ever flips
                // false to true.
                if (mIsReservation) {
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.reservationLiveCourse(mLiveId);
                }
                break;
            case R.id.iv_follow: // 关注
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(getActivity(), LoginActivity.class);
                    return;
                }
                if (mPresenter != null && mTeacherInfo != null) {
                    // The dialog is shown before the request; both follow callbacks dismiss it.
                    mDialogLoading.show();
                    mPresenter.followUser(mTeacherInfo.getId());
                }
                break;
            case R.id.tv_now_buy: // 现在购买
                if (mPresenter != null) {
                    mPresenter.isBuyLive(mLiveId, mLiveInfo.getTotalCoin());
                }
                break;
        }
    }

    @Override
    public void isFollowUser(boolean isFollow) {
        mIsFollow = isFollow;
    }

    private boolean mIsFollow;

    @Override
    public void followUserSuccess(String msg) {
        ToastUtils.showShort(msg);
        // The icon is chosen by comparing the returned message with a fixed success text; any
        // other message shows the empty heart.
        if ("关注成功".endsWith(msg)) {
            ivFollow.setBackgroundResource(R.drawable.iv_have_attention);
        } else {
            ivFollow.setBackgroundResource(R.drawable.ic_live_heart);
        }
        mDialogLoading.dismiss();
    }

    @Override
    public void followUserFail() {
        mDialogLoading.dismiss();
    }

    @Override
    public void reservationSuccess() {
        mIsReservation = !mIsReservation;
        modifyTextStatus();
        EventBus.getDefault().post(new CommonEvent(CommonEvent.LIVE_RESERVATION_SUCCESS));
    }

    @Override
    public void buyLiveSuccess() { // 购买直播
        mIsBuy = !mIsBuy;
        modifyTextStatus();
        EventBus.getDefault().post(new CommonEvent(CommonEvent.LIVE_BUY_SUCCESS));
    }

    /**
     * Needs mLiveInfo to be non-null. Example: not bought with total coin 99.0 gives the money
     * string with 99 in colour fe46; once bought it shows already_buy in colour _6 and the buy bar
     * is hidden. The bar is also hidden when mIsSelf is 1.
     */
    private void modifyTextStatus() {
        tvMoney.setText(mIsBuy ? getString(R.string.already_buy) : getString(R.string.money, (int)mLiveInfo.getTotalCoin()));
        tvMoney.setTextColor(mIsBuy ? ContextCompat.getColor(mActivity, R.color._6) : ContextCompat.getColor(mActivity, R.color.fe46));
        tvReservation.setText(getString(mIsReservation ? R.string.already_reserved : R.string.reservation));
        tvReservation.setBackgroundColor(ContextCompat.getColor(mActivity, mIsReservation ? R.color.c_FFB675 : R.color.orange_integral));
        llBuy.setVisibility(mIsSelf == 1 || mIsBuy ? View.GONE : View.VISIBLE);
    }

    @Subscribe
    public void commonEventAction(CommonEvent event) {
        if (event.type == CommonEvent.LIVE_RESERVATION_SUCCESS) { // 预约成功,更改预约状态
            mIsReservation = true;
            modifyTextStatus();
        } else if (event.type == CommonEvent.LIVE_BUY_SUCCESS) { // 直播购买成功
            mIsBuy = true;
            modifyTextStatus();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop; EventBus rejects a second registration
        // of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding throws if unbind is called twice.
        mUnbind.unbind();
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_live_course_introduction;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter loader needs the activity, so it is initialised here rather than in
        // onCreateView.
        $$viewDelegate.initialize(this);
    }

    @Override
    public void onPause() {
        // The presenter is detached before the superclass pauses.
        $$viewDelegate.detachView();
        super.onPause();
    }

}
