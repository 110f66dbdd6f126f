/*
 * Shows a paged list of favourited courses fetched through StudyPresenter, with rows that can be
 * swiped away. The presenter field is filled by CollectionFragment_ViewDelegate once
 * onActivityCreated starts its loader. onResume attaches the view and requests page 1. getSuccess
 * parses the JSON with the app Gson, posts a count on EventBus and hands the bean to initDate,
 * which either builds a fresh adapter or appends a page, depending on isload. Scrolling to the end
 * calls paging, which asks for the next page until the loaded rows reach the response's total. A
 * swipe-delete calls courseCollect, and courseCollectSuccess then drops the row kept in listBean.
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
import com.core.sxtx.zsw.study.adapter.StudyCollectionAdapter;
import com.core.sxtx.zsw.study.bean.CollectionBean;
import com.core.sxtx.zsw.study.presenter.StudyPresenter;
import com.core.sxtx.zsw.study.view.StudyView;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;
import com.vondear.rxtools.view.recyle.SwipeItemLayout;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import org.greenrobot.eventbus.EventBus;

@FragmentView(presenter = StudyPresenter.class)
public class CollectionFragment extends BaseFragment implements StudyView {
    CollectionFragment_ViewDelegate $$viewDelegate = new CollectionFragment_ViewDelegate();
    @Presenter
    StudyPresenter presenter;
    StudyCollectionAdapter adapter;
    RecyclerView recycler_wallet_info;

    private CollectionBean collectionBean;
    /**
     * Row whose removal request is pending; courseCollectSuccess removes exactly this object from
     * the adapter data.
     */
    private CollectionBean.ListBean listBean;
    /**
     * Page requested last; it is reset to 1 on every resume and incremented only by paging.
     */
    private int pagenumber = 1;
    /**
     * True while a next-page request is in flight, so that its response is appended instead of
     * replacing the list; initDate clears it once the page is added.
     */
    private boolean isload = false;
    private CustomLoadMoreView loadMoreView;

    @Override
    public void onResume() {
        super.onResume();
        $$viewDelegate.attachView(this);
        // Resetting the paging state makes the next response rebuild the list from page 1 instead
        // of appending to rows loaded before the pause.
        pagenumber = 1;
        isload = false;
        presenter.getStudyVideo(1, pagenumber, 10);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getRootView(inflater, container);
        recycler_wallet_info = (RecyclerView) view.findViewById(R.id.recycler_wallet_info);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMoreView = new CustomLoadMoreView();
    }

    private void initDate(final CollectionBean bean) {
        // The empty state appears only while no adapter exists; once one exists, an empty response
        // that is not a load-more page installs an empty adapter instead.
        if (adapter == null) {
            if (bean.getList().size() == 0) {
                wrongState(null, "亲,你还没有收藏哦～", R.mipmap.no_collection_img);
                return;
            }
            normalState();
            adapter = new StudyCollectionAdapter(bean.getList());
            recycler_wallet_info.setLayoutManager(new LinearLayoutManager(getContext()));
            // The swipe touch listener is added only when the first adapter is created, so later
            // rebuilds reuse the one already attached instead of stacking duplicates.
            recycler_wallet_info.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
            recycler_wallet_info.setAdapter(adapter);
            adapter.setLoadMoreView(loadMoreView);
            adapter.notifyDataSetChanged();
        } else {
            if (isload) {
                adapter.addData(bean.getList());
                adapter.loadMoreComplete();
                isload = false;
            } else {
                normalState();
                adapter = new StudyCollectionAdapter(bean.getList());
                recycler_wallet_info.setAdapter(adapter);
            }
        }
        // Re-registered on every response so the lambda captures the newest bean, whose total
        // paging compares against.
        adapter.setOnLoadMoreListener(() -> {
            paging(bean);
        }, recycler_wallet_info);
        adapter.setItemClick(new RecycleDeleteItemListener() {
            @Override
            public void onItemClick(final Object obj) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseId", ((CollectionBean.ListBean) obj).getId());
                RxActivityTool.skipActivity(getActivity(), CourseDetailsActivity.class, bundle);
            }

            @Override
            public void deleteItem(Object obj) {
                listBean = (CollectionBean.ListBean) obj;
                presenter.courseCollect(listBean.getId());
            }

            @Override
            public void deleteItem(Object o, int position) {

            }
        });
    }

    private void paging(CollectionBean bean) {
        // For example, with a total of 25 and 10 rows per response: after page 1 (10 < 25) and
        // page 2 (20 < 25) another page is requested; after page 3 the data holds 25, so loading
        // ends.
        if (adapter.getData().size() >= bean.getTotal()) {
            adapter.loadMoreEnd();
        } else {
            pagenumber = pagenumber + 1;
            isload = true;
            presenter.getStudyVideo(1, pagenumber, 10);
        }
    }

    /**
     * Posts the count with type "2" before rendering. The count is the number of rows loaded so
     * far, not the total.
     */
    @Override
    public void getSuccess(String bean) {
        collectionBean = MyApplication.getGson().fromJson(bean, CollectionBean.class);
        EventBusBean mEventBusBean = new EventBusBean();
        mEventBusBean.type = "2";
        mEventBusBean.num = (isload && adapter != null ? adapter.getData().size() : 0) + collectionBean.getList().size();
        EventBus.getDefault().post(mEventBusBean);
        initDate(collectionBean);
    }

    @Override
    public void courseCollectSuccess(Double aDouble) {
        //收藏数减1
        EventBusBean mEventBusBean = new EventBusBean();
        mEventBusBean.type = "2";
        // Computed before the row is removed, so with 5 rows it posts 4, the number left after the
        // deletion.
        mEventBusBean.num = adapter.getData().size() - 1;
        EventBus.getDefault().post(mEventBusBean);

        adapter.getData().remove(listBean);
        adapter.notifyDataSetChanged();
        recycler_wallet_info.setAdapter(adapter);
    }

    @Override
    public void getDataFail() {
        // A failure shows the same message as an empty list, with a different image.
        wrongState(null, "亲,你还没有收藏哦～", R.mipmap.empty_view_img);
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_wallet_detail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the loader that supplies presenter; onResume, which runs after this, dereferences
        // presenter directly.
        $$viewDelegate.initialize(this);
    }

    @Override
    public void onPause() {
        // The presenter is detached before super.onPause, mirroring the attach in onResume, so it
        // stays attached only while the fragment is resumed.
        $$viewDelegate.detachView();
        super.onPause();
    }

}
