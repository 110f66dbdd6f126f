/*
 * Looks up MessageSetActivity's two ToggleViews by id, failing if either is missing or of another
 * type, and clears them in unbind. No click handlers are set here; the activity adds its own state
 * listeners.
 */
package com.core.sxtx.zsw.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.vondear.rxtools.view.ToggleView;

public class MessageSetActivity_ViewBinding<T extends MessageSetActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageSetActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.pushSetSwitch = Utils.findRequiredViewAsType(source, R.id.push_set_switch, "field 'pushSetSwitch'", ToggleView.class);
    target.msgSetSwitch = Utils.findRequiredViewAsType(source, R.id.msg_set_switch, "field 'msgSetSwitch'", ToggleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.pushSetSwitch = null;
    target.msgSetSwitch = null;

    this.target = null;
  }
}
