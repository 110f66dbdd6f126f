/*
 * Binds the comment panel's views from a layout into a CoursePLFragment's fields and wires two
 * click handlers. The constructor looks up each view by ID under the given root and assigns it to
 * the matching target field. The close icon and the main comment item also get debounced click
 * listeners that forward to the fragment's onViewClicked. unbind nulls every field, removes both
 * listeners and clears the target, so it can be called only once per binding.
 */
package com.core.sxtx.zsw.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.common.widget.InputView;
import com.ruffian.library.widget.RLinearLayout;

/**
 * The type parameter lets the same binding serve any subclass of CoursePLFragment, which inherits
 * these fields and onViewClicked.
 */
public class CoursePLFragment_ViewBinding<T extends CoursePLFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as a sign the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Kept here as well as in the target's field so unbind can still remove the listener after
   * nulling ivClose.
   */
  private View ivCloseView;

  private View llPlItemMainView;

  @UiThread
  public CoursePLFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent under source or the view is not of the given class;
    // the quoted field text appears only in that error message.
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", InputView.class);
    target.tvCommentType = Utils.findRequiredViewAsType(source, R.id.tv_comment_type, "field 'tvCommentType'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.txtNick = Utils.findRequiredViewAsType(source, R.id.txt_nick, "field 'txtNick'", TextView.class);
    target.txtToNick = Utils.findRequiredViewAsType(source, R.id.txt_to_nick, "field 'txtToNick'", TextView.class);
    target.llToNick = Utils.findRequiredViewAsType(source, R.id.ll_to_nick, "field 'llToNick'", LinearLayout.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TextView.class);
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtPl = Utils.findRequiredViewAsType(source, R.id.txt_pl, "field 'txtPl'", TextView.class);
    target.llPl = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'llPl'", RLinearLayout.class);
    target.llCenterHuifu = Utils.findRequiredViewAsType(source, R.id.ll_center_huifu, "field 'llCenterHuifu'", LinearLayout.class);
    target.rvPlDetail = Utils.findRequiredViewAsType(source, R.id.rv_pl_detail, "field 'rvPlDetail'", RecyclerView.class);
    target.llPlDetail = Utils.findRequiredViewAsType(source, R.id.ll_pl_detail, "field 'llPlDetail'", LinearLayout.class);
    View view;
    // The view is fetched once and then cast, so the same instance becomes both the field and the
    // owner of the click listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops rapid repeat clicks. Both listeners call the same
    // onViewClicked, so the fragment must tell the two apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLayoutPl = Utils.findRequiredViewAsType(source, R.id.rl_layout_pl, "field 'rlLayoutPl'", RelativeLayout.class);
    // Same pattern as the close icon, with a separate saved reference so each listener can be
    // removed on its own.
    view = Utils.findRequiredView(source, R.id.ll_pl_item_main, "field 'llPlItemMain' and method 'onViewClicked'");
    target.llPlItemMain = Utils.castView(view, R.id.ll_pl_item_main, "field 'llPlItemMain'", LinearLayout.class);
    llPlItemMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check with a null target and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCommentNum = null;
    target.rvComment = null;
    target.inputView = null;
    target.tvCommentType = null;
    target.ivHead = null;
    target.txtNick = null;
    target.txtToNick = null;
    target.llToNick = null;
    target.txtContent = null;
    target.ivVoice = null;
    target.txtDuration = null;
    target.rlVoice = null;
    target.txtTime = null;
    target.txtPl = null;
    target.llPl = null;
    target.llCenterHuifu = null;
    target.rvPlDetail = null;
    target.llPlDetail = null;
    target.ivClose = null;
    target.rlLayoutPl = null;
    target.llPlItemMain = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llPlItemMainView.setOnClickListener(null);
    llPlItemMainView = null;

    // Clearing the target last makes any later unbind call fail at the null check above.
    this.target = null;
  }
}
