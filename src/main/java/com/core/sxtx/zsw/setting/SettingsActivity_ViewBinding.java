/*
 * Connects SettingsActivity's layout to the activity. Three rows are stored in the tvLoginOut,
 * idSafe and ideaBack fields, and all seven rows send their clicks to onViewClicked. Every view
 * that gets a listener is also kept in a field, so unbind can remove that listener later. A
 * missing view, or one of the wrong type, makes the constructor throw with the field or method
 * named in the message. After unbind the activity fields are null, and a second unbind throws
 * IllegalStateException.
 */
package com.core.sxtx.zsw.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one clickable row from construction until unbind.
   */
  private View view2131755872;

  private View view2131755866;

  private View view2131755871;

  private View view2131755867;

  private View view2131755868;

  private View view2131755869;

  private View view2131755870;

  @UiThread
  public SettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; castView then checks that the view is a
    // TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    view2131755872 = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until a posted reset
    // runs on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_safe, "field 'idSafe' and method 'onViewClicked'");
    target.idSafe = Utils.castView(view, R.id.id_safe, "field 'idSafe'", RelativeLayout.class);
    view2131755866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.idea_back, "field 'ideaBack' and method 'onViewClicked'");
    target.ideaBack = Utils.castView(view, R.id.idea_back, "field 'ideaBack'", RelativeLayout.class);
    view2131755871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining rows have no field in the activity and are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.message_set, "method 'onViewClicked'");
    view2131755867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_update, "method 'onViewClicked'");
    view2131755868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onViewClicked'");
    view2131755869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_center, "method 'onViewClicked'");
    view2131755870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLoginOut = null;
    target.idSafe = null;
    target.ideaBack = null;

    // Removing each listener before dropping the view keeps later clicks from reaching an activity
    // whose bindings are gone.
    view2131755872.setOnClickListener(null);
    view2131755872 = null;
    view2131755866.setOnClickListener(null);
    view2131755866 = null;
    view2131755871.setOnClickListener(null);
    view2131755871 = null;
    view2131755867.setOnClickListener(null);
    view2131755867 = null;
    view2131755868.setOnClickListener(null);
    view2131755868 = null;
    view2131755869.setOnClickListener(null);
    view2131755869 = null;
    view2131755870.setOnClickListener(null);
    view2131755870 = null;

    // Nulling target marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
