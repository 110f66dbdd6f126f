/*
 * Connects TypeActivity's three view fields to views in the given source and routes clicks on
 * type_right to onViewClicked; unbind reverses both, and can run only once.
 */
package com.core.sxtx.zsw.typecourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TypeActivity_ViewBinding<T extends TypeActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the listener it attached.
   */
  private View view2131755903;

  @UiThread
  public TypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    View view;
    // Looked up once and used both for the typeRight field and for the click listener; Butter
    // Knife throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.type_right, "field 'typeRight' and method 'onViewClicked'");
    target.typeRight = Utils.castView(view, R.id.type_right, "field 'typeRight'", ImageView.class);
    view2131755903 = view;
    // Butter Knife's debouncing listener drops a second click arriving in the same frame, so one
    // tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.magicIndicator = null;
    target.vp = null;
    target.typeRight = null;

    view2131755903.setOnClickListener(null);
    view2131755903 = null;

    this.target = null;
  }
}
