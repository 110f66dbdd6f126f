/*
 * Connects the fields and click handler of HomeNewFragment to its layout. The constructor looks up
 * the list, the cart badge and the refresh layout and assigns them, then routes taps on the search
 * icon, the title and the shop icon to onViewClick through debouncing listeners. unbind reverses
 * this by nulling the fields and removing the listeners, and can run only once.
 */
package com.core.sxtx.zsw.home.frgment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.ruffian.library.widget.RTextView;

public class HomeNewFragment_ViewBinding<T extends HomeNewFragment> implements Unbinder {
  protected T target;

  private View ivSearchView;

  private View tvTitleView;

  private View ivShopView;

  @UiThread
  public HomeNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.recycler_course = Utils.findRequiredViewAsType(source, R.id.recycler_live, "field 'recycler_course'", RecyclerView.class);
    target.rtvCartSize = Utils.findRequiredViewAsType(source, R.id.rtv_cart_size, "field 'rtvCartSize'", RTextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClick'");
    ivSearchView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap opens one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClick'");
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop, "method 'onViewClick'");
    ivShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_course = null;
    target.rtvCartSize = null;
    target.swipeRefresh = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivShopView.setOnClickListener(null);
    ivShopView = null;

    this.target = null;
  }
}
