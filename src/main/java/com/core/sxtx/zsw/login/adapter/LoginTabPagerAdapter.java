/*
 * Supplies pre-built pages to a ViewPager, one per title, reusing the same View objects rather
 * than inflating new ones. Each page's View is both the added child and the key object, which is
 * why the view-matching check compares identity and removal casts the key back to a View.
 */
package com.core.sxtx.zsw.login.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class LoginTabPagerAdapter extends PagerAdapter {

    private String[] mTitleArray;
    private Context context;
    private List<View> views;

    public LoginTabPagerAdapter(Context context, List<View> views, String[] mTitleArray) {
        this.context=context;
        this.mTitleArray=mTitleArray;
        this.views=views;
    }


    @Override
    public int getCount() {
        // The page count comes from the titles, so views must hold at least as many entries as
        // mTitleArray or instantiateItem will index past its end.
        return mTitleArray.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Adds the existing View for this position to the pager container; it must not already
        // have a parent when this runs.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container,int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleArray[position];
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view ==  object;
    }

}
