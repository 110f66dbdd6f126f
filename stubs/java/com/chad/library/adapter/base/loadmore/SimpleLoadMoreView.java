/** Stand-in for BaseRecyclerViewAdapterHelper's default footer: a spinner while loading, a retry icon after a failure, a short line at the end. */
package com.chad.library.adapter.base.loadmore;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class SimpleLoadMoreView extends LoadMoreView {

    private final int loadingId = View.generateViewId();
    private final int failId = View.generateViewId();
    private final int endId = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        float dp = parent.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(parent.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp)));
        ProgressBar loading = new ProgressBar(parent.getContext());
        loading.setId(loadingId);
        root.addView(loading, new FrameLayout.LayoutParams((int) (24 * dp), (int) (24 * dp), Gravity.CENTER));
        ImageView fail = new ImageView(parent.getContext());
        fail.setId(failId);
        fail.setImageResource(android.R.drawable.ic_popup_sync);
        root.addView(fail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        View end = new View(parent.getContext());
        end.setId(endId);
        end.setBackgroundColor(Color.LTGRAY);
        root.addView(end, new FrameLayout.LayoutParams((int) (40 * dp), Math.max(1, (int) dp), Gravity.CENTER));
        return root;
    }

    @Override
    public int getLayoutId() {
        // The library's SimpleLoadMoreView returns a layout resource here, but this stub returns 0
        // and builds its footer views in code in createView instead.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingId;
    }

    @Override
    protected int getLoadFailViewId() {
        return failId;
    }

    @Override
    protected int getLoadEndViewId() {
        return endId;
    }
}
