/*
 * Holds a PlAdapter target and fills its six view fields from a source view. Each id is looked up
 * with findRequiredViewAsType, which checks that it exists and has the given type. unbind nulls
 * those fields and drops the target. After that, a second unbind throws IllegalStateException.
 */
package com.core.sxtx.zsw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class PlAdapter_ViewBinding<T extends PlAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public PlAdapter_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing or of the wrong
    // type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.txtNick = Utils.findRequiredViewAsType(source, R.id.txt_nick, "field 'txtNick'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtPl = Utils.findRequiredViewAsType(source, R.id.txt_pl, "field 'txtPl'", TextView.class);
    target.llPl = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'llPl'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The cleared target doubles as an already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.txtNick = null;
    target.txtContent = null;
    target.txtTime = null;
    target.txtPl = null;
    target.llPl = null;

    // Dropping the target makes any later unbind call fail at the check above.
    this.target = null;
  }
}
