/*
 * Binds the views of the live detail layout into LiveDetailActivity's fields through ButterKnife:
 * the constructor looks up each id in the source view and casts it to the field's type, and unbind
 * clears those same fields and releases the target.
 */
package com.core.sxtx.zsw.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.CustomView.MyJzvdStd;

import com.core.sxtx.zsw.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveDetailActivity_ViewBinding<T extends LiveDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LiveDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredView throws when an id is missing from the layout, so every id listed here
        // must exist in the inflated layout, and a view of the wrong type fails at the cast.
        target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", NiceVideoPlayer.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        // viewTranslate is kept as a plain View, so no type check applies to it.
        target.viewTranslate = Utils.findRequiredView(source, R.id.view_translate, "field 'viewTranslate'");
        target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.rlLiveEnd = Utils.findRequiredViewAsType(source, R.id.rl_live_end, "field 'rlLiveEnd'", RelativeLayout.class);
        target.tv_live_status = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tv_live_status'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields lets the views be collected even if the activity object outlives its
        // layout.
        target.jzVideo = null;
        target.videoPlayer = null;
        target.ivCover = null;
        target.viewTranslate = null;
        target.rlTime = null;
        target.tvDay = null;
        target.tvHour = null;
        target.tvMinutes = null;
        target.tvSecond = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.rlLiveEnd = null;
        target.tv_live_status = null;

        this.target = null;
    }
}
