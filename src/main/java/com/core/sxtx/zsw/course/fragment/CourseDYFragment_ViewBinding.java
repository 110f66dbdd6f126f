/*
 * Connects CourseDYFragment's annotated fields to the views with matching ids in the inflated
 * layout, and sends clicks on tv_comment_num and iv_close to onViewClicked. The constructor looks
 * up and assigns every field and installs both listeners. unbind nulls the fields, removes the
 * listeners and clears target, so only the first call succeeds. The fragment keeps this object as
 * the Unbinder returned by ButterKnife.bind and calls unbind in onDestroyView.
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
import com.ruffian.library.widget.RTextView;

public class CourseDYFragment_ViewBinding<T extends CourseDYFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_comment_num view so that unbind can remove its listener.
   */
  private View view2131756468;

  /**
   * Holds the iv_close view for the same listener removal in unbind.
   */
  private View view2131756000;

  @UiThread
  public CourseDYFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onViewClicked'");
    target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    view2131756468 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the view is missing or is not of the given class.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", InputView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.txtNick = Utils.findRequiredViewAsType(source, R.id.txt_nick, "field 'txtNick'", TextView.class);
    target.ivIconQ = Utils.findRequiredViewAsType(source, R.id.iv_icon_q, "field 'ivIconQ'", RTextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtPl = Utils.findRequiredViewAsType(source, R.id.txt_pl, "field 'txtPl'", TextView.class);
    target.llPl = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'llPl'", RLinearLayout.class);
    target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnswerContent'", TextView.class);
    target.llAnswerDetail = Utils.findRequiredViewAsType(source, R.id.ll_answer_detail, "field 'llAnswerDetail'", LinearLayout.class);
    target.rlLayoutAnswer = Utils.findRequiredViewAsType(source, R.id.rl_layout_answer, "field 'rlLayoutAnswer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131756000 = view;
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
    // A second unbind fails here, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCommentNum = null;
    target.rvComment = null;
    target.inputView = null;
    target.tvAnswer = null;
    target.ivHead = null;
    target.txtNick = null;
    target.ivIconQ = null;
    target.txtContent = null;
    target.txtTime = null;
    target.txtPl = null;
    target.llPl = null;
    target.tvAnswerContent = null;
    target.llAnswerDetail = null;
    target.rlLayoutAnswer = null;
    target.ivClose = null;

    // Removing the listeners drops their references to target, so the views no longer hold on to
    // the fragment.
    view2131756468.setOnClickListener(null);
    view2131756468 = null;
    view2131756000.setOnClickListener(null);
    view2131756000 = null;

    this.target = null;
  }
}
