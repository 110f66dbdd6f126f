/*
 * Binds the twelve annotated view fields of a LiveFragment from its root view and clears them
 * again on unbind. The constructor fills every field at once, and unbind sets them all back to
 * null and then drops the target, so each instance can be unbound just once.
 */
package com.core.sxtx.zsw.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.vondear.rxtools.view.VpSwipeRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveFragment_ViewBinding<T extends LiveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has a different view
    // type, so binding fails at once instead of leaving a null field.
    target.bannerLive = Utils.findRequiredViewAsType(source, R.id.banner_live, "field 'bannerLive'", MZBannerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rvHotLive = Utils.findRequiredViewAsType(source, R.id.rv_hot_live, "field 'rvHotLive'", RecyclerView.class);
    target.miLive = Utils.findRequiredViewAsType(source, R.id.mi_live, "field 'miLive'", MagicIndicator.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpsrl = Utils.findRequiredViewAsType(source, R.id.vpsrl, "field 'vpsrl'", VpSwipeRefreshLayout.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.llHotView = Utils.findRequiredViewAsType(source, R.id.ll_hot_view, "field 'llHotView'", LinearLayout.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.vpLives = Utils.findRequiredViewAsType(source, R.id.vp_lives, "field 'vpLives'", ViewPager.class);
    target.llMagicTop = Utils.findRequiredViewAsType(source, R.id.ll_magic_top, "field 'llMagicTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerLive = null;
    target.llSearch = null;
    target.rvHotLive = null;
    target.miLive = null;
    target.magicIndicator = null;
    target.vpsrl = null;
    target.rlBanner = null;
    target.llHotView = null;
    target.llLive = null;
    target.nestedScrollView = null;
    target.vpLives = null;
    target.llMagicTop = null;

    // Dropping the target releases the fragment and marks this binding as spent for the check
    // above.
    this.target = null;
  }
}
