/*
 * Binds HomeBookActivity's banner, tab indicator and pager fields to their views by id in the
 * constructor. unbind clears those fields and the target, and throws if it is called a second
 * time.
 */
package com.core.sxtx.zsw.home.include.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.zhouwei.mzbanner.MZBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeBookActivity_ViewBinding<T extends HomeBookActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HomeBookActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting the fields back to null leaves the activity with no references to the views.
        target.banner = null;
        target.magicIndicator = null;
        target.viewPager = null;

        this.target = null;
    }
}
