/*
 * Binds PayResultActivity's annotated fields to views found in a source view and routes four of
 * them to its onViewClicked. The constructor looks up each id, fails if one is missing or of the
 * wrong type, keeps each clickable view and sets a debouncing listener on it. unbind clears the
 * activity's fields, detaches those listeners and drops its references; it can run only once, and
 * a second call throws IllegalStateException. Its fields and listeners must match the ids in the
 * activity's @BindView and @OnClick annotations.
 */
package com.core.sxtx.zsw.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.ruffian.library.widget.RTextView;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
    /**
     * Doubles as the bound flag: non-null from construction until unbind.
     */
    protected T target;

    /**
     * Clickable views are kept here so unbind can detach their listeners even after the activity's
     * fields are cleared.
     */
    private View tvOrderDetailView;
    private View rtvToMyStudyView;
    private View rtvToHomeView;
    private View rtvSongConfirmView;

    @UiThread
    public PayResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not of the given type; the text names the
        // field in that error.
        target.ivPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'ivPayStatus'", ImageView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        target.tvSongDes = Utils.findRequiredViewAsType(source, R.id.tv_song_des, "field 'tvSongDes'", TextView.class);
        // Views that are both fields and click targets are found untyped first and cast
        // afterwards, so one lookup serves both uses.
        View view = Utils.findRequiredView(source, R.id.tv_order_detail, "field 'tvOrderDetail' and method 'onViewClicked'");
        target.tvOrderDetail = Utils.castView(view, R.id.tv_order_detail, "field 'tvOrderDetail'", TextView.class);
        tvOrderDetailView = view;
        // The debouncing listener ignores further clicks until it is re-enabled on the main
        // thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPayCoin = Utils.findRequiredViewAsType(source, R.id.tv_pay_coin, "field 'tvPayCoin'", TextView.class);
        target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
        target.llPaySuccess = Utils.findRequiredViewAsType(source, R.id.ll_pay_success, "field 'llPaySuccess'", LinearLayout.class);
        target.llPayFail = Utils.findRequiredViewAsType(source, R.id.ll_pay_fail, "field 'llPayFail'", LinearLayout.class);
        View view1 = Utils.findRequiredView(source, R.id.rtv_to_my_study, "field 'rtvToMyStudy' and method 'onViewClicked'");
        target.rtvToMyStudy = Utils.castView(view1, R.id.rtv_to_my_study, "field 'rtvToMyStudy'", RTextView.class);
        rtvToMyStudyView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.rtv_to_home, "field 'rtvToHome' and method 'onViewClicked'");
        target.rtvToHome = Utils.castView(view2, R.id.rtv_to_home, "field 'rtvToHome'", RTextView.class);
        rtvToHomeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.rtv_song_confirm, "field 'rtvSongConfirm' and method 'onViewClicked'");
        target.rtvSongConfirm = Utils.castView(view3, R.id.rtv_song_confirm, "field 'rtvSongConfirm'", RTextView.class);
        rtvSongConfirmView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last field lookup; a missing id anywhere above throws before any later view is
        // bound.
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise fail on the already-cleared view
        // references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivPayStatus = null;
        target.tvPayStatus = null;
        target.tvSongDes = null;
        target.tvOrderDetail = null;
        target.tvPayCoin = null;
        target.tvDealTime = null;
        target.llPaySuccess = null;
        target.llPayFail = null;
        target.rtvToMyStudy = null;
        target.rtvToHome = null;
        target.rtvSongConfirm = null;
        target.tvOrderNumber = null;

        // Listeners are removed through this class's own references, since the activity's copies
        // were just set to null.
        tvOrderDetailView.setOnClickListener(null);
        tvOrderDetailView = null;
        rtvToMyStudyView.setOnClickListener(null);
        rtvToMyStudyView = null;
        rtvToHomeView.setOnClickListener(null);
        rtvToHomeView = null;
        rtvSongConfirmView.setOnClickListener(null);
        rtvSongConfirmView = null;

        // Clearing the target marks the bindings as released for the check at the top.
        this.target = null;
    }
}
