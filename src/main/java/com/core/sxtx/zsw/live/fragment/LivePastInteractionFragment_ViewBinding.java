/*
 * Wires LivePastInteractionFragment's views from an inflated layout and later removes that wiring.
 * The constructor looks up the list, the buy container and two text views by id and stores each on
 * the target. It routes clicks on both text views to the single onViewClicked(View) method. unbind
 * must follow, once, to clear all of it.
 */
package com.core.sxtx.zsw.live.fragment;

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

public class LivePastInteractionFragment_ViewBinding<T extends LivePastInteractionFragment> implements Unbinder {
  protected T target;

  private View tvReservationView;

  private View tvNowBuyView;

  @UiThread
  public LivePastInteractionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Both clickable views share onViewClicked, so the fragment tells them apart by the View it
    // receives. The view is kept here so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_reservation, "field 'tvReservation' and method 'onViewClicked'");
    target.tvReservation = Utils.castView(view, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    tvReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_now_buy, "field 'tvNowBuy' and method 'onViewClicked'");
    target.tvNowBuy = Utils.castView(view, R.id.tv_now_buy, "field 'tvNowBuy'", TextView.class);
    tvNowBuyView = view;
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
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvReservation = null;
    target.llBuy = null;
    target.tvNowBuy = null;

    // Removing the listeners drops their hold on target, which the anonymous listener classes
    // capture.
    tvReservationView.setOnClickListener(null);
    tvReservationView = null;
    tvNowBuyView.setOnClickListener(null);
    tvNowBuyView = null;

    this.target = null;
  }
}
