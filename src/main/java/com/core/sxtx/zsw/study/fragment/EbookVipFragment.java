/*
 * Shows a paged list of e-books in a RecyclerView, fetched through
 * StudyEbookPresenter.getStudyEbook with 10 items per page and the fixed first argument 4. The
 * EbookVipFragment_ViewDelegate supplies the presenter: it is initialized in onActivityCreated,
 * attached in onResume just before page 1 is requested, and detached in onPause. getSuccess parses
 * each JSON response into an EbookBean and passes it to initDate, which creates, appends to or
 * replaces the adapter. Reaching the list end calls paging, and pagenumber and isload tie the
 * request, success and failure paths together.
 */
package com.core.sxtx.zsw.study.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.book.activity.EbookDetalActivity;
import com.core.sxtx.zsw.study.adapter.StudyEbookAdapter;
import com.core.sxtx.zsw.study.bean.EbookBean;
import com.core.sxtx.zsw.study.presenter.StudyEbookPresenter;
import com.core.sxtx.zsw.study.view.StudyView;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

/**
 *
 * vip
 */
@FragmentView(presenter = {StudyEbookPresenter.class})
public class EbookVipFragment extends BaseFragment implements StudyView {
    RecyclerView recycler_wallet_info;
    StudyEbookAdapter adapter;
    @Presenter
    StudyEbookPresenter presenter;
    private CustomLoadMoreView loadMoreView;
    EbookVipFragment_ViewDelegate viewDelegate=new  EbookVipFragment_ViewDelegate();
    // Page of the latest request; onResume resets it to 1, paging raises it and a failed load-more
    // lowers it again.
    private int pagenumber = 1;
    // True only between a load-more request and its response; it makes initDate append and
    // getDataFail roll back.
    private boolean isload = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View  view  = getRootView(inflater, container);
        recycler_wallet_info = (RecyclerView) view.findViewById(R.id.recycler_wallet_info);
       return  view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMoreView = new CustomLoadMoreView();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewDelegate.attachView(this);
        pagenumber = 1;
        isload = false;
        // The presenter must already have been delivered by the loader here; the same first
        // argument 4 is used in paging so later pages extend this list.
        presenter.getStudyEbook(4,pagenumber, 10);
    }
    private void initDate(EbookBean ebookBean) {
        // An empty first page shows the empty view and returns before any adapter exists, so the
        // next response is handled by this branch again.
        if (adapter == null) {
            if (ebookBean.getList().size() == 0) {
                wrongState(null, "亲,暂无相关记录哦",R.mipmap.empty_view_img);
                return;
            }
            adapter = new StudyEbookAdapter(ebookBean.getList());
            recycler_wallet_info.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler_wallet_info.setAdapter(adapter);
        } else if (isload) {
            adapter.addData(ebookBean.getList());
            adapter.loadMoreComplete();
            isload=false;
        } else {
            adapter = new StudyEbookAdapter(ebookBean.getList());
            recycler_wallet_info.setAdapter(adapter);
        }
        // A list is shown, so an empty or error view from an earlier response goes.
        normalState();
        adapter.setLoadMoreView(loadMoreView);
        adapter.setClick(o -> EbookDetalActivity. openActivity(mActivity,((EbookBean.ListBean)o).bookCode));
        // The listener is set again on every response, so paging compares the item count with the
        // total of the latest response.
        adapter.setOnLoadMoreListener(() -> paging(ebookBean),recycler_wallet_info);
    }
    private void paging(EbookBean ebookBean) {
        // With total 25: page 1 leaves 10 items, so page 2 is requested; after page 3 the adapter
        // holds 25 and loadMoreEnd stops further loading.
        if (adapter.getData().size()>=ebookBean.getTotal()){
            adapter.loadMoreEnd();
        }else {
            pagenumber++;
            isload = true;
            presenter.getStudyEbook(4,pagenumber, 10);
        }
    }
    @Override
    public void getSuccess(String data) {
        EbookBean    ebbookbean = MyApplication.getGson().fromJson(data, EbookBean.class);
        initDate(ebbookbean);
    }

    @Override
    public void getDataFail() {
        // A failed load-more steps pagenumber back, so if page 3 fails the retry asks for page 3
        // again; any other failure shows the no-network view.
        if (isload && adapter != null) {
            isload = false;
            pagenumber--;
            adapter.loadMoreFail();
            return;
        }
        wrongState(null, "亲，没有网络了～",R.mipmap.no_intent_img);
    }

    @Override
    public void courseCollectSuccess(Double state) {

    }


    @Override
    public int layoutid() {
        return R.layout.fragment_wallet_detail;
    }
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewDelegate.initialize(this);
    }

    @Override
    public void onPause() {
        viewDelegate.detachView();
        super.onPause();
    }
}
