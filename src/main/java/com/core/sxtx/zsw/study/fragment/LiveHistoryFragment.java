/*
 * Shows a paged list of live-broadcast history entries loaded through
 * StudyLivePresenter.getStudyVideo, 10 per page, and reports entry counts over EventBus. Its
 * LiveHistoryFragment_ViewDelegate is initialized in onActivityCreated, attached in onResume right
 * before page 1 is requested, and detached in onPause. getSuccess parses the JSON into a
 * StudyLiveHisBean, keeps it in a field and posts an event of type "5" with the page's entry
 * count. It then hands the bean to initDate, which creates, appends to or replaces the adapter.
 * Item clicks open LiveDetailActivity, and deletions post a reduced count and drop the item from
 * the adapter.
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
import com.core.sxtx.zsw.study.adapter.StudyLiveHisAdapter;
import com.core.sxtx.zsw.study.bean.StudyLiveHisBean;
import com.core.sxtx.zsw.study.presenter.StudyLivePresenter;
import com.core.sxtx.zsw.study.view.StudyView;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 直播
 */
@FragmentView(presenter = {StudyLivePresenter.class})
public class LiveHistoryFragment extends BaseFragment implements StudyView {
    RecyclerView recycler_wallet_info;
    StudyLiveHisAdapter adapter;
    @Presenter
    StudyLivePresenter presenter;
    private CustomLoadMoreView loadMoreView;
    LiveHistoryFragment_ViewDelegate viewDelegate=new LiveHistoryFragment_ViewDelegate();
    // Page of the latest request; onResume resets it to 1 and paging raises it by one per
    // load-more.
    private int pagenumber = 1;
    // paging sets this before a load-more request so initDate appends the next page instead of
    // replacing the list.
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
        presenter.getStudyVideo(2,pagenumber, 10);
    }
    private void initDate(StudyLiveHisBean studyLiveHisBean) {
        // With no adapter yet, an empty first page shows the empty view and returns without
        // creating one, so the next response comes back to this branch.
        if (adapter == null) {
            if (studyLiveHisBean.getList().size() == 0) {
                wrongState(null, "亲,暂无无相关记录哦",R.mipmap.empty_view_img);
                return;
            }
            adapter = new StudyLiveHisAdapter(studyLiveHisBean.getList());
            recycler_wallet_info.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler_wallet_info.setAdapter(adapter);
            // The load-more view is set only when the adapter is first created; adapters built in
            // the replace branch below do not get this call.
            adapter.setLoadMoreView(loadMoreView);
        } else if (isload) {
            adapter.addData(studyLiveHisBean.getList());
            adapter.loadMoreComplete();
        } else {
            adapter = new StudyLiveHisAdapter(studyLiveHisBean.getList());
            recycler_wallet_info.setAdapter(adapter);
        }
        // A list is shown, so an empty or error view from an earlier response goes.
        normalState();
        adapter.setOnLoadMoreListener(() -> paging(studyLiveHisBean),recycler_wallet_info);
        adapter.setItemClick(new RecycleDeleteItemListener() {
            @Override
            public void onItemClick(Object o) {
                StudyLiveHisBean.ListBean listBean = (StudyLiveHisBean.ListBean)o;
                // Both ids are turned into strings by concatenating them with an empty string
                // before they are passed on.
                LiveDetailActivity.openActivity(getActivity(),""+listBean.getLid(),""+listBean.getInfoId(),false);
            }

            @Override
            public void deleteItem(Object o) {
                EventBusBean ebb = new EventBusBean();
                ebb.type = "5";
                // The posted count is the size of the most recently parsed page minus one, not the
                // adapter's item count; with a page of 10 the event carries 9.
                ebb.num = LiveHistoryFragment.this.studyLiveHisBean.getList().size()-1;
                EventBus.getDefault().post(ebb);
                StudyLiveHisBean.ListBean o1 = (StudyLiveHisBean.ListBean) o;
                adapter.getData().remove(o1);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void deleteItem(Object o, int pos) {

            }
        });
    }
    // Latest parsed response, written by getSuccess; deleteItem reads its list size.
    private StudyLiveHisBean studyLiveHisBean;
    private void paging(StudyLiveHisBean studyLiveHisBean) {
        // Loading stops once the adapter holds at least the latest total; with total 12, page 2
        // brings the count to 12 and loadMoreEnd is called.
        if (adapter.getData().size()>=studyLiveHisBean.getTotal()){
            adapter.loadMoreEnd();
        }else {
            pagenumber++;
            isload = true;
            presenter.getStudyVideo(2,pagenumber, 10);
        }
    }
    @Override
    public void getSuccess(String data) {
        studyLiveHisBean = MyApplication.getGson().fromJson(data, StudyLiveHisBean.class);
        EventBusBean ebb = new EventBusBean();
        ebb.type = "5";
        // Subscribers receive the size of this page only, so after a load-more the number is that
        // page's count rather than a running total.
        ebb.num = studyLiveHisBean.getList().size();
        EventBus.getDefault().post(ebb);
        initDate(studyLiveHisBean);
    }

    @Override
    public void getDataFail() {
        // Every failure, including one during load-more, shows the same empty-records view as an
        // empty first page.
        wrongState(null, "亲,暂无无相关记录哦",R.mipmap.empty_view_img);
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
