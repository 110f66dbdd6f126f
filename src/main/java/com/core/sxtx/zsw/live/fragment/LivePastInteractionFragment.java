/*
 * Lists LiveDetails.LiveBean entries through PastLiveAdapter, with reserve and buy buttons
 * configured from the arguments packed by newInstance. Clicks call the presenter
 * (reservationLiveCourse, isBuyLive). Its success callbacks update a flag, redraw through
 * modifyTextStatus and post an EventBus event. The fragment also subscribes to those events while
 * started, so every started instance, this one included, ends with that flag set to true. The
 * presenter comes from LivePastInteractionFragment_ViewDelegate, initialized in onActivityCreated
 * and attached in onResume.
 */
package com.core.sxtx.zsw.live.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.LiveDetails;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.live.adapter.PastLiveAdapter;
import com.core.sxtx.zsw.live.presenter.LiveCourseIntroductionPresenter;
import com.core.sxtx.zsw.live.view.LiveCourseIntroductionView;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@FragmentView(presenter = LiveCourseIntroductionPresenter.class)
public class LivePastInteractionFragment extends BaseFragment implements LiveCourseIntroductionView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_reservation)
    TextView tvReservation;
    @BindView(R.id.tv_now_buy)
    TextView tvNowBuy;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;

    private Unbinder mUnbind;

    //直播列表
    private ArrayList<LiveDetails.LiveBean> mLiveList = new ArrayList<>();
    private PastLiveAdapter mLiveAdapter;
    //直播Id
    private String mLiveId;
    //信息id
    private String mInfoId;

    //是否预约过
    private boolean mIsReservation;
    //是否购买过
    private boolean mIsBuy;
    //是否是主讲人
    private int mIsSelf;

    private boolean mIsClose;
    private LiveDetails.LiveBean mLiveInfo;

    //创建实例
    public static LivePastInteractionFragment newInstance(ArrayList<LiveDetails.LiveBean> liveList,
                                                          boolean isReservation, boolean isBuy, int isSelf, String liveId, String infoId, boolean isClose,LiveDetails.LiveBean liveBean) {
        // The keys must match those read in onCreateView; liveBean must be non-null because
        // initView calls getTotalCoin on it without a check.
        LivePastInteractionFragment fragment = new LivePastInteractionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("liveList", liveList);
        bundle.putBoolean("isReservation", isReservation);
        bundle.putBoolean("isBuy", isBuy);
        bundle.putInt("isSelf", isSelf);
        bundle.putString("liveId", liveId);
        bundle.putString("infoId", infoId);
        bundle.putBoolean("isClose", isClose);
        bundle.putParcelable("liveBean",liveBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_live_past_interaction;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parentView = getRootView(inflater, container);
        mUnbind = ButterKnife.bind(this, parentView);
        // Needs arguments from newInstance; isClose falls back to true when the key is absent.
        mLiveList = getArguments().getParcelableArrayList("liveList");
        mIsReservation = getArguments().getBoolean("isReservation");
        mIsBuy = getArguments().getBoolean("isBuy");
        mIsSelf = getArguments().getInt("isSelf");
        mLiveId = getArguments().getString("liveId");
        mInfoId = getArguments().getString("infoId");
        mIsClose = getArguments().getBoolean("isClose",true);
        mLiveInfo = getArguments().getParcelable("liveBean");
        initView();
        return parentView;
    }

    private void initView() {
        // The adapter is set only for a non-empty list; otherwise the RecyclerView has no adapter
        // and shows nothing.
        if (mLiveList != null && mLiveList.size() > 0) {
            mLiveAdapter = new PastLiveAdapter(mActivity, mInfoId, mLiveList, mIsBuy, mIsClose, mLiveInfo.getTotalCoin());
            recyclerView.setAdapter(mLiveAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        }
        // The buy button is hidden when the total coin is 0.
        tvNowBuy.setVisibility(mLiveInfo.getTotalCoin() == 0 ? View.GONE : View.VISIBLE);
        modifyTextStatus();
    }


    @OnClick({R.id.tv_reservation, R.id.tv_now_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reservation:
                // Once reserved, the click is ignored and no second request is made.
                if (mIsReservation) return;
                //预约
                if (mPresenter != null) mPresenter.reservationLiveCourse(mLiveId);
                break;
            case R.id.tv_now_buy:
                //立即购买课程
                if (mPresenter != null) mPresenter.isBuyLive(mLiveId, mLiveInfo.getTotalCoin());
                break;
        }
    }

    /**
     * Required by LiveCourseIntroductionView; this fragment does nothing with follow results.
     */
    @Override
    public void followUserFail() {

    }

    @Override
    public void followUserSuccess(String followType) {

    }

    @Override
    public void isFollowUser(boolean isFollowUser) {

    }

    @Presenter
    LiveCourseIntroductionPresenter mPresenter;

    LivePastInteractionFragment_ViewDelegate $$viewDelegate = new LivePastInteractionFragment_ViewDelegate();

    @Override
    public void onResume() {
        super.onResume();
        $$viewDelegate.attachView(this);
        // mPresenter is null until the loader delivers it; after that, each resume calls setViews
        // and, only when mLiveInfo is non-null, passes llBuy with the status and type to liveEnd.
        if (mPresenter != null) {
            mPresenter.setViews(mActivity);
            if(mLiveInfo != null)
                mPresenter.liveEnd(llBuy,mLiveInfo.getInfoStatus(),mLiveInfo.getType());
        }
    }

    private void modifyTextStatus() {
        // Redraws from the flags after every change: reserve text and colour, and the buy bar,
        // which is hidden when isSelf is 1 or once bought.
        tvReservation.setText(getString(mIsReservation ? R.string.already_reserved : R.string.reservation));
        tvReservation.setBackgroundColor(ContextCompat.getColor(mActivity, mIsReservation ? R.color.c_FFB675 : R.color.orange_integral));
        llBuy.setVisibility(mIsSelf == 1 || mIsBuy ? View.GONE : View.VISIBLE);
    }

    @Override
    public void reservationSuccess() {
        // The flag is toggled and the event posted; a registered instance receives its own event,
        // which sets the flag to true, so false becomes true by the toggle and stays true.
        mIsReservation = !mIsReservation;
        modifyTextStatus();
        EventBus.getDefault().post(new CommonEvent(CommonEvent.LIVE_RESERVATION_SUCCESS));
    }

    @Override
    public void buyLiveSuccess() {
        // Same pattern as reservation; the true flag then hides llBuy in modifyTextStatus.
        mIsBuy = !mIsBuy;
        modifyTextStatus();
        EventBus.getDefault().post(new CommonEvent(CommonEvent.LIVE_BUY_SUCCESS));
    }

    @Subscribe
    public void commonEventAction(CommonEvent commonEvent){
        // Events come from any registered instance, including this one, and these cases only ever
        // set flags to true.
        switch (commonEvent.type){
            case CommonEvent.LIVE_RESERVATION_SUCCESS:
                mIsReservation = true;
                modifyTextStatus();
                break;
            case CommonEvent.LIVE_BUY_SUCCESS:
                mIsBuy = true;
                modifyTextStatus();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so events are received only while the fragment is
        // started.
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
        mUnbind.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the presenter loader; mPresenter stays null until it delivers.
        $$viewDelegate.initialize(this);
    }

    @Override
    public void onPause() {
        // The view is detached from the presenter before the fragment's own pause handling.
        $$viewDelegate.detachView();
        super.onPause();
    }
}
