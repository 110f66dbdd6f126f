/*
 * Shows the chat list of a live room, lets the user send messages and keeps the list scrolled to
 * the newest message. The easymvp delegate supplies the presenter after onActivityCreated and
 * attaches it in onResume, which then requests page 1; pulling down asks for the next page. The
 * presenter answers through getMessage and sendMessageSuccess. Incoming messages arrive as
 * EventBus events carrying JSON, are parsed with Gson and posted to a Handler that calls
 * updateAdapter. The input row is shown or hidden from the arguments and from later events, and a
 * flag shared with the keyboard listener decides whether hiding the keyboard jumps to the bottom.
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
import com.core.sxtx.zsw.live.adapter.InteractiveAdapter;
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

/**
 * 直播间聊天
 */
@FragmentView(presenter = LiveInteractivePresenter.class)
public class LiveInteractiveFragment extends BaseFragment implements LiveInteractiveView {

    public static int TYPE_STUDENT = 0;
    public static int TYPE_ADMINISTRATOR = 1;

    /**
     * Each argument is stored under a key that initView reads back, so a renamed key must change
     * in both places.
     */
    public static LiveInteractiveFragment newInstance(int isSelf, boolean isBuy, double totalCoin, int type, String liveId, String infoId) {
        LiveInteractiveFragment liveInteractiveFragment = new LiveInteractiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("isSelf", isSelf);
        bundle.putBoolean("isBuy", isBuy);
        bundle.putDouble("totalCoin", totalCoin);
        bundle.putInt("type", type);
        bundle.putString("liveId", liveId);
        bundle.putString("infoId", infoId);
        liveInteractiveFragment.setArguments(bundle);
        return liveInteractiveFragment;
    }

