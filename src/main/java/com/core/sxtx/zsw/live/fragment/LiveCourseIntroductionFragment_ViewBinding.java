/*
 * Looks up each view the fragment uses, assigns it into the fragment's fields and routes clicks to
 * onViewClicked, then undoes all of this in unbind. The six clickable views are also kept in
 * fields of their own so that unbind can remove their listeners; the other views are only
 * assigned. ButterKnife.bind in the fragment's onCreateView creates this object, and onDestroyView
 * calls unbind on it.
 */
package com.core.sxtx.zsw.live.fragment;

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

// Generated code from Butter Knife. Do not modify!
public class LiveCourseIntroductionFragment_ViewBinding<T extends LiveCourseIntroductionFragment> implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  protected T target;

  private View view2131756189;

  private View view2131755640;

  private View view2131755569;

  private View view2131756196;

  private View view2131756194;

  private View view2131756191;

  @UiThread
  public LiveCourseIntroductionFragment_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    view2131756189 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicks, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131755640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSeriesName = Utils.findRequiredViewAsType(source, R.id.tv_series_name, "field 'tvSeriesName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCourseDetail = Utils.findRequiredViewAsType(source, R.id.tv_course_detail, "field 'tvCourseDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reservation, "field 'tvReservation' and method 'onViewClicked'");
    target.tvReservation = Utils.castView(view, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    view2131755569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now_buy, "field 'tvNowBuy' and method 'onViewClicked'");
    target.tvNowBuy = Utils.castView(view, R.id.tv_now_buy, "field 'tvNowBuy'", TextView.class);
    view2131756196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    // Suggest and reward views have no field in the fragment; only their click listener is kept.
    view = Utils.findRequiredView(source, R.id.tv_suggest, "method 'onViewClicked'");
    view2131756194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_money, "method 'onViewClicked'");
    view2131756191 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFollow = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvFans = null;
    target.tvTitle = null;
    target.tvSeriesName = null;
    target.tvMoney = null;
    target.tvCourseDetail = null;
    target.tvReservation = null;
    target.tvNowBuy = null;
    target.llBuy = null;

    // The listeners capture target, so they are removed here to stop the views from keeping the
    // fragment reachable.
    view2131756189.setOnClickListener(null);
    view2131756189 = null;
    view2131755640.setOnClickListener(null);
    view2131755640 = null;
    view2131755569.setOnClickListener(null);
    view2131755569 = null;
    view2131756196.setOnClickListener(null);
    view2131756196 = null;
    view2131756194.setOnClickListener(null);
    view2131756194 = null;
    view2131756191.setOnClickListener(null);
    view2131756191 = null;

    // Cleared last, so the null check at the start catches any later call.
    this.target = null;
  }
}
