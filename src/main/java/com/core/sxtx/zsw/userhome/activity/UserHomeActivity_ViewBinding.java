/*
 * Connects UserHomeActivity's view fields to the views with matching ids under a source view, and
 * routes clicks on the four tile containers to its onViewClicked. The constructor looks up each id
 * as a required view. It keeps every clickable container in its own field so unbind can later
 * remove the listener. unbind clears all target fields and listeners and then drops the target, so
 * one binding can be unbound only once.
 */
package com.core.sxtx.zsw.userhome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class UserHomeActivity_ViewBinding<T extends UserHomeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three fields
   * below.
   */
  private View myCourseClickView;

  private View myRecommendClickView;

  private View myAttentionClickView;

  private View myFansClickView;

  @UiThread
  public UserHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has another type, instead of leaving the field null.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvMyCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_my_course_num, "field 'tvMyCourseNum'", TextView.class);
    // The container is found once as a plain View for the listener and then cast for the field;
    // the description names both the field and the click method for error messages.
    view = Utils.findRequiredView(source, R.id.ll_my_course, "field 'llMyCourse' and method 'onViewClicked'");
    target.llMyCourse = Utils.castView(view, R.id.ll_my_course, "field 'llMyCourse'", LinearLayout.class);
    myCourseClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyRecommendNum = Utils.findRequiredViewAsType(source, R.id.tv_my_recommend_num, "field 'tvMyRecommendNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_recommend, "field 'llMyRecommend' and method 'onViewClicked'");
    target.llMyRecommend = Utils.castView(view, R.id.ll_my_recommend, "field 'llMyRecommend'", LinearLayout.class);
    myRecommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_my_attention_num, "field 'tvMyAttentionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_attention, "field 'llMyAttention' and method 'onViewClicked'");
    target.llMyAttention = Utils.castView(view, R.id.ll_my_attention, "field 'llMyAttention'", LinearLayout.class);
    myAttentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyFansNum = Utils.findRequiredViewAsType(source, R.id.tv_my_fans_num, "field 'tvMyFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_fans, "field 'llMyFans' and method 'onViewClicked'");
    target.llMyFans = Utils.castView(view, R.id.ll_my_fans, "field 'llMyFans'", LinearLayout.class);
    myFansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSystemMsg = Utils.findRequiredViewAsType(source, R.id.rv_system_msg, "field 'rvSystemMsg'", RecyclerView.class);
    // This field is typed as a plain View, so no cast is needed.
    target.viewFansLine = Utils.findRequiredView(source, R.id.view_fans_line, "field 'viewFansLine'");
    target.ivUserHomeBg = Utils.findRequiredViewAsType(source, R.id.iv_user_home_bg, "field 'ivUserHomeBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of touching the
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvNickName = null;
    target.tvLevel = null;
    target.tvAttention = null;
    target.tvFans = null;
    target.tvMyCourseNum = null;
    target.llMyCourse = null;
    target.tvMyRecommendNum = null;
    target.llMyRecommend = null;
    target.tvMyAttentionNum = null;
    target.llMyAttention = null;
    target.tvMyFansNum = null;
    target.llMyFans = null;
    target.rvSystemMsg = null;
    target.viewFansLine = null;
    target.ivUserHomeBg = null;

    // Removing each listener drops the anonymous listener that refers to the target, so the views
    // no longer reach the activity through it.
    myCourseClickView.setOnClickListener(null);
    myCourseClickView = null;
    myRecommendClickView.setOnClickListener(null);
    myRecommendClickView = null;
    myAttentionClickView.setOnClickListener(null);
    myAttentionClickView = null;
    myFansClickView.setOnClickListener(null);
    myFansClickView = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
