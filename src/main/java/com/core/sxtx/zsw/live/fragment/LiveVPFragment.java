/*
 * Shows a paged list of lives for one type and opens LiveZSTVActivity when an item is tapped.
 * Pages come from LiveListUseCase: onResume asks for page 1, the adapter's load-more asks for the
 * current page, and initData appends each reply and advances page. Scroll state arrives over
 * EventBus as isSvToBottom, and the list's touch listener turns drags into CommonEvent posts based
 * on it. Registration in onCreate must therefore stay paired with unregistration in onDestroy.
 */
package com.core.sxtx.zsw.live.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.LiveBean;
import com.core.sxtx.zsw.bean.LiveListBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.LiveListUseCase;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.live.activity.LiveZSTVActivity;
import com.core.sxtx.zsw.live.adapter.LivesAdapter;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.vondear.rxtools.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class LiveVPFragment extends BaseFragment {


    @BindView(R.id.rv)
    RecyclerView rv;

    private LiveListUseCase useCase;

    private static final String TYPE = "type";
    private String type = "";
    private LivesAdapter adapter;
    private List<LiveBean> lists = new ArrayList<>();

    private int page = 1;

    /**
     * Set by events of type 1001 and cleared by 1002 in viewScrollListener, then read by the touch
     * listener.
     */
    private boolean isSvToBottom = false;

    // Y position of the last touch-down, kept across touch events
    private float startY = 0;

    /**
     * onCreateView reads the type back from the arguments, so instances should be built here.
     */
    public static LiveVPFragment newInstance(String type) {
        LiveVPFragment fragment = new LiveVPFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = getRootView(inflater, container);
        unbinder = ButterKnife.bind(this, view);

        type = getArguments().getString(TYPE);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()) {
        });
        adapter = new LivesAdapter(getActivity(), lists);
        rv.setAdapter(adapter);

        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more requests the page that the next reply should fill, which initData advances.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(type, page);
            }
        }, rv);
        adapter.setEmptyView(Myuutils.getEmptyView(getActivity()));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // The id is read from the adapter's data at the tapped position and passed under
                // the key live_id.
                bundle.putString("live_id", ((LiveBean) adapter.getData().get(position)).getId());
                RxActivityTool.skipActivity(getActivity(), LiveZSTVActivity.class, bundle);
            }
        });

        rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    //按下  记录Y坐标
                    startY = event.getY();
                }
                if (action == MotionEvent.ACTION_MOVE) {
                    //移动的时候   记录Y坐标
                    int top = rv.getChildAt(0).getTop();
                    float endY = event.getY();
                    Timber.i("------" + isSvToBottom);
                    // While isSvToBottom is false, every move posts 1003 and the touch still
                    // reaches the list, because the listener returns false.
                    if (!isSvToBottom) {
                        EventBus.getDefault().post(new CommonEvent(1003));
                        return false;
                    }
                    // With the flag set, 1003 is posted only when the first attached child's top
                    // is at zero and the finger has moved up more than 20 pixels since touch-down.
                    // For example, startY 500 and endY 470 differ by 30, which posts 1003, while
                    // endY 490 gives 10 and posts 1004.
                    if (top == 0 && startY - endY > 20) {
                        EventBus.getDefault().post(new CommonEvent(1003));
                    } else {
                        EventBus.getDefault().post(new CommonEvent(1004));
                    }

                }
                return false;
            }
        });

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requests the first page on resume until a reply has brought items; later pages come
        // from load-more only.
        if (page == 1) {
            loadData(type, page);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Other event types leave isSvToBottom unchanged.
     */
    @Subscribe
    public void viewScrollListener(CommonEvent event) {
        if (event.type == 1001) {
            isSvToBottom = true;
        } else if (event.type == 1002) {
            isSvToBottom = false;
        }
    }

    /**
     * Resets to page 1 and empties the adapter's data before asking for the new type, so the first
     * reply fills a cleared list.
     */
    public void refreshPriceData(String type) {
        this.type = type;
        page = 1;
        adapter.getData().clear();

        loadData(type, 1);
    }


    private void loadData(String type, int page) {
        // Returns without a request while the adapter reports a load in progress, which keeps
        // overlapping calls from fetching the same page twice.
        if (adapter.isLoading()) return;
        if (useCase == null) {
            useCase = new LiveListUseCase();
        }
        useCase.execute(HtpUtils.liveListParams(type, page), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                LiveListBean liveListBean = (LiveListBean) resultMessage.getData();

                LiveVPFragment.this.initData(liveListBean);

            }

            @Override
            public void exception(Throwable e) {
                // A failed request marks load-more as failed and leaves page unchanged, so the
                // next load-more retries the same page.
                adapter.loadMoreFail();
            }
        });
    }

    private void initData(LiveListBean liveListBean) {
        adapter.loadMoreComplete();

        // page advances only when items arrive. A page-1 reply with ten items moves it to 2, while
        // an empty reply keeps it at 1, so onResume asks for page 1 again.
        if (liveListBean.getLives() != null && liveListBean.getLives().size() > 0) {
            adapter.addData(liveListBean.getLives());
            page++;
        }

        // isIsend marks the last page and switches the adapter to its load-more-end state.
        if (liveListBean.isIsend()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_live_vp;
    }

}
