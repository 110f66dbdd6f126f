/*
 * Links the activity's three view fields to the views in its layout, and sends clicks on the
 * copy-link text and on the face-share layout to onViewClicked. The constructor does all lookups
 * and listener setup, and unbind undoes them and may run only once.
 */
package com.core.sxtx.zsw.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class MyRecommendActivity_ViewBinding<T extends MyRecommendActivity> implements Unbinder {
    protected T target;

    private View viewCopyShareUrl;
    private View viewFaceShare;

    @UiThread
    public MyRecommendActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when this id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_copy_share_url, "field 'tvCopyShareUrl' and method 'onViewClicked'");
        target.tvCopyShareUrl = Utils.castView(view, R.id.tv_copy_share_url, "field 'tvCopyShareUrl'", TextView.class);
        viewCopyShareUrl = view;
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvInvite = Utils.findRequiredViewAsType(source, R.id.rv_invite, "field 'rvInvite'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.face_share, "field 'faceShare' and method 'onViewClicked'");
        target.faceShare = Utils.castView(view, R.id.face_share, "field 'faceShare'", LinearLayout.class);
        viewFaceShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of this method, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCopyShareUrl = null;
        target.rvInvite = null;
        target.faceShare = null;

        // Removing the listeners drops their references to the activity along with the view
        // fields.
        viewCopyShareUrl.setOnClickListener(null);
        viewCopyShareUrl = null;
        viewFaceShare.setOnClickListener(null);
        viewFaceShare = null;

        this.target = null;
    }
}
