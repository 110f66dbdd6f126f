/*
 * Lists the user's favourited e-books page by page through StudyEbookPresenter; tapping a row
 * opens EbookDetalActivity and swiping deletes it. onResume requests page 1, passing 2 as the
 * first argument where EbookFragment passes 1. getSuccess posts the response total on EventBus
 * with type "6" and passes the bean to initDate, which shows the empty state, builds a new adapter
 * or appends a page, according to isload. paging requests further pages until the loaded rows
 * reach the total. courseCollectSuccess removes the row held in listBean, posts the reduced count
 * and falls back to the empty state when nothing is left.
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
import com.core.sxtx.zsw.book.activity.EbookDetalActivity;
import com.core.sxtx.zsw.study.adapter.StudyEbookAdapter;
import com.core.sxtx.zsw.study.bean.EbookBean;
import com.core.sxtx.zsw.study.presenter.StudyEbookPresenter;
import com.core.sxtx.zsw.study.view.StudyView;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;
import com.vondear.rxtools.view.recyle.SwipeItemLayout;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import org.greenrobot.eventbus.EventBus;

@FragmentView(presenter = StudyEbookPresenter.class)
public class EbookCollectionFragment extends BaseFragment implements StudyView {
    EbookCollectionFragment_ViewDelegate $$viewDelegate = new EbookCollectionFragment_ViewDelegate();
    @Presenter
    StudyEbookPresenter presenter;
    StudyEbookAdapter adapter;
    RecyclerView recycler_wallet_info;

    private int pagenumber = 1;//首次进去加载第一页
    private boolean isload = false;//是否第二次获取数据
    private CustomLoadMoreView loadMoreView;
    /**
     * Row whose un-favourite request is pending; courseCollectSuccess removes this exact object.
     */
    private EbookBean.ListBean listBean;
    /**
     * One listener instance is kept for the fragment's life, so initDate can remove it before
     * re-adding it and leave exactly one attached.
     */
    private SwipeItemLayout.OnSwipeItemTouchListener swipeTouchListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewqqq = getRootView(inflater, container);
        recycler_wallet_info = (RecyclerView) viewqqq.findViewById(R.id.recycler_wallet_info);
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
        // The view is attached before the request; the paging reset makes the response rebuild the
        // list from page 1.
        $$viewDelegate.attachView(this);
        pagenumber = 1;
        isload = false;
        presenter.getStudyEbook(2, pagenumber, 10);
    }

    private void initDate(final EbookBean bean) {
        // This empty check covers every response. An empty load-more page ends paging; any other
        // empty response shows the empty state and skips the listener setup below.
        if (bean.getList().size() == 0) {
            if (isload && adapter != null) {
                isload = false;
                adapter.loadMoreEnd();
                return;
            }
            wrongState(null, "亲,暂无相关记录哦", R.mipmap.empty_view_img);
            return;
        }
        // The layout manager is set again on every non-empty response, including appended pages.
        recycler_wallet_info.setLayoutManager(new LinearLayoutManager(getContext()));
        if (adapter == null) {
            normalState();
            adapter = new StudyEbookAdapter(bean.getList());
            recycler_wallet_info.setAdapter(adapter);
        } else {
            if (isload) {//判断是否第二次加载
                adapter.addData(bean.getList());
                adapter.loadMoreComplete();//更新数据
                isload = false;
            } else {
                normalState();
                adapter = new StudyEbookAdapter(bean.getList());
                recycler_wallet_info.setAdapter(adapter);
            }
        }
        // The load-more view, the swipe listener, the click handler and the load-more listener are
        // all applied on every non-empty response, because a rebuilt adapter starts without them.
        adapter.setLoadMoreView(loadMoreView);
        if (swipeTouchListener == null) {
            swipeTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(getContext());
        }
        recycler_wallet_info.removeOnItemTouchListener(swipeTouchListener);
        recycler_wallet_info.addOnItemTouchListener(swipeTouchListener);
        adapter.setItemClick(new RecycleDeleteItemListener() {
            @Override
            public void onItemClick(final Object obj) {
                EbookDetalActivity.openActivity(mActivity, ((EbookBean.ListBean) obj).bookCode);
            }

            @Override
            public void deleteItem(Object obj) {
                listBean = (EbookBean.ListBean) obj;
                presenter.courseCollect(listBean.bookId, listBean.bookCode);
            }

            @Override
            public void deleteItem(Object o, int position) {

            }
        });
        // The lambda captures this response's bean, so paging compares the loaded rows against the
        // newest total.
        adapter.setOnLoadMoreListener(() -> {
            paging(bean);
        }, recycler_wallet_info);
    }

    private void paging(EbookBean bean) {
        // For example, with a total of 12 and 10 rows per response: after page 1, 10 < 12, so page
        // 2 is requested; once it is appended the data holds 12 and loading ends. An empty page 2
        // would instead end paging in initDate's empty branch.
        if (adapter.getData().size() >= bean.getTotal()) {
            adapter.loadMoreEnd();
        } else {
            pagenumber = pagenumber + 1;
            isload = true;
            presenter.getStudyEbook(2, pagenumber, 10);
        }
    }

    @Override
    public void getSuccess(String bean) {
        EbookBean ebookBean = MyApplication.getGson().fromJson(bean, EbookBean.class);
        //获取收藏数并更新
        EventBusBean mEventBusBean = new EventBusBean();
        mEventBusBean.type = "6";
        // Posts the total number of favourites.
        mEventBusBean.num = ebookBean.getTotal();
        EventBus.getDefault().post(mEventBusBean);
        initDate(ebookBean);
    }

    @Override
    public void courseCollectSuccess(Double aDouble) {
        //取消收藏，发送收藏数
        EventBusBean mEventBusBean = new EventBusBean();
        mEventBusBean.type = "6";
        // Taken before the removal, so 3 rows posts 2, the number remaining; unlike getSuccess, it
        // counts loaded rows rather than the server total.
        mEventBusBean.num = adapter.getData().size() - 1;
        EventBus.getDefault().post(mEventBusBean);

        adapter.getData().remove(listBean);
        adapter.notifyDataSetChanged();
        recycler_wallet_info.setAdapter(adapter);
        // Deleting the last loaded row switches the screen to the empty view.
        if (adapter.getData().size() == 0) {
            wrongState(null, "亲,暂无相关记录哦", R.mipmap.empty_view_img);
            return;
        }
    }

    @Override
    public void getDataFail() {
        // Any failed request, including a failed next page, replaces the list with the no-network
        // state.
        wrongState(null, "亲，没有网络了～", R.mipmap.no_intent_img);
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_wallet_detail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the presenter loader; onResume runs afterwards and uses presenter without a null
        // check.
        $$viewDelegate.initialize(this);
    }

    @Override
    public void onPause() {
        // The presenter is detached before super.onPause, so it is attached only between resume
        // and pause.
        $$viewDelegate.detachView();
        super.onPause();
    }
}
