/*
 * Binds the course fragment's views from a layout root to fields on the fragment, and routes
 * clicks from eight of them to the fragment's single onViewClicked handler. The constructor finds
 * each view by resource id, casts it to the field's type, and keeps its own reference to each
 * clickable view so its listener can be removed later. unbind undoes all of this in order: it
 * clears the fragment's fields, detaches the listeners, and finally drops the target, so it can
 * succeed only once per binding.
 */
package com.core.sxtx.zsw.course.fragment;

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
import com.ruffian.library.widget.RTextView;

public class CourseFragment_ViewBinding<T extends CourseFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value is how unbind detects a
   * second call.
   */
  protected T target;

  /**
   * The clickable views are held here as well as in the fragment's fields, so unbind can still
   * reach them to remove listeners after those fields have been nulled.
   */
  private View viewIvSong;

  private View viewIvZan;

  private View viewIvCollect;

  private View viewIvTeacherHead;

  private View viewIvAttention;

  private View viewIvDs;

  private View viewRtvAddCart;

  private View viewTvBuyNow;

  @UiThread
  public CourseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    // Views that get both a field and a click handler are found first and cast second, so the same
    // View object can be stored in the private field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_song, "field 'ivSong' and method 'onViewClicked'");
    target.ivSong = Utils.castView(view, R.id.iv_song, "field 'ivSong'", ImageView.class);
    viewIvSong = view;
    // Butterknife's debouncing listener drops a click that arrives before the previous click has
    // been processed, which keeps double taps from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method with the clicked view, so the fragment has to
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onViewClicked'");
    target.ivZan = Utils.castView(view, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    viewIvZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views use a single typed lookup and get no listener and no private reference.
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    viewIvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.ivWatch = Utils.findRequiredViewAsType(source, R.id.iv_watch, "field 'ivWatch'", ImageView.class);
    target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tvWatchNum'", TextView.class);
    target.ivFree = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'ivFree'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llNoBuy = Utils.findRequiredViewAsType(source, R.id.ll_no_buy, "field 'llNoBuy'", LinearLayout.class);
    target.tvCourseLimit = Utils.findRequiredViewAsType(source, R.id.tv_course_limit, "field 'tvCourseLimit'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.tvCourseLimitDes = Utils.findRequiredViewAsType(source, R.id.tv_course_limit_des, "field 'tvCourseLimitDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_teacher_head, "field 'ivTeacherHead' and method 'onViewClicked'");
    target.ivTeacherHead = Utils.castView(view, R.id.iv_teacher_head, "field 'ivTeacherHead'", ImageView.class);
    viewIvTeacherHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'onViewClicked'");
    target.ivAttention = Utils.castView(view, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    viewIvAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ds, "field 'ivDs' and method 'onViewClicked'");
    target.ivDs = Utils.castView(view, R.id.iv_ds, "field 'ivDs'", ImageView.class);
    viewIvDs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvCourseItem = Utils.findRequiredViewAsType(source, R.id.rv_course_item, "field 'rvCourseItem'", RecyclerView.class);
    target.rvCourseRecommend = Utils.findRequiredViewAsType(source, R.id.rv_course_recommend, "field 'rvCourseRecommend'", RecyclerView.class);
    target.tvTeacherSecond = Utils.findRequiredViewAsType(source, R.id.tv_teacher_second, "field 'tvTeacherSecond'", TextView.class);
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_add_cart, "field 'rtvAddCart' and method 'onViewClicked'");
    // Cast to the library's RTextView; the layout must declare that class for this id or the cast
    // check fails.
    target.rtvAddCart = Utils.castView(view, R.id.rtv_add_cart, "field 'rtvAddCart'", RTextView.class);
    viewRtvAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    viewTvBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvTeacherJob = Utils.findRequiredViewAsType(source, R.id.tv_teacher_job, "field 'tvTeacherJob'", TextView.class);
    target.tvCourseDes = Utils.findRequiredViewAsType(source, R.id.tv_course_des, "field 'tvCourseDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time is rejected here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field means the fragment stops referencing views that belong to a
    // destroyed layout.
    target.tvCourseName = null;
    target.ivSong = null;
    target.ivZan = null;
    target.tvZanNum = null;
    target.ivCollect = null;
    target.tvCollectNum = null;
    target.ivWatch = null;
    target.tvWatchNum = null;
    target.ivFree = null;
    target.tvPrice = null;
    target.llNoBuy = null;
    target.tvCourseLimit = null;
    target.llBuy = null;
    target.tvCourseLimitDes = null;
    target.ivTeacherHead = null;
    target.tvTeacherName = null;
    target.ivAttention = null;
    target.ivDs = null;
    target.rvCourseItem = null;
    target.rvCourseRecommend = null;
    target.tvTeacherSecond = null;
    target.rvTeacher = null;
    target.rtvAddCart = null;
    target.tvBuyNow = null;
    target.llBottom = null;
    target.tvTeacherJob = null;
    target.tvCourseDes = null;

    // Each listener captures the fragment, so removing it breaks the reference from the view back
    // to the fragment; the view must still be non-null here, which holds because unbind can pass
    // the check at the top only once.
    viewIvSong.setOnClickListener(null);
    viewIvSong = null;
    viewIvZan.setOnClickListener(null);
    viewIvZan = null;
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
    viewIvTeacherHead.setOnClickListener(null);
    viewIvTeacherHead = null;
    viewIvAttention.setOnClickListener(null);
    viewIvAttention = null;
    viewIvDs.setOnClickListener(null);
    viewIvDs = null;
    viewRtvAddCart.setOnClickListener(null);
    viewRtvAddCart = null;
    viewTvBuyNow.setOnClickListener(null);
    viewTvBuyNow = null;

    // Cleared last, after all the work above, so the guard at the top only trips once unbinding
    // has actually finished.
    this.target = null;
  }
}
