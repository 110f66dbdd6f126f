/*
 * Sets MessageActivity's indicator and pager fields from the source view by id.
 * findRequiredViewAsType fails if either view is missing or of another type. unbind nulls both
 * fields and the target.
 */
package com.core.sxtx.zsw.my.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tablayoutView = Utils.findRequiredViewAsType(source, R.id.tablayout_view, "field 'tablayoutView'", MagicIndicator.class);
    target.messageViewpag = Utils.findRequiredViewAsType(source, R.id.message_viewpag, "field 'messageViewpag'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablayoutView = null;
    target.messageViewpag = null;

    this.target = null;
  }
}
