/*
 * Pages through followed teachers with MyAttentionPresenter, which $$viewDelegate supplies from a
 * loader. onStart asks for the current page until the first answer has come. After that the
 * adapter's load-more hook asks for each next page, and getDataSuccess appends rows and advances
 * page. An un-follow remembers the tapped row in cancelPosition until cancelCareTeacherSuccess
 * removes it. checkedRows is shared with the adapter, and this class only clears it.
 */
package com.core.sxtx.zsw.userhome.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.MyAttentionModel;
import com.core.sxtx.zsw.common.rx.FastClickUtils;
import com.core.sxtx.zsw.userhome.adapter.AttentionAdapter;
import com.core.sxtx.zsw.userhome.presenter.MyAttentionPresenter;
import com.core.sxtx.zsw.userhome.view.IMyAttentionView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

/**
 * 我的关注: the teachers the user follows, ten a page. Tapping a row shows its buttons: send a
 * private message, or stop following (the row then leaves the list).
 */
@ActivityView(presenter = MyAttentionPresenter.class)
public class MyAttentionActivity extends BaseActivity implements IMyAttentionView {

    /**
     * presenter is assigned by this delegate from its loader, not by this class.
     */
    MyAttentionActivity_ViewDelegate $$viewDelegate = new MyAttentionActivity_ViewDelegate();

    @Presenter
    MyAttentionPresenter presenter;

    private AttentionAdapter adapter;
    /**
     * Handed to the adapter through setArray.
     */
    private final SparseBooleanArray checkedRows = new SparseBooleanArray();
    /**
     * Next page to request; it advances only when a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Set by the first answer, so onStart, which runs again on each return to the screen, stops
     * requesting page one.
     */
    private boolean loaded = false;
    /**
     * The row whose un-follow request is in flight, -1 when none.
     */
    private int cancelPosition = -1;

    @Override
    public int setContentView2() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $$viewDelegate.initialize(this);
        setTopTitle("我的关注");
        RecyclerView rv = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new AttentionAdapter(this, new ArrayList<MyAttentionModel>());
        adapter.setArray(checkedRows);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEmptyView(Myuutils.getEmptyView(this, "暂无关注"));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for page, which getDataSuccess has already advanced past the last page
                // received.
                presenter.getData(page);
            }
        }, rv);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // A second tap in quick succession is ignored.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                MyAttentionModel item = adapter.getItem(position);
                if (view.getId() == R.id.rtv_cancel_attention) {
                    // Kept until the answer arrives, because cancelCareTeacherSuccess receives no
                    // position.
                    cancelPosition = position;
                    presenter.cancelCareTeacher(item.getTeacherId());
                } else if (view.getId() == R.id.rtv_msg && RongIM.getInstance() != null) {
                    // RongIM takes the target id as a string, so the user id is joined with an
                    // empty string. The nickname is passed as the chat title.
                    RongIM.getInstance().startPrivateChat(MyAttentionActivity.this, item.getUserId() + "", item.getNickname());
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
        if (!loaded) {
            presenter.getData(page);
        }
    }

    @Override
    protected void onStop() {
        $$viewDelegate.detachView();
        super.onStop();
    }

    @Override
    public void getDataSuccess(ArrayList<MyAttentionModel> bean, boolean isLast) {
        loaded = true;
        // A page of ten is appended and moves page from 1 to 2. A null or empty page ends
        // load-more and leaves page unchanged.
        if (bean != null && bean.size() > 0) {
            adapter.addData(bean);
            adapter.loadMoreComplete();
            page++;
        } else {
            adapter.loadMoreEnd();
        }
        // isLast ends load-more even after a non-empty page, so no request follows the last page.
        if (isLast) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void cancelCareTeacherSuccess() {
        ToastUtils.showShort("已取消关注");
        // The bounds check skips the removal when the stored position no longer fits the data.
        if (cancelPosition >= 0 && cancelPosition < adapter.getData().size()) {
            // Positions shift after the removal, so no row stays marked as open.
            checkedRows.clear();
            adapter.remove(cancelPosition);
        }
        // Reset so a later answer doesn't act on this row.
        cancelPosition = -1;
    }
}
