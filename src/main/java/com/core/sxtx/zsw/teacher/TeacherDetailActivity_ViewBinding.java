/*
 * Finds each view the activity marks with @BindView in the inflated layout and stores it in the
 * activity's fields. It also routes clicks on the follow, tip and message views to onViewClicked.
 * The constructor does all the lookups, and unbind clears the fields and listeners again. Each
 * lookup throws if the id is missing or the view has the wrong type, and the error message names
 * the field.
 */
package com.core.sxtx.zsw.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TeacherDetailActivity_ViewBinding<T extends TeacherDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View careStateView;

  private View payTeacherView;

  private View messageTeacherView;

  @UiThread
  public TeacherDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the three clickable views, each of which needs both a field and a listener.
    View view;
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.niceVideoPlayer, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtElse = Utils.findRequiredViewAsType(source, R.id.txt_else, "field 'txtElse'", TextView.class);
    target.txtDomain = Utils.findRequiredViewAsType(source, R.id.txt_domain, "field 'txtDomain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.care_state, "field 'careState' and method 'onViewClicked'");
    target.careState = Utils.castView(view, R.id.care_state, "field 'careState'", TextView.class);
    careStateView = view;
    // ButterKnife's debouncing listener ignores a click that follows another before the next
    // frame, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_teacher, "field 'payTeacher' and method 'onViewClicked'");
    target.payTeacher = Utils.castView(view, R.id.pay_teacher, "field 'payTeacher'", ImageView.class);
    payTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_teacher, "field 'messageTeacher' and method 'onViewClicked'");
    target.messageTeacher = Utils.castView(view, R.id.message_teacher, "field 'messageTeacher'", ImageView.class);
    messageTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.teacherDetal = Utils.findRequiredViewAsType(source, R.id.teacher_detal, "field 'teacherDetal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind after the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.niceVideoPlayer = null;
    target.ivHead = null;
    target.txtName = null;
    target.txtElse = null;
    target.txtDomain = null;
    target.careState = null;
    target.payTeacher = null;
    target.messageTeacher = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.teacherDetal = null;

    // Removing the listeners drops their references to the activity.
    careStateView.setOnClickListener(null);
    careStateView = null;
    payTeacherView.setOnClickListener(null);
    payTeacherView = null;
    messageTeacherView.setOnClickListener(null);
    messageTeacherView = null;

    this.target = null;
  }
}
