/*
 * Binds the views of the CourseItemActivity layout onto that activity's fields and sends clicks on
 * six linear layouts to its onViewClicked method. The constructor looks up each view by id in
 * source, and ButterKnife's Utils throws if an id is missing or the view has the wrong type. The
 * six clickable views are also kept in private fields so that unbind can detach their listeners.
 * unbind clears the activity's fields first and the listeners after; it may run only once, because
 * a second call finds target null and throws.
 */
package com.core.sxtx.zsw.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.common.widget.TextViewIcon;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class CourseItemActivity_ViewBinding<T extends CourseItemActivity> implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * The six private View fields keep the clickable layouts reachable after target's own fields are
   * nulled, so unbind can still remove their listeners.
   */
  private View view7f09026b;

  private View view7f0903a3;

  private View view7f0903f9;

  private View view7f0900d0;

  private View view7f090450;

  private View view7f0903a2;

  @UiThread
  public CourseItemActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // Each view's description string appears in the exception thrown when the view is missing or
    // cannot be cast.
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.niceVideoPlayer, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.txtCourse = Utils.findRequiredViewAsType(source, R.id.txt_course, "field 'txtCourse'", TextView.class);
    target.txtTearchCount = Utils.findRequiredViewAsType(source, R.id.txt_tearch_count, "field 'txtTearchCount'", TextView.class);
    target.txtPlay = Utils.findRequiredViewAsType(source, R.id.txt_play, "field 'txtPlay'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.btnDashang = Utils.findRequiredViewAsType(source, R.id.btn_dashang, "field 'btnDashang'", Button.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtElse = Utils.findRequiredViewAsType(source, R.id.txt_else, "field 'txtElse'", TextView.class);
    target.txtDomain = Utils.findRequiredViewAsType(source, R.id.txt_domain, "field 'txtDomain'", TextView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
    target.llInf = Utils.findRequiredViewAsType(source, R.id.ll_inf, "field 'llInf'", LinearLayout.class);
    target.txtCList = Utils.findRequiredViewAsType(source, R.id.txt_c_list, "field 'txtCList'", TextView.class);
    // Clickable views are fetched untyped first so one reference can be cast into the activity's
    // field, stored here and given a listener; the description names both the field and the method
    // for error messages.
    view = Utils.findRequiredView(source, R.id.ll_c_list, "field 'llCList' and method 'onViewClicked'");
    target.llCList = Utils.castView(view, R.id.ll_c_list, "field 'llCList'", LinearLayout.class);
    view7f09026b = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked with the clicked view, so the activity has
        // to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvi_zan = Utils.findRequiredViewAsType(source, R.id.tvi_zan, "field 'tvi_zan'", TextViewIcon.class);
    target.txtZan = Utils.findRequiredViewAsType(source, R.id.txt_zan, "field 'txtZan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onViewClicked'");
    target.llZan = Utils.castView(view, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view7f0903f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_b, "field 'llB' and method 'onViewClicked'");
    target.llB = Utils.castView(view, R.id.ll_b, "field 'llB'", LinearLayout.class);
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlConten = Utils.findRequiredViewAsType(source, R.id.rl_conten, "field 'rlConten'", RelativeLayout.class);
    target.txtWen = Utils.findRequiredViewAsType(source, R.id.txt_wen, "field 'txtWen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wen, "field 'llWen' and method 'onViewClicked'");
    target.llWen = Utils.castView(view, R.id.ll_wen, "field 'llWen'", LinearLayout.class);
    view7f090450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPl = Utils.findRequiredViewAsType(source, R.id.txt_pl, "field 'txtPl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pl, "field 'llPl' and method 'onViewClicked'");
    target.llPl = Utils.castView(view, R.id.ll_pl, "field 'llPl'", LinearLayout.class);
    view7f0903a2 = view;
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
    // The activity is copied to a local before the field is cleared, so the rest of unbind can
    // still reach it while a repeat call fails at the null check.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding its views after unbind.
    target.niceVideoPlayer = null;
    target.txtCourse = null;
    target.txtTearchCount = null;
    target.txtPlay = null;
    target.ivCollect = null;
    target.rl = null;
    target.btnDashang = null;
    target.relativeLayout = null;
    target.ivHead = null;
    target.txtName = null;
    target.txtElse = null;
    target.txtDomain = null;
    target.txtInfo = null;
    target.llInf = null;
    target.txtCList = null;
    target.llCList = null;
    target.tvi_zan = null;
    target.txtZan = null;
    target.llZan = null;
    target.txtShare = null;
    target.llShare = null;
    target.llB = null;
    target.rlConten = null;
    target.txtWen = null;
    target.llWen = null;
    target.txtPl = null;
    target.llPl = null;

    // The anonymous listeners capture target, so removing them drops the views' path back to the
    // activity.
    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
    view7f0903f9.setOnClickListener(null);
    view7f0903f9 = null;
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
    view7f090450.setOnClickListener(null);
    view7f090450 = null;
    view7f0903a2.setOnClickListener(null);
    view7f0903a2 = null;
  }
}
