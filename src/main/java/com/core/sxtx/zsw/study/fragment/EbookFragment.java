/*
 * Lists e-books from StudyEbookPresenter page by page, passing 1 as the first argument where
 * EbookCollectionFragment passes 2; tapping a row opens EbookDetalActivity for its bookCode.
 * onResume resets paging and requests page 1. getSuccess parses the JSON and calls initDate, which
 * builds a fresh adapter or appends a page according to isload. paging keeps requesting pages
 * until the loaded rows reach the response total. Unlike the collection fragments, it posts no
 * EventBus counts and has no delete path, so courseCollectSuccess is empty.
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

@FragmentView(presenter = StudyEbookPresenter.class)
public class EbookFragment extends BaseFragment implements StudyView {
    EbookFragment_ViewDelegate $$viewDelegate = new EbookFragment_ViewDelegate();
    @Presenter
    StudyEbookPresenter presenter;
    StudyEbookAdapter adapter;
    RecyclerView recycler_wallet_info;

    private int pagenumber = 1;//首次进去加载第一页
    private boolean isload = false;//是否第二次获取数据
    private CustomLoadMoreView loadMoreView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewqqq = getRootView(inflater,container);
        recycler_wallet_info=(RecyclerView) viewqqq.findViewById(R.id.recycler_wallet_info);
        return viewqqq;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMoreView = new CustomLoadMoreView();
    }

    @Override
    public void onResume() {
        super.onResume();
        $$viewDelegate.attachView(this);
        // With the page back at 1 and isload false, the response replaces any list kept from
        // before the pause.
        pagenumber = 1;
        isload = false;
        presenter.getStudyEbook(1, pagenumber, 10);
    }

    private void initDate(final EbookBean bean) {
        if (adapter == null) {
            // The empty state appears only while no adapter exists; once one does, an empty
            // response still reaches the list branches below and then normalState.
            if (bean.getList().size()==0){
                wrongState(null, "亲,暂无相关记录哦", R.mipmap.empty_view_img);
                return;
            }
            adapter = new StudyEbookAdapter(bean.getList());
            recycler_wallet_info.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler_wallet_info.setAdapter(adapter);
        } else {
            if (isload) {//判断是否第二次加载
                adapter.addData(bean.getList());
                adapter.loadMoreComplete();//更新数据
                isload=false;
            }else {
                adapter = new StudyEbookAdapter(bean.getList());
                recycler_wallet_info.setAdapter(adapter);
            }
        }
        // A list is shown, so an empty or error view from an earlier response goes.
        normalState();
        adapter.setLoadMoreView(loadMoreView);
        // A plain setClick handler, unlike the delete-capable setItemClick in the collection
        // fragments; no delete action is wired here.
        adapter.setClick(o -> EbookDetalActivity.openActivity(mActivity,((EbookBean.ListBean) o).bookCode));
        // Re-registered on each response so paging sees the newest bean's total.
        adapter.setOnLoadMoreListener(()  -> {
            paging(bean);
        },recycler_wallet_info);
    }

    private void paging(EbookBean bean) {
        // For example, with a total of 10 and a first response of 10 rows, 10 >= 10, so loading
        // ends without a second request.
        if (adapter.getData().size()>=bean.getTotal()){
            adapter.loadMoreEnd();
        }else {
            pagenumber=pagenumber+1;
            isload=true;
            presenter.getStudyEbook(1, pagenumber, 10);
        }
    }

    @Override
    public void getSuccess(String bean) {
        EbookBean ebookBean = MyApplication.getGson().fromJson(bean, EbookBean.class);
        initDate(ebookBean);
    }

    @Override
    public void getDataFail() {
        // A failure shows the no-network state in place of the list.
        wrongState(null, "亲，没有网络了～", R.mipmap.no_intent_img);
    }

    @Override
    public void courseCollectSuccess(Double aDouble) {

    }

    @Override
    public int layoutid() {
        return R.layout.fragment_wallet_detail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the loader that sets presenter, which onResume then calls without a null check.
        $$viewDelegate.initialize(this);
    }

    @Override
    public void onPause() {
        $$viewDelegate.detachView();
        super.onPause();
    }

}
