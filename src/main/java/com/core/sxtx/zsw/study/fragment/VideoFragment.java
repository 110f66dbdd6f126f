/*
 * Shows a paged list of study videos in a RecyclerView and opens course details when a row is
 * tapped. Data flows from presenter.getStudyVideo to getSuccess, which parses the JSON with Gson,
 * posts an EventBus count and passes the page to initDate, where the adapter is built, replaced or
 * extended. pagenumber and isload are the shared paging state: onResume resets them to page 1,
 * paging advances them when the adapter asks for more, and getDataFail rolls them back. The
 * presenter arrives through VideoFragment_ViewDelegate, initialized in onActivityCreated and
 * attached and detached in onResume and onPause.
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
import com.core.sxtx.zsw.study.adapter.StudyVideoAdapter;
import com.core.sxtx.zsw.study.bean.StudyVideoBean;
import com.core.sxtx.zsw.study.presenter.StudyPresenter;
import com.core.sxtx.zsw.study.view.StudyView;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import org.greenrobot.eventbus.EventBus;

@FragmentView(presenter = StudyPresenter.class)
public class VideoFragment extends BaseFragment implements StudyView {

    @Presenter
    StudyPresenter presenter;
    VideoFragment_ViewDelegate $$viewDelegate = new VideoFragment_ViewDelegate();
    RecyclerView recycler_wallet_info;
    StudyVideoAdapter adapter;
    private CustomLoadMoreView loadMoreView;

    private int pagenumber = 1;
    private boolean isload = false;

    @Override
    public int layoutid() {
        return R.layout.fragment_wallet_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
        $$viewDelegate.attachView(this);
        // The view is attached first so the presenter can report back. Every resume requests the
        // first page again, and that response replaces the adapter.
        pagenumber = 1;
        isload = false;
        // Requests page 1 with 10 rows; paging sends the same first argument and size, changing
        // only the page number.
        presenter.getStudyVideo(2, pagenumber, 10);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = getRootView(inflater, container);
        recycler_wallet_info = rootView.findViewById(R.id.recycler_wallet_info);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once, so every adapter built later in initDate reuses the same load-more footer.
        loadMoreView = new CustomLoadMoreView();
    }

    private void initDate(StudyVideoBean bean) {
        // An empty first response shows the empty state and returns without an adapter, so the
        // next response takes this branch again.
        if (adapter == null) {
            if (bean.getList().size() == 0) {
                wrongState(null, "亲,暂无无相关记录哦", R.mipmap.empty_view_img);
                return;
            }
            adapter = new StudyVideoAdapter(bean.getList());
            // The layout manager is set only here because it stays on the RecyclerView when the
            // adapter is swapped later.
            recycler_wallet_info.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler_wallet_info.setAdapter(adapter);
            adapter.setLoadMoreView(loadMoreView);
        } else {
            if (isload) {
                adapter.addData(bean.getList());
                adapter.loadMoreComplete();
                isload = false;
            } else {
                // Not a load-more response, so it is a refresh from onResume, and the list is
                // rebuilt from this page instead of appended to.
                adapter = new StudyVideoAdapter(bean.getList());
                recycler_wallet_info.setAdapter(adapter);
            }
        }
        // A list is shown, so an empty or error view from an earlier response goes.
        normalState();
        // Listeners are set again after each response so the lambda captures the newest bean,
        // whose total paging compares against.
        adapter.setOnLoadMoreListener(() -> paging(bean), recycler_wallet_info);
        adapter.setOnClick(new RecycleDeleteItemListener<StudyVideoBean.ListBean>() {
            @Override
            public void deleteItem(StudyVideoBean.ListBean listBean) {

            }

            @Override
            public void deleteItem(StudyVideoBean.ListBean listBean, int courseId) {

            }

            @Override
            public void onItemClick(StudyVideoBean.ListBean listBean) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseId", listBean.getId());
                RxActivityTool.skipActivity(getActivity(), CourseDetailsActivity.class, bundle);
            }
        });
    }

    private void paging(StudyVideoBean bean) {
        // Loading stops once the rows held reach the server total. With a total of 23 and pages of
        // 10, pages 2 and 3 are requested, and the check after page 3 (23 rows) ends loading.
        if (adapter.getData().size() >= bean.getTotal()) {
            adapter.loadMoreEnd();
        } else {
            pagenumber += 1;
            isload = true;
            presenter.getStudyVideo(2, pagenumber, 10);
        }
    }


    @Override
    public void getSuccess(String result) {
        StudyVideoBean bean = MyApplication.getGson().fromJson(result, StudyVideoBean.class);
        EventBusBean eventBusBean = new EventBusBean();
        eventBusBean.type = "1";
        // The event carries the number of rows loaded so far, this response included.
        eventBusBean.num = (isload && adapter != null ? adapter.getData().size() : 0) + bean.getList().size();
        EventBus.getDefault().post(eventBusBean);
        // The count is taken before initDate, which appends the page and clears isload. For
        // example, 10 rows shown plus a load-more page of 10 gives 20, while a first-page response
        // gives only its own size.
        initDate(bean);
    }

    @Override
    public void getDataFail() {
        if (isload) {
            isload = false;
            // The page number is rolled back so a retry from the load-more footer asks for the
            // same page again.
            pagenumber -= 1;
            adapter.loadMoreFail();
            return;
        }
        // A failed first-page request shows the empty-state image and message.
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
        // Detaching before super.onPause stops the presenter reporting to a view that has left the
        // foreground.
        $$viewDelegate.detachView();
        super.onPause();
    }


}
