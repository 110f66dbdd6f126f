/*
 * Builds one tab in code as a vertical, centred pair of a 24 dp icon over an 11 sp title, and
 * repaints both whenever its selected state changes. BottomBar assigns the tab's position and
 * drives setSelected.
 */
package com.core.sxtx.uikit.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部导航的一项: an icon over a title; selecting it swaps the icon and colours the title.
 */
public class BottomBarTab extends LinearLayout {

    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_SELECTED = Color.parseColor("#4C9CFE");

    private final int unselectedIcon;
    private final int selectedIcon;
    private final ImageView icon;
    private final TextView title;
    /**
     * Stays -1 until BottomBar.addItem assigns the index.
     */
    private int tabPosition = -1;

    public BottomBarTab(Context context, @DrawableRes int unselectedIcon, @DrawableRes int selectedIcon, String title) {
        super(context);
        this.unselectedIcon = unselectedIcon;
        this.selectedIcon = selectedIcon;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels; at density 3 the icon is 72 px square.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        icon = new ImageView(context);
        icon.setImageResource(unselectedIcon);
        addView(icon, new LayoutParams(size, size));
        this.title = new TextView(context);
        this.title.setText(title);
        this.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        this.title.setTextColor(COLOR_NORMAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The gap above the title is an eighth of the icon size, 9 px in that case.
        params.topMargin = size / 8;
        addView(this.title, params);
    }

    @Override
    public void setSelected(boolean selected) {
        // The super call keeps View's own selected state, then the icon and title colour are
        // switched to match it.
        super.setSelected(selected);
        icon.setImageResource(selected ? selectedIcon : unselectedIcon);
        title.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }

    /**
     * Package-private, so only code in this package, where BottomBar sets it, can change the
     * position.
     */
    void setTabPosition(int position) {
        tabPosition = position;
    }

    int getTabPosition() {
        return tabPosition;
    }
}
