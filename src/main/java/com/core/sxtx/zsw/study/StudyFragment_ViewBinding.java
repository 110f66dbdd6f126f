/*
 * Connects StudyFragment's view fields and click handlers to a root view and disconnects them
 * later. The constructor looks up each required view by id, casts it to the field's type and
 * stores it on the target. It also gives the search and cart views debouncing click listeners that
 * forward to onViewClicked, and keeps those two views so unbind can detach the listeners. unbind
 * nulls every bound field and listener, and a second call throws.
 */
package com.core.sxtx.zsw.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.ruffian.library.widget.RTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Provides Controller for a view hierarchy.
 */
public class StudyFragment_ViewBinding<T extends StudyFragment> implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it, which guards against a second unbind.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view2131756242;

  private View view2131756241;

  @UiThread
  public StudyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view has the wrong type.
    target.tablayoutView = Utils.findRequiredViewAsType(source, R.id.tablayout_view, "field 'tablayoutView'", MagicIndicator.class);
    target.studyViewpag = Utils.findRequiredViewAsType(source, R.id.study_viewpag, "field 'studyViewpag'", ViewPager.class);
    target.menuLine = Utils.findRequiredViewAsType(source, R.id.menu_line, "field 'menuLine'", RadioGroup.class);
    target.videoRadio = Utils.findRequiredViewAsType(source, R.id.video_radio, "field 'videoRadio'", RadioButton.class);
    target.rtvCartSize = Utils.findRequiredViewAsType(source, R.id.rtv_cart_size, "field 'rtvCartSize'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.search_img, "method 'onViewClicked'");
    view2131756242 = view;
    // Debouncing drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_shopcar, "method 'onViewClicked'");
    view2131756241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablayoutView = null;
    target.studyViewpag = null;
    target.menuLine = null;
    target.videoRadio = null;
    target.rtvCartSize = null;

    // Removing the listeners ends the listeners' hold on the target once it is released.
    view2131756242.setOnClickListener(null);
    view2131756242 = null;
    view2131756241.setOnClickListener(null);
    view2131756241 = null;

    this.target = null;
  }
}
