/*
 * Shows a paged list of VIP study entries and opens course details for a tapped row.
 * presenter.getStudyVideo feeds getSuccess, which keeps the parsed VipBean in a field, posts an
 * EventBus count and hands the page to initDate to build, replace or extend the adapter.
 * pagenumber and isload carry the paging state between onResume, paging and getDataFail. The
 * presenter comes from VipFragment_ViewDelegate, set up in onActivityCreated and attached and
 * detached around resume and pause.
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
import com.core.sxtx.zsw.course.CourseDetailsActivity;
import com.core.sxtx.zsw.study.adapter.StudyVipAdapter;
import com.core.sxtx.zsw.study.bean.VipBean;
import com.core.sxtx.zsw.study.presenter.StudyPresenter;
import com.core.sxtx.zsw.study.view.StudyView;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import org.greenrobot.eventbus.EventBus;

@FragmentView(presenter = StudyPresenter.class)
public class VipFragment extends BaseFragment implements StudyView {
    @Presenter
    StudyPresenter presenter;
    VipFragment_ViewDelegate $$viewDelegate = new VipFragment_ViewDelegate();
    RecyclerView recycler_wallet_info;
    StudyVipAdapter adapter;
    private CustomLoadMoreView loadMoreView;

    private int pagenumber = 1;
    private boolean isload = false;
    private VipBean bean;

    @Override
    public int layoutid() {
        return R.layout.fragment_wallet_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once so each adapter created in initDate shares the same load-more footer.
        loadMoreView = new CustomLoadMoreView();
    }

    @Override
    public void onResume() {
        super.onResume();
        $$viewDelegate.attachView(this);
        // The view is attached before the request so the result can be delivered. Each resume
        // requests the first page again.
        pagenumber = 1;
        isload = false;
        // Each resume starts over from page 1 with 10 rows, and that response replaces the
        // adapter.
        presenter.getStudyVideo(3, pagenumber, 10);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = getRootView(inflater, container);
        recycler_wallet_info = rootView.findViewById(R.id.recycler_wallet_info);
        // When NotIntetn() returns false the no-network state is shown as soon as the view is
        // created.
        if (!NotIntetn()){
            wrongState(null,"亲，没有网络了～",R.mipmap.no_intent_img);
        }
        return rootView;
    }


    private void initDate(VipBean bean) {
        if (adapter == null) {
            // An empty first page shows the empty state and leaves the adapter null, so the next
            // response is treated as a first page again.
            if (bean.getList().size() == 0) {
                wrongState(null, "亲,暂无相关记录哦", R.mipmap.empty_view_img);
                return;
            }
            adapter = new StudyVipAdapter(bean.getList());
            // Set only once, as the layout manager stays on the RecyclerView when a later refresh
            // swaps the adapter.
            recycler_wallet_info.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler_wallet_info.setAdapter(adapter);
            adapter.setLoadMoreView(loadMoreView);
        } else {
            if (isload) {
                adapter.addData(bean.getList());
                adapter.loadMoreComplete();
                isload = false;
            } else {
                // A response that is not a load-more is a refresh from onResume, so the list is
                // rebuilt from this page alone.
                adapter = new StudyVipAdapter(bean.getList());
                recycler_wallet_info.setAdapter(adapter);
            }
        }
        // Re-registered after every response so the lambda holds this response's bean and its
        // total.
        adapter.setOnLoadMoreListener(() -> paging(bean), recycler_wallet_info);
        adapter.setOnItemClick(new RecycleDeleteItemListener<VipBean.ListBean>() {
            @Override
            public void deleteItem(VipBean.ListBean listBean) {

            }

            @Override
            public void deleteItem(VipBean.ListBean listBean, int courseId) {

            }

            @Override
            public void onItemClick(VipBean.ListBean courseId) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseId", courseId.getId());
                RxActivityTool.skipActivity(getActivity(), CourseDetailsActivity.class, bundle);
            }
        });
    }

    private void paging(VipBean bean) {
        // With a total of 15 and pages of 10, the first page leaves 10 < 15 and page 2 is
        // requested; after it 15 >= 15 and loadMoreEnd hides further loading.
        if (adapter.getData().size() >= bean.getTotal()) {
            adapter.loadMoreEnd();
        } else {
            pagenumber += 1;
            isload = true;
            // isload marks the coming response as an append, which initDate and getDataFail both
            // read.
            presenter.getStudyVideo(3, pagenumber, 10);
        }
    }


    @Override
    public void getSuccess(String result) {
        bean = MyApplication.getGson().fromJson(result, VipBean.class);
        EventBusBean eventBusBean = new EventBusBean();
        eventBusBean.type = "3";
        // num here is the size of this response only, so after a load-more it counts just the new
        // page, not all rows shown.
        eventBusBean.num = bean.getList().size();
        EventBus.getDefault().post(eventBusBean);
        initDate(bean);
    }

    @Override
    public void getDataFail() {
        if (isload) {
            isload = false;
            // Rolling the page back lets a retry from the load-more footer request the same page.
            pagenumber -= 1;
            adapter.loadMoreFail();
            return;
        }
        // A failed first-page request shows the empty state.
        wrongState(null, "亲,暂无无相关记录哦", R.mipmap.empty_view_img);
    }

    @Override
    public void courseCollectSuccess(Double tag) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        $$viewDelegate.initialize(this);
    }

    @Override
    public void onPause() {
        // The presenter is detached before super.onPause, so it does not report to a paused view.
        $$viewDelegate.detachView();
        super.onPause();
    }
}
