/*
 * Shows a list of InvoiceBean items through InvoiceAdapter2, with pull-to-refresh, load-more and a
 * reload triggered by an EventBus CommonEvent. The fragment keeps its root view, adapter, backing
 * list and load-more view across view recreation and rebinds them in each onViewCreated. It is
 * registered on EventBus from onViewCreated until onDestroyView. Every load path goes through
 * loadData. loadData returns early when the load-more view reports status 4 past page 1 or a load
 * is already marked in progress. Otherwise it sets the loading flag and creates the InvoiceUseCase
 * on first use.
 */
package com.core.sxtx.zsw.invoice.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.InvoiceBean;
import com.core.sxtx.zsw.common.data.usecase.InvoiceUseCase;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.invoice.adapter.InvoiceAdapter2;
import com.core.sxtx.zsw.wrapUtils.Myuutils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 发票列表fragment
 */

public class InvoiceListFragment extends BaseFragment {


    /**
     * Kept across view recreation and reused; loadData reads its status to decide whether a later
     * page may load.
     */
    CustomLoadMoreView loadMoreView;
    SwipeRefreshLayout srl;
    private View rootView;

    /**
     * Current page; refresh and reload set it back to 1, and setUserVisibleHint only loads while
     * it is 1.
     */
    int page = 1;

    InvoiceAdapter2 adapter;

    /**
     * Backing list handed to InvoiceAdapter2 when the adapter is first built.
     */
    ArrayList<InvoiceBean> list = new ArrayList<>();

    /**
     * Set by loadData; while true, further loadData calls return at once.
     */
    boolean loading = false;

    private static final String TYPE = "type";

    /**
     * Read from the arguments lazily, in onViewCreated or setUserVisibleHint, whichever runs
     * first.
     */
    private String type;

    public static InvoiceListFragment newInstance(String type) {
        InvoiceListFragment f = new InvoiceListFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        f.setArguments(args);
        return f;
    }

    InvoiceUseCase invoiceUseCase;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept root view that is still attached to its previous parent must be removed first,
        // because a view can have only one parent and adding it again would throw.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = getRootView(inflater, container);

        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Pairs with register in onViewCreated; that runs for each new view, and registering an
        // already registered subscriber makes EventBus throw.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (type == null) {
            type = getArguments().getString(TYPE);
        }
        EventBus.getDefault().register(this);
        // The loading state is shown only on the first view creation; once the adapter exists, its
        // retained data is shown instead.
        if (page == 1 && adapter == null) {
            loadingState();
        }

        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));


        srl = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, which also lets the call pass the load-more
                // status check in loadData.
                page = 1;
                loadData();
            }
        });

        // The adapter survives view recreation and is bound to each new RecyclerView, keeping its
        // data.
        if (adapter == null)
            adapter = new InvoiceAdapter2(getActivity(), list);
        rv.setAdapter(adapter);

        if (loadMoreView == null) {
            loadMoreView = new CustomLoadMoreView();
        }
        adapter.setEmptyView(Myuutils.getEmptyView(getContext()));
        adapter.setLoadMoreView(loadMoreView);
        // Load-more requests call loadData with the current page unchanged.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, rv);

        adapter.setEmptyView(Myuutils.getEmptyView(getContext()));//有数据永远不会显示
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
        // Only type "1" turns on re-opening in the adapter.
        if ("1".equals(type))
            adapter.setCanReOpen(true);

    }

    /**
     * Synchronized on the fragment, so the checks and the setting of the loading flag happen as
     * one step and at most one load is marked in progress.
     */
    public synchronized void loadData() {
        if (loadMoreView != null) {
            // 第一页不判断加载更多状态
            if (4 == loadMoreView.getLoadMoreStatus() && page > 1) {
                return;
            }
        }
        if (loading) return;
        loading = true;

        // The use case is created on the first call that passes the guards and reused afterwards.
        if (invoiceUseCase == null)
            invoiceUseCase = new InvoiceUseCase();

    }


    /**
     * Can run before onViewCreated, so it reads the type argument itself; it loads only when the
     * fragment becomes visible while still on page 1.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (page == 1 && isVisibleToUser) {
            if (type == null) {
                type = getArguments().getString(TYPE);
            }
            loadData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Only events of type 3 reload, and only once the adapter exists; the data is cleared and
     * shown empty before page 1 loads again.
     */
    @Subscribe
    public void reload(CommonEvent event) {
        if (adapter != null && event.type == 3) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            page = 1;
            loadData();
        }
    }

    public void loadByKeyword(String keyword) {
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_course2;
    }

}
