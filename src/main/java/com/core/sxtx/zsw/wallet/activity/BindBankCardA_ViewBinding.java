/*
 * Looks up BindBankCardA's five input fields and its confirm view inside a source view and sends
 * confirm clicks to onViewClick. Unbind clears every field and the listener, and it can run only
 * once per binding.
 */
package com.core.sxtx.zsw.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class BindBankCardA_ViewBinding<T extends BindBankCardA> implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the confirm listener after the target's field is cleared.
   */
  private View bindCardSureView;

  @UiThread
  public BindBankCardA_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing from the
    // layout or the view is not an EditText.
    target.et_input_bank = Utils.findRequiredViewAsType(source, R.id.et_input_bank, "field 'et_input_bank'", EditText.class);
    target.et_input_name = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'et_input_name'", EditText.class);
    target.et_input_id = Utils.findRequiredViewAsType(source, R.id.et_input_id, "field 'et_input_id'", EditText.class);
    target.et_input_bank_number = Utils.findRequiredViewAsType(source, R.id.et_input_bank_number, "field 'et_input_bank_number'", EditText.class);
    target.et_input_phone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'et_input_phone'", EditText.class);
    // One lookup serves both the tv_bindCard_sure field and the click handler; castView then
    // checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_bindCard_sure, "field 'tv_bindCard_sure' and method 'onViewClick'");
    target.tv_bindCard_sure = Utils.castView(view, R.id.tv_bindCard_sure, "field 'tv_bindCard_sure'", TextView.class);
    bindCardSureView = view;
    // The debouncing listener ignores a quick second tap, so one burst of taps sends a single bind
    // or update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_input_bank = null;
    target.et_input_name = null;
    target.et_input_id = null;
    target.et_input_bank_number = null;
    target.et_input_phone = null;
    target.tv_bindCard_sure = null;

    // Removing the listener drops the anonymous class that refers to the activity.
    bindCardSureView.setOnClickListener(null);
    bindCardSureView = null;

    this.target = null;
  }
}
