/*
 * Wires the live room screen. The constructor looks up thirty-six views under source and assigns
 * them to the activity's fields. It then attaches click listeners to eight of them, and all eight
 * call the same onViewClicked, which tells them apart by the View passed in. Each clickable view
 * is also kept in its own numbered field so unbind can detach its listener later. unbind clears
 * the activity's fields, removes and drops the eight listeners, and then forgets the target;
 * calling it a second time throws.
 */
package com.core.sxtx.zsw.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import net.lucode.hackware.magicindicator.MagicIndicator;

import com.core.sxtx.zsw.R;

/**
 * Binds this screen's views by id and its click handlers.
 */
public class LiveZSTVActivity_ViewBinding<T extends LiveZSTVActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null at the end of unbind, which is how a second unbind
   * is detected.
   */
  protected T target;
  /**
   * view1 to view8 hold the clickable views in the order their listeners are attached (rl_back,
   * iv_live_share, iv_live_zan, iv_head, tv_reservation, iv_close, bt_confirm, rl_history_live),
   * so unbind can reach them without going through the target.
   */
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;
  private View view7;
  private View view8;

  @UiThread
  public LiveZSTVActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A local that is reused for each click lookup and then copied into its numbered field.
    View view;
    // Each lookup fails with its quoted description when the id is missing from source, so every
    // id listed here must exist in the layout the activity inflates.
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.niceVideoPlayer, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.llLiveFeedBack = Utils.findRequiredViewAsType(source, R.id.ll_live_feed_back, "field 'llLiveFeedBack'", LinearLayout.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.rlCountDown = Utils.findRequiredViewAsType(source, R.id.rl_count_down, "field 'rlCountDown'", RelativeLayout.class);
    target.rlLiveOver = Utils.findRequiredViewAsType(source, R.id.rl_live_over, "field 'rlLiveOver'", RelativeLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.ivLiveZan = Utils.findRequiredViewAsType(source, R.id.iv_live_zan, "field 'ivLiveZan'", ImageView.class);
    target.ivLiveShare = Utils.findRequiredViewAsType(source, R.id.iv_live_share, "field 'ivLiveShare'", ImageView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.tvCountSize = Utils.findRequiredViewAsType(source, R.id.tv_count_size, "field 'tvCountSize'", TextView.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.miLiveMsg = Utils.findRequiredViewAsType(source, R.id.mi_live_msg, "field 'miLiveMsg'", MagicIndicator.class);
    target.vpLivesMsg = Utils.findRequiredViewAsType(source, R.id.vp_lives_msg, "field 'vpLivesMsg'", ViewPager.class);
    target.tvReservation = Utils.findRequiredViewAsType(source, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    target.tvReservationPerson = Utils.findRequiredViewAsType(source, R.id.tv_reservation_person, "field 'tvReservationPerson'", TextView.class);
    target.ivLiveOver = Utils.findRequiredViewAsType(source, R.id.iv_live_over, "field 'ivLiveOver'", ImageView.class);
    target.llLiveOver = Utils.findRequiredViewAsType(source, R.id.ll_live_over, "field 'llLiveOver'", LinearLayout.class);
    target.ivLiveNoOpen = Utils.findRequiredViewAsType(source, R.id.iv_live_no_open, "field 'ivLiveNoOpen'", ImageView.class);
    target.tvAboutToStart = Utils.findRequiredViewAsType(source, R.id.tv_about_to_start, "field 'tvAboutToStart'", TextView.class);
    target.llTimeCountDown = Utils.findRequiredViewAsType(source, R.id.ll_time_count_down, "field 'llTimeCountDown'", LinearLayout.class);
    target.tvTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_time_day, "field 'tvTimeDay'", TextView.class);
    target.tvTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_time_hour, "field 'tvTimeHour'", TextView.class);
    target.tvTimeMin = Utils.findRequiredViewAsType(source, R.id.tv_time_min, "field 'tvTimeMin'", TextView.class);
    target.tvTimeS = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tvTimeS'", TextView.class);
    target.rlLiveContainer = Utils.findRequiredViewAsType(source, R.id.rl_live_container, "field 'rlLiveContainer'", RelativeLayout.class);
    target.rlHistoryLive = Utils.findRequiredViewAsType(source, R.id.rl_history_live, "field 'rlHistoryLive'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llTalkContent = Utils.findRequiredViewAsType(source, R.id.ll_talk_content, "field 'llTalkContent'", LinearLayout.class);
    // Field assignment ends here; the click wiring below looks some of the same ids up again.
    target.rvHistoryLive = Utils.findRequiredViewAsType(source, R.id.rv_history_live, "field 'rvHistoryLive'", RecyclerView.class);
    // rl_back is looked up a second time as a plain View; it is the same view already held in
    // rlBack, and this lookup only serves the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view1 = view;
    // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled after
    // the previous one, across all views bound this way, and otherwise forwards it to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view along so the single onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // iv_live_share is also the ivLiveShare field; this second lookup exists only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_live_share, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_live_zan, already bound to ivLiveZan, gets the same shared handler.
    view = Utils.findRequiredView(source, R.id.iv_live_zan, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_head doubles as ivHead and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_head, "method 'onViewClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_reservation is both the tvReservation field and a click target that goes to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_reservation, "method 'onViewClicked'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_close, already held in ivClose, routes its taps to onViewClicked as well.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_confirm is bound to btConfirm above and is wired here as a click target too.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_history_live, also held in rlHistoryLive, is the last of the eight listeners and fills
    // view8.
    view = Utils.findRequiredView(source, R.id.rl_history_live, "method 'onViewClicked'");
    view8 = view;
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
    // The target is null only once a previous unbind has finished, so repeating the call throws
    // instead of failing later on a null listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared in the same order they were assigned, so the activity keeps no
    // references to the views.
    target.niceVideoPlayer = null;
    target.llLiveFeedBack = null;
    target.tvLiveTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvSex = null;
    target.rlCountDown = null;
    target.rlLiveOver = null;
    target.rlBack = null;
    target.tvFollow = null;
    target.ivLiveZan = null;
    target.ivLiveShare = null;
    target.tvBuyNum = null;
    target.tvPersonNum = null;
    target.etFeedback = null;
    target.tvCountSize = null;
    target.btConfirm = null;
    target.tvPrice = null;
    target.miLiveMsg = null;
    target.vpLivesMsg = null;
    target.tvReservation = null;
    target.tvReservationPerson = null;
    target.ivLiveOver = null;
    target.llLiveOver = null;
    target.ivLiveNoOpen = null;
    target.tvAboutToStart = null;
    target.llTimeCountDown = null;
    target.tvTimeDay = null;
    target.tvTimeHour = null;
    target.tvTimeMin = null;
    target.tvTimeS = null;
    target.rlLiveContainer = null;
    target.rlHistoryLive = null;
    target.ivClose = null;
    target.llTalkContent = null;
    target.rvHistoryLive = null;
    // Each listener is removed before its field is nulled, because once the reference is gone the
    // listener could no longer be detached.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;

    // Cleared last so the guard at the top fires on any later call.
    this.target = null;
  }
}
