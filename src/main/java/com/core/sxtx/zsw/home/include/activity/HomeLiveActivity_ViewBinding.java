/*
 * Wires the activity's view fields to their layout views by id and routes clicks on the cover
 * image to onViewClick. The constructor must run before any of those fields are read. unbind
 * reverses it by nulling every field and removing the click listener, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.core.sxtx.zsw.home.include.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeLiveActivity_ViewBinding<T extends HomeLiveActivity> implements Unbinder {
  protected T target;

  private View ivLiveCoverView;

  @UiThread
  public HomeLiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, so every listed view must exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.iv_live_cover, "field 'ivLiveCover' and method 'onViewClick'");
    target.ivLiveCover = Utils.castView(view, R.id.iv_live_cover, "field 'ivLiveCover'", ImageView.class);
    // Kept so unbind can still remove the listener after target.ivLiveCover has been nulled.
    ivLiveCoverView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap opens the detail screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
    target.tvReservation = Utils.findRequiredViewAsType(source, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    // Bound as a plain View with no cast; requestLiveRecommend hides it together with the header.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLiveCover = null;
    target.tvCourseName = null;
    target.tvCourseTime = null;
    target.tvLiveStatus = null;
    target.tvReservation = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.rlTime = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinutes = null;
    target.tvSecond = null;
    target.view = null;
    target.rl_header = null;

    // The listener is removed through the saved reference after the fields are cleared.
    ivLiveCoverView.setOnClickListener(null);
    ivLiveCoverView = null;

    this.target = null;
  }
}
