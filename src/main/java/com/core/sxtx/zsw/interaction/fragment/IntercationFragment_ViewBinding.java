/*
 * Copies the rv and ipwInput views out of the inflated layout into the fragment's fields, failing
 * at once if either id is missing or has another type; unbind clears them again. The target is
 * kept so unbind can find it, and a second unbind throws.
 */
package com.core.sxtx.zsw.interaction.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.common.widget.InputView;

public class IntercationFragment_ViewBinding<T extends IntercationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IntercationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ipwInput = Utils.findRequiredViewAsType(source, R.id.ipw_input, "field 'ipwInput'", InputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.ipwInput = null;

    this.target = null;
  }
}