    @BindView(R.id.tv_system_message)
    TextView tvSystemMessage;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_message)
    RecyclerView recyclerMessage;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_new_message)
    TextView tvNewMessage;
    private Unbinder mUnbind;
    private InteractiveAdapter mInteractiveAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Taken from the last page response; once true, pulling down only stops the spinner and shows
     * a toast.
     */
    private boolean mIsEnd;
    @Presenter
    LiveInteractivePresenter mPresenter;
    /**
     * Connects the presenter's lifecycle to this fragment; see onActivityCreated, onResume and
     * onPause for the order of calls.
     */
    LiveInteractiveFragment_ViewDelegate $$viewDelegate = new LiveInteractiveFragment_ViewDelegate();
    //用户信息
    private int mIsSelf;
    private double mTotalCoin;
    private boolean mIsBuy;
    private int mType;
    private String mLiveId;
    private String mInfoId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getRootView(inflater, container);
        mUnbind = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mIsSelf = getArguments().getInt("isSelf");
        mType = getArguments().getInt("type");
        mLiveId = getArguments().getString("liveId");
        mInfoId = getArguments().getString("infoId");
        mIsBuy = getArguments().getBoolean("isBuy");
        mTotalCoin = getArguments().getDouble("totalCoin");
        // The input row shows only when the user has bought or the coin total is 0, and isSelf is
        // 0; for example isBuy false, totalCoin 0, isSelf 0 shows it, while isSelf 1 hides it
        // whatever the other two are.
        if ((mIsBuy || mTotalCoin == 0) && mIsSelf == 0) {
            rlInput.setVisibility(View.VISIBLE);
        } else {
            rlInput.setVisibility(View.GONE);
        }
        // Created here on the main thread, so the Handler delivers messages on the main looper.
        mHandler = new LiveInteractiveFragmentHandler(this);
        mLayoutManager = new LinearLayoutManager(mActivity);
        recyclerMessage.setLayoutManager(mLayoutManager);
        mInteractiveAdapter = new InteractiveAdapter();
        recyclerMessage.setAdapter(mInteractiveAdapter);

        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Any pending jump to the bottom is cancelled while the keyboard is open; only a
                // successful send sets the flag again.
                isToBottomPosition = false;
                if (recyclerMessage != null) {
                    //键盘弹起，禁用列表
                    recyclerMessage.setEnabled(false);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                recyclerMessage.setEnabled(true);
                if (isToBottomPosition) {
                    if (recyclerMessage != null) {
                        recyclerMessage.scrollToPosition(mInteractiveAdapter.getData().size() - 1);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        $$viewDelegate.attachView(this);
        // The presenter arrives asynchronously from the loader, so on an early resume it can still
        // be null and nothing is requested.
        if (mPresenter != null) {
            // Resetting to 1 makes getMessage replace the list rather than prepend to it.
            page = 1;
            mPresenter.getMessage(mType, 1, mLiveId, mInfoId);
            refreshData();
        }
    }

    private int page = 1;

    private void refreshData() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mIsEnd) {
                    swipeRefresh.setRefreshing(false);
                    ToastUtils.showShort("没有更多啦～");
                } else {
                    // The page is incremented before the request, so each pull asks for the next
                    // page; for example after page 1, a pull requests page 2, which getMessage
                    // inserts at the top.
                    page++;
                    mPresenter.getMessage(mType, page, mLiveId, mInfoId);
                }
            }
        });
    }

    @OnClick({R.id.tv_send, R.id.tv_new_message, R.id.rl_input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_input:
                break;
            case R.id.tv_send:
                if (mPresenter != null) {
                    mPresenter.sendMessage(mLiveId, mInfoId, mIsSelf, etContent.getText().toString().trim());
                }
                break;
            case R.id.tv_new_message:
                if (recyclerMessage != null) {
                    // Jumps to the newest item and clears the indicator that updateAdapter shows
                    // when a message arrives away from the bottom.
                    recyclerMessage.scrollToPosition(mInteractiveAdapter.getData().size() - 1);
                    tvNewMessage.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Subscribe
    public void commonEventAction(CommonEvent event) {
        if (event.type == CommonEvent.LIVE_RECEIVE_MESSAGE) {
            if (event.getMsg() != null) {
                // EventBus calls this on the posting thread by default, so the parsed message is
                // handed to the Handler instead of touching the adapter here.
                LiveTalkBean liveTalkBean = MyApplication.getGson().fromJson(event.getMsg(), LiveTalkBean.class);
                Message messageData = new Message();
                messageData.what = HANDLER_RECEIVE_MESSAGE;
                messageData.obj = liveTalkBean;
                mHandler.sendMessage(messageData);
            }
        } else if (event.type == CommonEvent.LIVE_BUY_SUCCESS) {
            // After a purchase the row is shown without checking isSelf, unlike the comment-show
            // event below.
            rlInput.setVisibility(View.VISIBLE);
        } else if (event.type == CommonEvent.LIVE_SHOW_COMMENT) {
            if (mIsSelf == 0) {
                rlInput.setVisibility(View.VISIBLE);
            }
        } else if (event.type == CommonEvent.LIVE_HIDE_COMMENT) {
            rlInput.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.rl_input)
    RelativeLayout rlInput;

    private boolean isToBottomPosition;
    private LiveInteractiveFragmentHandler mHandler;
    public static int HANDLER_RECEIVE_MESSAGE = 0;

    /**
     * Static and holding only a weak reference, so messages still in the queue do not keep the
     * fragment in memory; if it has been collected, the message is dropped.
     */
    private static class LiveInteractiveFragmentHandler extends Handler {

        private WeakReference<LiveInteractiveFragment> mActivityWeakReference;

        public LiveInteractiveFragmentHandler(LiveInteractiveFragment chatLiveFragment) {
            mActivityWeakReference = new WeakReference<>(chatLiveFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            LiveInteractiveFragment chatLiveFragment = mActivityWeakReference.get();
            if (chatLiveFragment != null) {
                if (msg.what == HANDLER_RECEIVE_MESSAGE) {
                    LiveTalkBean liveTalkBean = (LiveTalkBean) msg.obj;
                    chatLiveFragment.updateAdapter(liveTalkBean);
                }
            }
        }
    }

    public void updateAdapter(LiveTalkBean liveTalkBean) {
        // Messages of type 1 are skipped entirely.
        if (liveTalkBean.getType() != 1) {
            mInteractiveAdapter.addData(liveTalkBean);
            mInteractiveAdapter.notifyDataSetChanged();
            // The user's own messages always scroll to the bottom, whatever the current position.
            if (liveTalkBean.getUserId() == Integer.parseInt(MyApplication.getUserInfo().getUserId())) {
                if (recyclerMessage != null) {
                    recyclerMessage.scrollToPosition(mInteractiveAdapter.getData().size() - 1);
                }
            } else {
                int lastpos = mLayoutManager.findLastVisibleItemPosition();
                // Near the bottom means the last visible position is below 2 (a short list or no
                // visible item, which gives -1) or within 2 of the size; for example with 20
                // items, last visible 18 gives 2 and scrolls, while last visible 10 gives 10 and
                // shows the new-message indicator.
                if (lastpos < 2 || mInteractiveAdapter.getData().size() - lastpos <= 2) {
                    //在底部显示自身
                    tvNewMessage.setVisibility(View.GONE);
                    if (recyclerMessage != null) {
                        recyclerMessage.scrollToPosition(mInteractiveAdapter.getData().size() - 1);
                    }
                } else {
                    tvNewMessage.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * 获取聊天列表返回
     */
    @Override
    public void getMessage(LiveTalkMsgList liveTalkMsgList) {
        swipeRefresh.setRefreshing(false);
        // The list is reversed before display, so the item that comes last in the response sits at
        // the top of this page and the first sits at the bottom.
        mIsEnd = liveTalkMsgList.isLastPage();
        if (liveTalkMsgList.getList().size() > 0) {
            List<LiveTalkBean> list = new ArrayList<>();
            for (int i = liveTalkMsgList.getList().size() - 1; i >= 0; i--) {
                list.add(liveTalkMsgList.getList().get(i));
            }
            // Page 1 replaces the data and jumps to the newest item. Later pages are inserted at
            // index 0, and the list scrolls to the last inserted item, for example position 9
            // after 10 items, so the view stays where old and new items meet.
            if (page == 1) {
                mInteractiveAdapter.setNewData(list);
                recyclerMessage.scrollToPosition(mInteractiveAdapter.getData().size() - 1);
            } else {
                mInteractiveAdapter.addData(0, list);
                recyclerMessage.scrollToPosition(list.size() - 1);
            }
        }
    }

    /**
     * 发送直播间聊天返回
     */
    @Override
    public void sendMessageSuccess() {
        // Hiding the keyboard then fires keyBoardHide, which sees this flag and scrolls to the
        // newest item.
        isToBottomPosition = true;
        etContent.setText("");
        RxKeyboardTool.hideSoftInput(mActivity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so messages posted while the fragment is stopped are not
        // delivered to it.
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
        // Unbinding sets the bound view fields to null, which is why several callbacks check
        // recyclerMessage before using it.
        mUnbind.unbind();
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_live_interactive;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the loader that later fills mPresenter; onResume relies on this having run first.
        $$viewDelegate.initialize(this);
    }

    @Override
    public void onPause() {
        // The presenter is detached before the fragment pauses, matching the attach in onResume.
        $$viewDelegate.detachView();
        super.onPause();
    }
}
