/*
 * Supplies the footer layout and the ids of its three child views, which the list adapter's
 * load-more footer switches between while loading, after a failure and when no more data exists.
 */
package com.core.sxtx.uikit;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.core.sxtx.zsw.R;

/**
 * 列表底部的加载更多: loading, failed (tap to retry) and no-more-data footers.
 */
public final class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.p1_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.p1_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.p1_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.p1_load_more_end;
    }
}
