/*
 * Displays a paged list of LiveTalkBean messages, adds messages pushed in over EventBus, and shows
 * a text input row only when isSelf is 1. History arrives through getMessage and is reversed. Page
 * 1 replaces the list, and later pages, requested by swipe-to-refresh, are prepended. Pushed
 * messages are parsed from JSON in commonEventAction and passed through a Handler, so
 * updateAdapter runs on the thread that created it. The presenter comes from
 * LiveLecturerFragment_ViewDelegate: it is initialized in onActivityCreated, attached in onResume
 * and detached in onPause, and every call through mPresenter is guarded against null.
 */
package com.core.sxtx.zsw.live.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.LiveTalkBean;
import com.core.sxtx.zsw.bean.LiveTalkMsgList;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.interfaces.SoftKeyBoardListener;
import com.core.sxtx.zsw.live.adapter.LectureAdapter;
import com.core.sxtx.zsw.live.presenter.LiveInteractivePresenter;
import com.core.sxtx.zsw.live.view.LiveInteractiveView;
import com.vondear.rxtools.RxKeyboardTool;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@FragmentView(presenter = LiveInteractivePresenter.class)
public class LiveLecturerFragment extends BaseFragment implements LiveInteractiveView {

    @BindView(R.id.tv_system_message)
    TextView tvSystemMessage;
    @BindView(R.id.recycler_message)
    RecyclerView recyclerMessage;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_new_message)
    TextView tvNewMessage;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;

    /**
     * Last page requested; reset to 1 on each onResume and incremented by each pull-to-refresh, so
     * page > 1 means the next result is prepended rather than replacing the list.
     */
    private int page = 1;
    private LectureAdapter mLectureAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set by sendMessageSuccess and cleared when the keyboard opens; keyBoardHide scrolls to the
     * newest message only while it is true, that is, right after a successful send.
     */
    private boolean isToBottomPosition;
    /**
     * Copied from isLastPage of the latest result; once true, pull-to-refresh only stops the
     * spinner and shows a toast instead of requesting another page.
     */
    private boolean mIsEnd;
    private int mType;
    private String mLiveId;
    private String mInfoId;
    private int mIsSelf;

    private Unbinder mUnbind;
    private LiveLecturerFragmentHandler mHandler;
    /**
     * Never assigned here, so it keeps the int default 0; the sender in commonEventAction and the
     * check in handleMessage read the same field, so they always agree.
     */
    public static int HANDLER_RECEIVE_MESSAGE;

    //创建实例
    public static LiveLecturerFragment newInstance(int isSelf, int type, String liveId, String infoId) {
        // The bundle keys must match the ones initView reads back.
        LiveLecturerFragment fragment = new LiveLecturerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("isSelf", isSelf);
        bundle.putInt("type", type);
        bundle.putString("liveId", liveId);
        bundle.putString("infoId", infoId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_live_interactive;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parentView = getRootView(inflater, container);
        // Binding must come before initView, which touches the bound views.
        mUnbind = ButterKnife.bind(this, parentView);
        initView();
        return parentView;
    }

    private void initView() {
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        mIsSelf = getArguments().getInt("isSelf");
        mType = getArguments().getInt("type");
        mLiveId = getArguments().getString("liveId");
        mInfoId = getArguments().getString("infoId");
        rlInput.setVisibility(mIsSelf == 1 ? View.VISIBLE : View.GONE);
        // Created with no Looper argument, so the Handler posts to the looper of the thread
        // running onCreateView.
        mHandler = new LiveLecturerFragmentHandler(this);
        mLayoutManager = new LinearLayoutManager(mActivity);
        recyclerMessage.setLayoutManager(mLayoutManager);
        mLectureAdapter = new LectureAdapter();
        recyclerMessage.setAdapter(mLectureAdapter);
        // While the keyboard is shown the list is disabled; on hide it is enabled again and, only
        // after a send succeeded, scrolled to the last index.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isToBottomPosition = false;
                if (recyclerMessage != null) recyclerMessage.setEnabled(false);
            }

            @Override
            public void keyBoardHide(int height) {
                recyclerMessage.setEnabled(true);
                // 弹出的也没有高度，说明是关闭
                if (isToBottomPosition) {
                    if (recyclerMessage != null)
                        recyclerMessage.scrollToPosition(mLectureAdapter.getData().size() - 1);
                }
            }
        });
    }

    @OnClick({R.id.tv_send, R.id.tv_new_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send://发送消息
                //调接口
                if (mPresenter != null)
                    mPresenter.sendMessage(mLiveId, mInfoId, mIsSelf, etContent.getText().toString().trim());
                break;
            case R.id.tv_new_message://滚动到底部
                if (recyclerMessage != null) {
                    // Jumps to the last index and hides the badge that updateAdapter showed.
                    recyclerMessage.scrollToPosition(mLectureAdapter.getData().size() - 1);
                    tvNewMessage.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Presenter
    LiveInteractivePresenter mPresenter;

    LiveLecturerFragment_ViewDelegate $$viewDelegate = new LiveLecturerFragment_ViewDelegate();

    @Override
    public void onResume() {
        super.onResume();
        $$viewDelegate.attachView(this);
        if (mPresenter != null) {
            // Every resume reloads page 1, which replaces the whole list through setNewData.
            page = 1;
            mPresenter.getMessage(mType, 1, mLiveId, mInfoId);
            refreshData();
        }
    }

    private void refreshData() {
        // The listener is set again on each resume; it reads mIsEnd and page when the refresh
        // fires, not when it was set.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mIsEnd) {
                    swipeRefresh.setRefreshing(false);
                    ToastUtils.showShort("没有更多啦～");
                } else {
                    page++;
                    mPresenter.getMessage(mType, page, mLiveId, mInfoId);
                }
            }
        });
    }

    @Override
    public void getMessage(LiveTalkMsgList liveTalkMsgList) {
        // The spinner is stopped first, so it ends even when the page is empty.
        swipeRefresh.setRefreshing(false);
        mIsEnd = liveTalkMsgList.isLastPage();
        if (liveTalkMsgList.getList().size() > 0) {
            List<LiveTalkBean> messageList = new ArrayList<>();
            // Reverses the page, so [c, b, a] becomes [a, b, c]: the last element of the received
            // list is shown first and the first ends up at the bottom.
            for (int i = liveTalkMsgList.getList().size() - 1; i >= 0; i--) {
                messageList.add(liveTalkMsgList.getList().get(i));
            }
            if (page == 1) {
                mLectureAdapter.setNewData(messageList);
                recyclerMessage.scrollToPosition(mLectureAdapter.getData().size() - 1);
            } else {
                // An older page goes on top. Example: 20 messages shown and page 2 brings 10; they
                // take indices 0 to 9, and the scroll to index 9 shows the end of that block, just
                // above the message that was first before.
                mLectureAdapter.addData(0, messageList);
                recyclerMessage.scrollToPosition(messageList.size() - 1);
            }
        }
    }

    public void updateAdapter(LiveTalkBean message) {
        // Only type 1 messages are added; any other type is dropped.
        if (message.getType() == 1) {
            mLectureAdapter.addData(message);
            mLectureAdapter.notifyDataSetChanged();
            //判断是否是该用户自己发送的消息
            if (message.getUserId() == Integer.parseInt(MyApplication.getUserInfo().getUserId())) {
                if (recyclerMessage != null)
                    recyclerMessage.scrollToPosition(mLectureAdapter.getData().size() - 1);
            } else {
                //判断当前屏幕所显示的条目位置
                int findLastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                //当不在最后一条消息时
                if (findLastVisibleItemPosition >= 2 && mLectureAdapter.getData().size() - findLastVisibleItemPosition > 2) {
                    tvNewMessage.setVisibility(View.VISIBLE);
                } else {
                    tvNewMessage.setVisibility(View.GONE);
                    if (recyclerMessage != null)
                        recyclerMessage.scrollToPosition(mLectureAdapter.getData().size() - 1);
                }
            }
        }
    }

    @Override
    public void sendMessageSuccess() {
        // The flag is consumed by keyBoardHide, which fires once hideSoftInput closes the
        // keyboard.
        isToBottomPosition = true;
        etContent.setText("");
        RxKeyboardTool.hideSoftInput(mActivity);
    }

    @Subscribe
    public void commonEventAction(CommonEvent commonEvent) {
        switch (commonEvent.type) {
            case CommonEvent.LIVE_RECEIVE_MESSAGE://接受消息
                if (commonEvent.getMsg() != null) {
                    // EventBus delivers on the posting thread by default, so the bean is parsed
                    // there and handed to mHandler to reach the handler's thread.
                    LiveTalkBean liveTalkBean = MyApplication.getGson().fromJson(commonEvent.getMsg(), LiveTalkBean.class);
                    Message message = new Message();
                    message.what = HANDLER_RECEIVE_MESSAGE;
                    message.obj = liveTalkBean;
                    mHandler.sendMessage(message);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop; pushes that arrive while stopped are not
        // received and only show up after the page 1 reload in onResume.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private static class LiveLecturerFragmentHandler extends Handler {
        /**
         * A weak reference lets queued messages not keep the fragment reachable; messages that
         * arrive after it is collected are dropped by the null check.
         */
        private WeakReference<LiveLecturerFragment> mActivityWeakReference;

        public LiveLecturerFragmentHandler(LiveLecturerFragment activity) {
            mActivityWeakReference = new WeakReference<LiveLecturerFragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LiveLecturerFragment mLecturerFragmentActivity = mActivityWeakReference.get();
            if (mLecturerFragmentActivity != null) {
                if (msg.what == HANDLER_RECEIVE_MESSAGE) {
                    LiveTalkBean message = (LiveTalkBean) msg.obj;
                    mLecturerFragmentActivity.updateAdapter(message);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, which the null checks on recyclerMessage in
        // the callbacks allow for.
        mUnbind.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the presenter loader; mPresenter stays null until the loader delivers its result.
        $$viewDelegate.initialize(this);
    }

    @Override
    public void onPause() {
        // The view is detached from the presenter before the fragment's own pause handling.
        $$viewDelegate.detachView();
        super.onPause();
    }
}
