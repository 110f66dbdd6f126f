/*
 * The constructor finds the indicator and the pager under source and assigns them to the
 * activity's fields. Each lookup fails with its quoted description if the id is absent from the
 * layout. unbind nulls both fields and then drops the target.
 */
package com.core.sxtx.zsw.interaction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.lucode.hackware.magicindicator.MagicIndicator;

import com.core.sxtx.zsw.R;

/**
 * Binds this screen's views by id.
 */
public class InteractionActivity_ViewBinding<T extends InteractionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InteractionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after a finished unbind, so this guard makes repeated unbinding an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.magicIndicator = null;
    target.viewpager = null;

    this.target = null;
  }
}
