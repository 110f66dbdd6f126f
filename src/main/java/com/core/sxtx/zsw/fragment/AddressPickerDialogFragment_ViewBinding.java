/*
 * Connects the fragment's annotated view fields to the inflated layout and routes clicks on the
 * three tab containers to onViewClicked. The constructor looks up each view by id, casting where a
 * typed field needs it, and gives the province, city and district containers a debounced click
 * listener. unbind reverses all of this and may run only once.
 */
package com.core.sxtx.zsw.fragment;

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

public class AddressPickerDialogFragment_ViewBinding<T extends AddressPickerDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the tab containers that received click listeners, so unbind can detach them.
   */
  private View view2131755974;

  private View view2131755977;

  private View view2131755980;

  @UiThread
  public AddressPickerDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variant throw IllegalStateException naming the quoted field
    // when the id is missing from the layout; castView does the same when the view has the wrong
    // type.
    target.txtProvince = Utils.findRequiredViewAsType(source, R.id.txt_province, "field 'txtProvince'", TextView.class);
    target.vProvince = Utils.findRequiredView(source, R.id.v_province, "field 'vProvince'");
    view = Utils.findRequiredView(source, R.id.ll_province, "field 'llProvince' and method 'onViewClicked'");
    target.llProvince = Utils.castView(view, R.id.ll_province, "field 'llProvince'", LinearLayout.class);
    view2131755974 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been posted
    // through, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.vCity = Utils.findRequiredView(source, R.id.v_city, "field 'vCity'");
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    view2131755977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    target.vArea = Utils.findRequiredView(source, R.id.v_area, "field 'vArea'");
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    view2131755980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtProvince = null;
    target.vProvince = null;
    target.llProvince = null;
    target.txtCity = null;
    target.vCity = null;
    target.llCity = null;
    target.txtArea = null;
    target.vArea = null;
    target.llArea = null;
    target.llTop = null;
    target.txtTitle = null;
    target.rv = null;

    // Removing the listeners drops the references to the fragment that the views held through
    // them.
    view2131755974.setOnClickListener(null);
    view2131755974 = null;
    view2131755977.setOnClickListener(null);
    view2131755977 = null;
    view2131755980.setOnClickListener(null);
    view2131755980 = null;

    this.target = null;
  }
}
