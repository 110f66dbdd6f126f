/*
 * Wires the views of an inflated layout into a MyFragment instance and later releases them. The
 * constructor looks up each required view id under the given root and casts it to the field's
 * declared type. It stores each result on the target, and for fifteen of them it also installs a
 * click listener that forwards to target.onViewClicked. Views that carry a listener are also kept
 * in private fields so that unbind can detach those listeners later. The constructor runs once on
 * the UI thread after the layout exists; unbind may then run once, nulling every bound field and
 * finally this binder's reference to the target.
 */
package com.core.sxtx.zsw.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.vondear.rxtools.view.CircleImageView;

/**
 * Implementing Unbinder makes unbind the teardown entry point; the bound type T may be MyFragment
 * or any subclass of it.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value here is how unbind
   * detects a second call.
   */
  protected T target;

  /**
   * Each View field below holds the same object that was assigned to a clickable target field,
   * kept here so unbind can still remove its listener after the target's field has been nulled.
   */
  private View ivHeadImageView;

  private View setRelateView;

  private View myMessageView;

  private View personalMainView;

  private View couponMainView;

  private View questionansowView;

  private View walletMainView;

  private View vipMainView;

  private View orderMainRealteView;

  private View goLoginView;

  private View changeImageView;

  private View llIntegralView;

  private View llZskouView;

  private View openVipView;

  private View tvChangeHostView;

  /**
   * Runs on the UI thread because it reads views and sets listeners. source is the root to search,
   * and every id below must be present under it, otherwise the lookup fails and the description
   * string names the field and method that could not be bound.
   */
  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For clickable fields the raw View is fetched first so it can both be cast into the field and
    // kept for listener registration; the combined description covers both uses in any failure
    // message.
    view = Utils.findRequiredView(source, R.id.iv_head_image, "field 'ivHeadImage' and method 'onViewClicked'");
    // castView checks the found view against CircleImageView and reports the field name if the
    // layout holds a different widget type under this id.
    target.ivHeadImage = Utils.castView(view, R.id.iv_head_image, "field 'ivHeadImage'", CircleImageView.class);
    ivHeadImageView = view;
    // The debouncing listener suppresses a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked only once. Every clickable view shares
    // this same target method and passes itself as the argument, so the handler has to tell them
    // apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Fields without a listener use the one-step lookup that finds and casts together; no View
    // reference is kept for them because unbind only needs to null the target field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_host, "field 'tvChangeHost' and method 'onViewClicked'");
    target.tvChangeHost = Utils.castView(view, R.id.tv_change_host, "field 'tvChangeHost'", TextView.class);
    tvChangeHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mySrl is bound as a SwipeRefreshLayout; no refresh or click listener is attached to it here.
    target.mySrl = Utils.findRequiredViewAsType(source, R.id.my_srl, "field 'mySrl'", SwipeRefreshLayout.class);
    target.haveMessage = Utils.findRequiredViewAsType(source, R.id.have_message, "field 'haveMessage'", ImageView.class);
    target.haveNewSetting = Utils.findRequiredViewAsType(source, R.id.have_new_setting, "field 'haveNewSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.set_relate, "field 'setRelate' and method 'onViewClicked'");
    target.setRelate = Utils.castView(view, R.id.set_relate, "field 'setRelate'", RelativeLayout.class);
    setRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_message, "field 'myMessage' and method 'onViewClicked'");
    target.myMessage = Utils.castView(view, R.id.my_message, "field 'myMessage'", ImageView.class);
    myMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_main, "field 'personalMain' and method 'onViewClicked'");
    target.personalMain = Utils.castView(view, R.id.personal_main, "field 'personalMain'", RelativeLayout.class);
    personalMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_main, "field 'couponMain' and method 'onViewClicked'");
    target.couponMain = Utils.castView(view, R.id.coupon_main, "field 'couponMain'", RelativeLayout.class);
    couponMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.questionansow, "field 'questionansow' and method 'onViewClicked'");
    target.questionansow = Utils.castView(view, R.id.questionansow, "field 'questionansow'", RelativeLayout.class);
    questionansowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_main, "field 'walletMain' and method 'onViewClicked'");
    target.walletMain = Utils.castView(view, R.id.wallet_main, "field 'walletMain'", RelativeLayout.class);
    walletMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_main, "field 'vipMain' and method 'onViewClicked'");
    target.vipMain = Utils.castView(view, R.id.vip_main, "field 'vipMain'", RelativeLayout.class);
    vipMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_main_realte, "field 'orderMainRealte' and method 'onViewClicked'");
    target.orderMainRealte = Utils.castView(view, R.id.order_main_realte, "field 'orderMainRealte'", RelativeLayout.class);
    orderMainRealteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name userInfoLin differs from the layout id user_info; the description string uses
    // the field name so a failure points at the Java field.
    target.userInfoLin = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfoLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.go_login, "field 'goLogin' and method 'onViewClicked'");
    target.goLogin = Utils.castView(view, R.id.go_login, "field 'goLogin'", TextView.class);
    goLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.zskNum = Utils.findRequiredViewAsType(source, R.id.zsk_num, "field 'zskNum'", TextView.class);
    target.jfNum = Utils.findRequiredViewAsType(source, R.id.jf_num, "field 'jfNum'", TextView.class);
    target.mySetting11 = Utils.findRequiredViewAsType(source, R.id.my_setting11, "field 'mySetting11'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.change_image, "field 'changeImage' and method 'onViewClicked'");
    target.changeImage = Utils.castView(view, R.id.change_image, "field 'changeImage'", ImageView.class);
    changeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zskou, "field 'llZskou' and method 'onViewClicked'");
    target.llZskou = Utils.castView(view, R.id.ll_zskou, "field 'llZskou'", LinearLayout.class);
    llZskouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vipDate = Utils.findRequiredViewAsType(source, R.id.vip_date, "field 'vipDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_vip, "field 'openVip' and method 'onViewClicked'");
    target.openVip = Utils.castView(view, R.id.open_vip, "field 'openVip'", TextView.class);
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // haveNewMsg is stored as a plain View with no cast, so any widget type under that id is
    // accepted.
    target.haveNewMsg = Utils.findRequiredView(source, R.id.have_new_msg, "field 'haveNewMsg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws here instead of reaching the listener
    // fields, which the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields first drops the fragment's strong references to the view tree so
    // those views can be collected once the hierarchy is discarded.
    target.ivHeadImage = null;
    target.tvName = null;
    target.tvChangeHost = null;
    target.mySrl = null;
    target.haveMessage = null;
    target.haveNewSetting = null;
    target.setRelate = null;
    target.myMessage = null;
    target.tvLv = null;
    target.personalMain = null;
    target.couponMain = null;
    target.questionansow = null;
    target.walletMain = null;
    target.vipMain = null;
    target.orderMainRealte = null;
    target.userInfoLin = null;
    target.goLogin = null;
    target.zskNum = null;
    target.jfNum = null;
    target.mySetting11 = null;
    target.changeImage = null;
    target.llIntegral = null;
    target.llZskou = null;
    target.vipDate = null;
    target.openVip = null;
    target.haveNewMsg = null;

    // Listeners are removed through the saved View fields because each anonymous listener captures
    // target; leaving them set would keep the fragment reachable from any view that outlives it.
    ivHeadImageView.setOnClickListener(null);
    ivHeadImageView = null;
    setRelateView.setOnClickListener(null);
    setRelateView = null;
    myMessageView.setOnClickListener(null);
    myMessageView = null;
    personalMainView.setOnClickListener(null);
    personalMainView = null;
    couponMainView.setOnClickListener(null);
    couponMainView = null;
    questionansowView.setOnClickListener(null);
    questionansowView = null;
    walletMainView.setOnClickListener(null);
    walletMainView = null;
    vipMainView.setOnClickListener(null);
    vipMainView = null;
    orderMainRealteView.setOnClickListener(null);
    orderMainRealteView = null;
    goLoginView.setOnClickListener(null);
    goLoginView = null;
    changeImageView.setOnClickListener(null);
    changeImageView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    llZskouView.setOnClickListener(null);
    llZskouView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
    tvChangeHostView.setOnClickListener(null);
    tvChangeHostView = null;

    // Cleared last so the guard at the top rejects any further call.
    this.target = null;
  }
}
