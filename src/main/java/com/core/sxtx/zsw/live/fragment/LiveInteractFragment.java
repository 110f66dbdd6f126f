/*
 * Shows a paged live chat list and a send box for one live session, with type, live id and info id
 * taken from the arguments that newInstance stores. onCreateView binds the views, uses type to
 * choose between the input box and the action label, and loads page 1. A scroll that settles at
 * the top loads the next, older page into the front of the list. Sending does not call the server
 * directly: the send box posts a 1007 event, and a 1008 event whose LiveTalkBean has a matching
 * type triggers LiveAddTalkUseCase, whose reply sets the send interval and appends the message.
 */
package com.core.sxtx.zsw.live.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.SendMsgTalk;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.LiveAddTalkUseCase;
import com.core.sxtx.zsw.common.data.usecase.LiveTalkUseCase;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.widget.InputView;
import com.core.sxtx.zsw.live.adapter.TalkMsgAdapter;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxKeyboardTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 直播互动
 */
public class LiveInteractFragment extends BaseFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreateView.
     */
    private static final String TYPE = "type";
    private static final String LIVE_ID = "LIVE_ID";
    private static final String INFO_ID = "INFO_ID";
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ipw_input)
    InputView ipwInput;
    @BindView(R.id.tv_action)
    TextView tvAction;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_new_message)
    TextView tvNewMessage;
    private TalkMsgAdapter adapter;
    private List<LiveTalkBean> talkBeans = new ArrayList<>();

    /**
     * Read from the arguments; 1 and 0 choose the controls, it filters incoming 1008 beans, and it
     * is sent with every history request.
     */
    private int type;
    private String live_id;
    private String info_id;
    /**
     * 1-based history page; it is incremented before an older page is requested and decremented
     * back if that request fails.
     */
    private int page = 1;
    /**
     * Set by event 1006; until then tv_action clicks post nothing.
     */
    private boolean isOverLive = false;
    private LinearLayoutManager layoutManager;
    /**
     * Milliseconds of the last accepted send; with intervalS in seconds it gates the next send,
     * e.g. a send at t with intervalS 10 allows the next only after t+10000.
     */
    private long currentTime;
    private int intervalS = 10;
    /**
     * Last-page flag from the latest history reply; once true, scrolling to the top stops
     * requesting pages.
     */
    private boolean isend = false;
    /**
     * Loading header shown while an older page is requested and removed when its reply or error
     * arrives.
     */
    private View header;
    /**
     * Created on the first loadData and reused afterwards.
     */
    private LiveTalkUseCase useCase;

    public static LiveInteractFragment newInstance(int type, String id, String infoId) {
        LiveInteractFragment fragment = new LiveInteractFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putString(LIVE_ID, id);
        bundle.putString(INFO_ID, infoId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, longer than the bound views, so event
        // handlers must null-check view fields.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void eventBusAction(final CommonEvent event) {
        if (1006 == event.type) {
            if (type == 1 && tvAction != null) {
                tvAction.setText("意见反馈");
                tvAction.setVisibility(View.VISIBLE);
            }
            isOverLive = true;
        } else if (1010 == event.type && ipwInput != null) {
            if (type == 1) {
                ipwInput.getEditText().setPadding(30, 0, 30, 0);
                ipwInput.setVisibility(View.VISIBLE);
                tvAction.setVisibility(View.GONE);
            } else {
                ipwInput.setVisibility(View.GONE);
                tvAction.setVisibility(View.GONE);
            }

        } else if (1009 == event.type && tvAction != null) {
            tvAction.setVisibility(View.GONE);
        } else if (1008 == event.type) {
            // Beans whose type differs from this fragment's type are ignored.
            final LiveTalkBean bean = MyApplication.getGson().fromJson(event.getMsg(), LiveTalkBean.class);
            if (type == bean.getType()) {
                //说话
                new LiveAddTalkUseCase().execute(ReqParmUtils.addLiveMessage(live_id, info_id, 1, bean.getMessage()), new ResultCallBack<com.core.sxtx.zsw.bean.ResultMessage>() {
                    @Override
                    public void result(ResultMessage data) {
                        // The reply data is read as a map whose "interval" entry is a numeric
                        // string, e.g. "15" sets a 15 second gap before the next send.
                        LinkedTreeMap t = (LinkedTreeMap) data.getData();
                        String intervalS = (String) t.get("interval");
                        LiveInteractFragment.this.intervalS = Integer.valueOf(intervalS);
                        // Any loading header is removed before the message is appended.
                        adapter.removeAllHeaderView();
                        adapter.addData(bean);
                        adapter.notifyItemChanged(1);
                        // The reply can arrive after onDestroyView has nulled the bound views, so
                        // view work stops here.
                        if (tvNewMessage == null) {
                            return;
                        }
                        // With 20 items and last visible index 10, 20-10 > 2 so the new-message
                        // hint shows; at index 18 it is hidden.
                        int index = layoutManager.findLastVisibleItemPosition();
                        if (index >= 2 && adapter.getData().size() - index > 2) {
                            tvNewMessage.setVisibility(View.VISIBLE);
                        } else {
                            tvNewMessage.setVisibility(View.GONE);
                        }
                        // Auto-scrolls only when the user was already on the last or
                        // second-to-last item, e.g. size 10 and index 8 or 9; lists of 3 or fewer
                        // are not scrolled.
                        if (adapter.getData().size() > 3) {
                            if (index == adapter.getData().size() - 1
                                    || index + 1 == adapter.getData().size() - 1) {
                                moveToPosition(layoutManager, adapter.getData().size() - 1);
                            }
                        }
                    }

                    @Override
                    public void exception(Throwable e) {
                        // Only error message "1601" shows a toast; other failures are silent.
                        if ("1601".equals(e.getMessage())) {
                            ToastUtils.showShort("您已被管理员禁言");
                        }
                    }
                });
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getRootView(inflater, container);
        unbinder = ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(layoutManager);
        adapter = new TalkMsgAdapter(getActivity(), talkBeans);
        rv.setAdapter(adapter);
        header = LayoutInflater.from(getActivity()).inflate(R.layout.header_live_msg, rv, false);
        // Arguments are read before loadData, which needs type, live_id and info_id.
        type = getArguments().getInt(TYPE);
        live_id = getArguments().getString(LIVE_ID);
        info_id = getArguments().getString(INFO_ID);

        ipwInput.hideVoiceImage();
        ipwInput.hideEmojImage();
        // Any other type leaves both controls at their layout visibility.
        if (type == 1) {
            ipwInput.setVisibility(View.GONE);
            tvAction.setVisibility(View.VISIBLE);
        } else if (type == 0) {
            ipwInput.getEditText().setPadding(30, 0, 30, 0);
            ipwInput.setVisibility(View.VISIBLE);
            tvAction.setVisibility(View.GONE);
        }
        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // A scroll that comes to rest at the top of the list requests the next page, until
                // isend is true.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !rv.canScrollVertically(-1)) {
                    if (isend) {
                        return;
                    }
                    // Shows the loading header and asks for page+1; loadData's reply or error
                    // removes the header again.
                    adapter.removeAllHeaderView();
                    adapter.addHeaderView(header);
                    page++;
                    loadData();
                }

                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        ipwInput.setInputMenuList(new InputView.InputListener() {
            @Override
            public void onVoiceInputToggleTouch(View v, MotionEvent action) {

            }

            @Override
            public void onSendToggleClick(View v, String message) {
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(getActivity(), LoginActivity.class);
                    return;
                }
                if (currentTime + intervalS * 1000 < System.currentTimeMillis()) {
                    // An empty message returns before hideSoftInput, so the keyboard stays open.
                    if (RxDataTool.isEmpty(message)) {
                        return;
                    }
                    SendMsgTalk talk = new SendMsgTalk();
                    talk.setUserName(MyApplication.getUserInfo().getNickName());
                    talk.setMsg(message);
                    CommonEvent event = new CommonEvent(1007);
                    event.setMsg(MyApplication.getGson().toJson(talk));
                    EventBus.getDefault().post(event);
                    // Updated only after a post, so rejected or empty sends do not restart the
                    // interval.
                    currentTime = System.currentTimeMillis();
                } else {
                    // A too-early send puts the text back in the box so it is not lost.
                    ipwInput.getEditTextView().setText(message);
                    ToastUtils.showShort("请不要频繁互动");
                }
                RxKeyboardTool.hideSoftInput(getActivity());
            }
        });
        loadData();
        return view;
    }

    /**
     * 滚动一直关注最新的一条数据
     */
    public static void moveToPosition(LinearLayoutManager manager, int n) {
        // Puts item n at the top edge, then setStackFromEnd lays the list out from its end so the
        // newest items stay in view.
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
    }

    /**
     * 加载网络数据
     */
    private void loadData() {
        if (useCase == null) {
            useCase = new LiveTalkUseCase();
        }
        useCase.execute(ReqParmUtils.getLiveTalk(type, page, live_id + "", info_id), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                LiveTalkMsgList liveTalkBeans = (LiveTalkMsgList) data.getData();
                // The header is removed first on both success and error paths.
                adapter.removeHeaderView(header);
                // Set before the empty check, so an empty last page still stops paging.
                isend = liveTalkBeans.isLastPage();
                List<LiveTalkBean> beans = new ArrayList<>();
                if (liveTalkBeans.getList() == null || liveTalkBeans.getList().size() <= 0) {
                    return;
                }
                // Reverses the received order: [m3, m2, m1] becomes [m1, m2, m3].
                for (int i = liveTalkBeans.getList().size() - 1; i >= 0; i--) {
                    beans.add(liveTalkBeans.getList().get(i));
                }
                // Older pages are inserted above the existing items at index 0; the first page is
                // appended and scrolled to its last item when it has more than 4.
                if (page > 1) {
                    adapter.addData(0, beans);
                } else {
                    adapter.addData(beans);
                    if (beans.size() > 4) {
                        moveToPosition(layoutManager, liveTalkBeans.getList().size() - 1);
                    }
                }

            }

            @Override
            public void exception(Throwable e) {
                adapter.removeHeaderView(header);
                // Undoes the page++ from the scroll listener so a retry asks for the same page;
                // page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_live_interact;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which the event and network callbacks check for.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_action, R.id.tv_new_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_action:
                if (isOverLive) {
                    EventBus.getDefault().post(new CommonEvent(1005));
                }
                break;
            case R.id.tv_new_message:
                // Jumps to the newest item and hides the hint.
                moveToPosition(layoutManager, adapter.getData().size() - 1);
                tvNewMessage.setVisibility(View.GONE);
                break;
        }
    }
}
