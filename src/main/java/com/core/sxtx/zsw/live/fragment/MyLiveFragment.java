/*
 * Fetches the lives of one type through LiveListUseCase, requesting the first page as soon as the
 * view is built and later pages through the adapter's load-more. Each reply that arrives while
 * views are bound advances page and goes to initData, which appends items and decides between the
 * list and the empty layout. The empty layout's button finishes the host activity and posts a
 * CommonEvent of type 1011.
 */
package com.core.sxtx.zsw.live.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.core.sxtx.zsw.live.adapter.MyLiveAdapter;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.vondear.rxtools.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Two-column grid of lives for one type. An empty-state layout replaces the list when a reply has
 * no items and nothing has been loaded yet.
 */
public class MyLiveFragment extends BaseFragment {


    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_select_live)
    TextView tvSelectLive;

    private LiveListUseCase useCase;

    private static final String TYPE = "type";
    private String type = "";
    private MyLiveAdapter adapter;
    private List<LiveBean> lists = new ArrayList<>();

    /**
     * Found with findViewById rather than ButterKnife, so unbind leaves this reference in place.
     */
    private RecyclerView recyclerView;

    private int page = 1;

    public static MyLiveFragment newInstance(String type) {
        MyLiveFragment fragment = new MyLiveFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    Unbinder unbinder;
    @BindView(R.id.rl_my_live_empty)
    RelativeLayout rlMyLiveEmpty;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = getRootView(inflater, container);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        type = getArguments().getString(TYPE);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        adapter = new MyLiveAdapter(getActivity(), lists);
        recyclerView.setAdapter(adapter);

        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(type, page);
            }
        }, recyclerView);
        adapter.setEmptyView(Myuutils.getEmptyView(getActivity()));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putString("live_id", ((LiveBean) adapter.getData().get(position)).getId());
                RxActivityTool.skipActivity(getActivity(), LiveZSTVActivity.class, bundle);
            }
        });
        // The first page is requested here, before ButterKnife.bind runs below, so the bound
        // fields, rlMyLiveEmpty among them, are still null until that line.
        loadData(type, page);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }




    private void loadData(String type, int page) {
        if (useCase == null) {
            useCase = new LiveListUseCase();
        }
        useCase.execute(HtpUtils.liveListParams(type, page), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                // A null rlMyLiveEmpty means the views are not bound, either before
                // ButterKnife.bind or after unbind, so the reply is dropped without advancing
                // page.
                if (rlMyLiveEmpty == null) {
                    return;
                }

                // page advances on every bound reply, empty or not. After the page-1 reply it is
                // 2, so the next load-more asks for page 2.
                MyLiveFragment.this.page++;
                LiveListBean liveListBean = (LiveListBean) resultMessage.getData();

                MyLiveFragment.this.initData(liveListBean);

            }

            @Override
            public void exception(Throwable e) {
                // Failure only updates load-more while the views are bound. page stays put, so a
                // retry asks for the same page.
                if (rlMyLiveEmpty != null) {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void initData(LiveListBean liveListBean) {


        // An empty reply hides the list and shows the empty layout only when nothing has been
        // loaded yet.
        if(liveListBean.getLives()!=null && liveListBean.getLives().size()>0){
            rlMyLiveEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.addData(liveListBean.getLives());
        }else if (adapter.getData().isEmpty()){
            rlMyLiveEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // The end flag decides between ending load-more and merely completing this round, whether
        // or not items came.
        if (liveListBean.isIsend()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_select_live)
    public void onViewClicked() {

        // The activity is finished before the event goes out. The post still happens, because
        // finish does not stop this method.
        getActivity().finish();
        EventBus.getDefault().post(new CommonEvent(1011));

    }

    @Override
    public int layoutid() {
        // Layout id reported to BaseFragment. The view it yields must contain recyclerView and
        // every id the binding requires.
        return R.layout.fragment_recycler_view;
    }

}
