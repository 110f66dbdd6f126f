/*
 * Loads the user's fans page by page through MyFansParesenter, which $$viewDelegate supplies.
 * onStart attaches the view and asks for the current page until the first answer has come. The
 * adapter's load-more hook asks for later pages. getDataSuccess appends each non-empty page,
 * advances page and ends load-more on an empty or last page.
 */
package com.core.sxtx.zsw.userhome.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.FansModel;
import com.core.sxtx.zsw.userhome.adapter.FansAdapter;
import com.core.sxtx.zsw.userhome.presenter.MyFansParesenter;
import com.core.sxtx.zsw.userhome.view.IMyFansView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import java.util.ArrayList;

/**
 * 我的粉丝: the user's fans, ten a page; a row's message button opens a private chat.
 */
@ActivityView(presenter = MyFansParesenter.class)
public class MyFansActivity extends BaseActivity implements IMyFansView {

    /**
     * paresenter is assigned by this delegate from its loader, not by this class.
     */
    MyFansActivity_ViewDelegate $$viewDelegate = new MyFansActivity_ViewDelegate();

    @Presenter
    MyFansParesenter paresenter;

    private FansAdapter adapter;
    /**
     * Next page to request; it advances only when a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Set by the first answer, so later onStart calls don't request page one again.
     */
    private boolean loaded = false;

    @Override
    public int setContentView2() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $$viewDelegate.initialize(this);
        setTopTitle("我的粉丝");
        RecyclerView rv = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new FansAdapter(this, new ArrayList<FansModel>());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEmptyView(Myuutils.getEmptyView(this, "暂无粉丝"));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page has already moved past the last page received.
                paresenter.getFansData(page);
            }
        }, rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
        // Runs after attachView, so the answer can reach this view.
        if (!loaded) {
            paresenter.getFansData(page);
        }
    }

    @Override
    protected void onStop() {
        $$viewDelegate.detachView();
        super.onStop();
    }

    @Override
    public void getDataSuccess(ArrayList<FansModel> bean, boolean isLast) {
        loaded = true;
        // A page of ten is appended and moves page from 1 to 2. A null or empty page stops
        // load-more with page unchanged.
        if (bean != null && bean.size() > 0) {
            adapter.addData(bean);
            adapter.loadMoreComplete();
            page++;
        } else {
            adapter.loadMoreEnd();
        }
        // Ends load-more even after rows were added, so nothing is requested past the last page.
        if (isLast) {
            adapter.loadMoreEnd();
        }
    }
}
