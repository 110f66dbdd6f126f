/*
 * Butter Knife binding that looks up the three required views of MyLevelActivity in the given
 * source view and assigns them to the activity's fields, then clears those fields on unbind. A
 * missing or wrongly typed view makes the constructor fail.
 */
package com.core.sxtx.zsw.level;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.vondear.rxtools.view.waveview.RxWaveView;

public class MyLevelActivity_ViewBinding<T extends MyLevelActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyLevelActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", RxWaveView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvLevelDes = Utils.findRequiredViewAsType(source, R.id.tv_level_des, "field 'tvLevelDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.waveView = null;
    target.tvLevel = null;
    target.tvLevelDes = null;

    this.target = null;
  }
}
