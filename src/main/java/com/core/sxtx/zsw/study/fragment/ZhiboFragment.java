/*
 * Shows the user's study live sessions as a paged list in a RecyclerView, with data from
 * StudyLivePresenter. onResume attaches the view through the delegate and requests page 1 with a
 * page size of 10. The presenter answers through getSuccess, which parses the JSON, posts an
 * EventBus count of type "4" and hands the bean to initDate, or through getDataFail. pagenumber
 * and isload are shared by paging, initDate and getDataFail: paging sets them before a request,
 * and the callbacks reset or roll them back.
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
import com.core.sxtx.zsw.bean.EventBusBean;
import com.core.sxtx.zsw.live.activity.LiveDetailActivity;
import com.core.sxtx.zsw.study.adapter.StudyZhiboAdapter;
import com.core.sxtx.zsw.study.bean.StudyZhiBoBean;
import com.core.sxtx.zsw.study.presenter.StudyLivePresenter;
import com.core.sxtx.zsw.study.view.StudyView;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import org.greenrobot.eventbus.EventBus;

@FragmentView(presenter = StudyLivePresenter.class)
public class ZhiboFragment extends BaseFragment implements StudyView {
    /**
     * Holds the presenter loader. attachView only reaches the presenter after initialize in
     * onActivityCreated has led to the presenter being delivered.
     */
    ZhiboFragment_ViewDelegate $$viewDelegate = new ZhiboFragment_ViewDelegate();
    @Presenter
    StudyLivePresenter presenter;

    RecyclerView recycler_wallet_info;
    StudyZhiboAdapter adapter;
    private StudyZhiBoBean studyZhiBoBean;
    private CustomLoadMoreView loadMoreView;
    /**
     * The last requested page, starting at 1. paging increments it, and getDataFail undoes that
     * when a load-more request fails.
     */
    private int pagenumber = 1;
    /**
     * True only while a load-more request is pending. It decides whether initDate appends to the
     * adapter or replaces it.
     */
    private boolean isload = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getRootView(inflater, container);
        recycler_wallet_info = view.findViewById(R.id.recycler_wallet_info);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        $$viewDelegate.attachView(this);
        // Attaching first lets the result reach this view. The list is reloaded from page 1.
        pagenumber = 1;
        isload = false;
        presenter.getStudyVideo(1, pagenumber, 10);
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_wallet_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment and given to the first adapter that initDate builds.
        loadMoreView = new CustomLoadMoreView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the presenter loader, whose callbacks set this fragment's presenter field.
        $$viewDelegate.initialize(this);

    }

    @Override
    public void onPause() {
        // Detaching before super stops the presenter from calling this view while paused, because
        // its callbacks check getView() first.
        $$viewDelegate.detachView();
        super.onPause();
    }

    /**
     * Trace with total 25 and page size 10: page 1 builds the adapter with 10 items. Scrolling
     * calls paging, and since 10 < 25 it requests page 2, which is appended (20 items), then page
     * 3 (25 items). The next scroll finds 25 >= 25 and ends loading.
     */
    private void initDate(StudyZhiBoBean studyZhiBoBean) {
        if (adapter == null) {
            if (studyZhiBoBean.getList().size() == 0) {
                // An empty first result shows the empty state and returns before any listener is
                // set.
                wrongState(null, "亲,暂无无相关记录哦", R.mipmap.empty_view_img);
                return;
            }
            adapter = new StudyZhiboAdapter(studyZhiBoBean.getList());
            recycler_wallet_info.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler_wallet_info.setAdapter(adapter);
            adapter.setLoadMoreView(loadMoreView);

        } else {
            if (isload) {
                adapter.addData(studyZhiBoBean.getList());
                adapter.loadMoreComplete();
                isload = false;
            } else {
                // Any non-load-more result after the first, such as the reload from onResume,
                // swaps in a new adapter and keeps the existing layout manager.
                adapter = new StudyZhiboAdapter(studyZhiBoBean.getList());
                recycler_wallet_info.setAdapter(adapter);
            }
        }
        // Registered again on every result so the lambda captures the newest bean, whose total
        // paging compares against.
        adapter.setOnLoadMoreListener(() -> {
            paging(studyZhiBoBean);
        }, recycler_wallet_info);
        adapter.setItemClick(new RecycleDeleteItemListener() {
            @Override
            public void deleteItem(Object itemData) {
                // 通知记录数变化后移除该条目
                EventBusBean eventBusBean = new EventBusBean();
                eventBusBean.type = "4";
                // Posts the shown list size minus one before the item is removed from the
                // adapter.
                eventBusBean.num = adapter.getData().size() - 1;
                EventBus.getDefault().post(eventBusBean);
                adapter.getData().remove((StudyZhiBoBean.ListBean) itemData);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void deleteItem(Object itemData, int pos) {

            }

            @Override
            public void onItemClick(Object itemData) {
                //直播点击直播间
                LiveDetailActivity.openActivity(getActivity(), ((StudyZhiBoBean.ListBean) itemData).getLid() + "", "", false);
            }
        });

    }

    private void paging(StudyZhiBoBean studyZhiBoBean) {

        // Compares the item count now shown with the total reported by the latest response.
        if (adapter.getData().size() >= studyZhiBoBean.getTotal()) {
            adapter.loadMoreEnd();
        } else {
            pagenumber++;
            isload = true;
            presenter.getStudyVideo(1, pagenumber, 10);
        }

    }

    @Override
    public void getSuccess(String data) {
        studyZhiBoBean = MyApplication.getGson().fromJson(data, StudyZhiBoBean.class);
        EventBusBean eventBusBean = new EventBusBean();
        eventBusBean.type = "4";
        // The count is the size of this page's list, not the number of items shown. For example,
        // page 2 posts 10 even when 20 items are shown.
        eventBusBean.num = studyZhiBoBean.getList().size();
        EventBus.getDefault().post(eventBusBean);

        initDate(studyZhiBoBean);

    }

    @Override
    public void getDataFail() {
        // A failed load-more rolls the page back so the next scroll retries the same page. The
        // adapter shows the load-more failure instead of the empty state.
        if (isload) {
            isload = false;
            pagenumber--;
            adapter.loadMoreFail();
            return;
        }
        // A failed first load shows the same empty state as an empty list.
        wrongState(null, "亲,暂无无相关记录哦", R.mipmap.empty_view_img);

    }

    /**
     * Left empty because this screen never asks for a collect state.
     */
    @Override
    public void courseCollectSuccess(Double collectState) {

    }
}
