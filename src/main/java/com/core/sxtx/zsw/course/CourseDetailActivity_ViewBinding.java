/*
 * Looks up the views of a course detail layout by id and assigns them to fields of a
 * CourseDetailActivity. It also routes clicks on eight of those views to the activity's single
 * onViewClicked method. The constructor does all the binding in one pass over the source view.
 * unbind reverses it by nulling the activity's fields, detaching each listener and dropping its
 * own references. Once target is null, a further unbind throws, so each instance supports exactly
 * one bind and one unbind.
 */
package com.core.sxtx.zsw.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseDetailActivity_ViewBinding<T extends CourseDetailActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it becomes null only at the end of unbind.
   */
  protected T target;

  /**
   * Each click-bound view is held here so unbind can remove its listener. Four of them (dashang,
   * collect, shopping, share) are held only in this class and have no field on the activity.
   */
  private View llWenView;

  private View llPlView;

  private View llZanView;

  private View btnAddBugView;

  private View llDashangView;

  private View llCollectView;

  private View llShoppingView;

  private View llShareView;

  /**
   * source is the root searched by id. ButterKnife's required lookups fail with an exception
   * naming the description string when an id is absent, so a layout missing any of these views
   * breaks construction.
   */
  @UiThread
  public CourseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each click-bound view so the same instance gets both the field assignment and the
    // listener.
    View view;
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.niceVideoPlayer, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtCourse = Utils.findRequiredViewAsType(source, R.id.txt_course, "field 'txtCourse'", TextView.class);
    target.txtTearchCount = Utils.findRequiredViewAsType(source, R.id.txt_tearch_count, "field 'txtTearchCount'", TextView.class);
    target.txtPlay = Utils.findRequiredViewAsType(source, R.id.txt_play, "field 'txtPlay'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.txti_collect, "field 'ivCollect'", TextViewIcon.class);
    target.txtiZan = Utils.findRequiredViewAsType(source, R.id.txti_zan, "field 'txtiZan'", TextViewIcon.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.txtWen = Utils.findRequiredViewAsType(source, R.id.txt_wen, "field 'txtWen'", TextView.class);
    // The view is found as a plain View first, then cast for the field, so the listener is
    // attached to exactly the instance stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_wen, "field 'llWen' and method 'onViewClicked'");
    target.llWen = Utils.castView(view, R.id.ll_wen, "field 'llWen'", LinearLayout.class);
    llWenView = view;
    // DebouncingOnClickListener is ButterKnife's listener that drops a click arriving while
    // another is still being handled. All eight listeners call the same method, so the clicked
    // view p0 is the only thing that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPl = Utils.findRequiredViewAsType(source, R.id.txt_pl, "field 'txtPl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pl, "field 'llPl' and method 'onViewClicked'");
    target.llPl = Utils.castView(view, R.id.ll_pl, "field 'llPl'", LinearLayout.class);
    llPlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtZan = Utils.findRequiredViewAsType(source, R.id.txt_zan, "field 'txtZan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onViewClicked'");
    target.llZan = Utils.castView(view, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    llZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txt_remain = Utils.findRequiredViewAsType(source, R.id.txt_remain, "field 'txt_remain'", TextView.class);
    target.txtElse = Utils.findRequiredViewAsType(source, R.id.txt_else, "field 'txtElse'", TextView.class);
    target.txtDomain = Utils.findRequiredViewAsType(source, R.id.txt_domain, "field 'txtDomain'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    target.txt_record = Utils.findRequiredViewAsType(source, R.id.txt_record, "field 'txt_record'", TextView.class);
    target.txt_vip = Utils.findRequiredViewAsType(source, R.id.txt_vip, "field 'txt_vip'", TextView.class);
    target.rvAlmost = Utils.findRequiredViewAsType(source, R.id.rv_almost, "field 'rvAlmost'", RecyclerView.class);
    target.rvOneof = Utils.findRequiredViewAsType(source, R.id.rv_oneof, "field 'rvOneof'", RecyclerView.class);
    target.ll_remain = Utils.findRequiredViewAsType(source, R.id.ll_remain, "field 'll_remain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_bug, "field 'btn_add_bug' and method 'onViewClicked'");
    target.btn_add_bug = Utils.castView(view, R.id.btn_add_bug, "field 'btn_add_bug'", Button.class);
    btnAddBugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound for clicks only; the activity gets no field for them, so the
    // local references here are the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.ll_dashang, "method 'onViewClicked'");
    llDashangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopping, "method 'onViewClicked'");
    llShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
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
    // A second call, or any call after a completed unbind, fails here because target was set to
    // null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.niceVideoPlayer = null;
    target.txtPrice = null;
    target.txtCourse = null;
    target.txtTearchCount = null;
    target.txtPlay = null;
    target.ivCollect = null;
    target.txtiZan = null;
    target.ivHead = null;
    target.rl = null;
    target.txtWen = null;
    target.llWen = null;
    target.txtPl = null;
    target.llPl = null;
    target.txtZan = null;
    target.llZan = null;
    target.ll_vip = null;
    target.relativeLayout = null;
    target.txtName = null;
    target.txt_remain = null;
    target.txtElse = null;
    target.txtDomain = null;
    target.magicIndicator = null;
    target.txtInfo = null;
    target.tv_collect = null;
    target.txt_record = null;
    target.txt_vip = null;
    target.rvAlmost = null;
    target.rvOneof = null;
    target.ll_remain = null;
    target.btn_add_bug = null;

    // The anonymous listeners capture the final target, so leaving them on the views would keep
    // the activity reachable through its own views. Each listener is removed before its view
    // reference is dropped.
    llWenView.setOnClickListener(null);
    llWenView = null;
    llPlView.setOnClickListener(null);
    llPlView = null;
    llZanView.setOnClickListener(null);
    llZanView = null;
    btnAddBugView.setOnClickListener(null);
    btnAddBugView = null;
    llDashangView.setOnClickListener(null);
    llDashangView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llShoppingView.setOnClickListener(null);
    llShoppingView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;

    // Cleared last so the check at the top of unbind rejects any repeat call.
    this.target = null;
  }
}
