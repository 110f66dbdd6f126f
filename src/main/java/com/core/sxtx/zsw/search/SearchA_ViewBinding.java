/*
 * Binds SearchA's view fields from a source view and routes clicks on eight views to
 * SearchA.onViewClick. Each clickable view is looked up once, cast into its field where one
 * exists, kept in a private field and given a DebouncingOnClickListener. iv_back gets only the
 * listener, while iv_down_arrow, ll_search_type and et_input_search get only fields. unbind
 * reverses this: it nulls the target's fields, removes the listeners from the kept views and drops
 * target, so a second call fails.
 */
package com.core.sxtx.zsw.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class SearchA_ViewBinding<T extends SearchA> implements Unbinder {
    /**
     * Cleared by unbind; null marks the bindings as released.
     */
    protected T target;

    /**
     * These references are kept only so unbind can remove their listeners; the target's own fields
     * are nulled separately.
     */
    private View tvSearchTypeView;
    private View ivClearContentView;
    private View tvAllView;
    private View tvMediaView;
    private View tvPushView;
    private View tvBookView;
    private View tvAnnotationView;
    private View ivBackView;

    /**
     * Runs on the UI thread; a view that is missing or of another type fails here, and the
     * description string names the field or method in the resulting error.
     */
    @UiThread
    public SearchA_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are split so that the same View can also be stored for unbinding and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tv_search_type' and method 'onViewClick'");
        target.tv_search_type = Utils.castView(view, R.id.tv_search_type, "field 'tv_search_type'", TextView.class);
        tvSearchTypeView  = view;
        // The debouncing listener filters rapid repeat clicks before delegating to the activity's
        // handler.
        tvSearchTypeView .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Views with no click handler are found and cast in a single call and are not kept for
        // unbinding.
        target.iv_down_arrow = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow, "field 'iv_down_arrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_content, "field 'iv_clear_content' and method 'onViewClick'");
        target.iv_clear_content = Utils.castView(view, R.id.iv_clear_content, "field 'iv_clear_content'", ImageView.class);
        ivClearContentView  = view;
        ivClearContentView .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.ll_search_type = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'll_search_type'", LinearLayout.class);
        target.et_input_search = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'et_input_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClick'");
        target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
        tvAllView  = view;
        tvAllView .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_media, "field 'tv_media' and method 'onViewClick'");
        target.tv_media = Utils.castView(view, R.id.tv_media, "field 'tv_media'", TextView.class);
        tvMediaView  = view;
        tvMediaView .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_push, "field 'tv_push' and method 'onViewClick'");
        target.tv_push = Utils.castView(view, R.id.tv_push, "field 'tv_push'", TextView.class);
       tvPushView  = view;
        tvPushView .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_book, "field 'tv_book' and method 'onViewClick'");
        target.tv_book = Utils.castView(view, R.id.tv_book, "field 'tv_book'", TextView.class);
        tvBookView  = view;
        tvBookView .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_annotation, "field 'tv_annotation' and method 'onViewClick'");
        target.tv_annotation = Utils.castView(view, R.id.tv_annotation, "field 'tv_annotation'", TextView.class);
        tvAnnotationView  = view;
        tvAnnotationView .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // iv_back has no field in SearchA, so only its click is bound and the message names only
        // the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        ivBackView  = view;
        ivBackView .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of acting on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields releases the views from the activity.
        target.tv_search_type = null;
        target.iv_down_arrow = null;
        target.iv_clear_content = null;
        target.ll_search_type = null;
        target.et_input_search = null;
        target.tv_all = null;
        target.tv_media = null;
        target.tv_push = null;
        target.tv_book = null;
        target.tv_annotation = null;

        // Each listener is removed before its reference is dropped, since every listener holds
        // target.
        tvSearchTypeView .setOnClickListener(null);
        tvSearchTypeView  = null;
        ivClearContentView .setOnClickListener(null);
        ivClearContentView  = null;
        tvAllView .setOnClickListener(null);
        tvAllView  = null;
        tvMediaView .setOnClickListener(null);
        tvMediaView  = null;
        tvPushView .setOnClickListener(null);
        tvPushView  = null;
        tvBookView .setOnClickListener(null);
        tvBookView  = null;
        tvAnnotationView .setOnClickListener(null);
        tvAnnotationView  = null;
        ivBackView .setOnClickListener(null);
        ivBackView  = null;

        // Cleared last, so any later unbind trips the check above.
        this.target = null;
    }
}
