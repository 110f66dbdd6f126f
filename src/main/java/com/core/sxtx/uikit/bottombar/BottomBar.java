/*
 * Lays tabs out as equally weighted children and tracks the selected index. Clicks and
 * setCurrentItem both go through select, which asks the listener first and only then moves the
 * selected state between tabs and reports the old one.
 */
package com.core.sxtx.uikit.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏: a row of equal-width tabs, the first one selected. Tapping a tab (or
 * setCurrentItem) selects it and tells the listener; a listener that returns true from
 * onTabSelected keeps the previous tab selected.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    /**
     * Starts at 0, so the first added tab shows as selected.
     */
    private int currentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // A tab's position is the list size before it is added, so positions run 0, 1, 2 in
        // insertion order and match the list index.
        tab.setTabPosition(tabs.size());
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(tab.getTabPosition());
            }
        });
        // Width 0 with weight 1 splits the row evenly between tabs.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        addView(tab, params);
        tabs.add(tab);
        tab.setSelected(tab.getTabPosition() == currentPosition);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        listener = onTabSelectedListener;
    }

    public void setCurrentItem(int position) {
        // Out-of-range positions are ignored; clicks always pass a valid one.
        if (position >= 0 && position < tabs.size()) {
            select(position);
        }
    }

    private void select(int position) {
        // A second tap on the current tab only raises onTabReselected and changes nothing.
        if (position == currentPosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        int prePosition = currentPosition;
        // The listener is asked before any state changes, so a true return leaves currentPosition
        // and both tabs untouched.
        if (listener != null && listener.onTabSelected(position, prePosition)) {
            return;
        }
        currentPosition = position;
        tabs.get(prePosition).setSelected(false);
        tabs.get(position).setSelected(true);
        // Example: current 0, tap 2 and onTabSelected(2, 0) returns false; then tab 0 is cleared,
        // tab 2 selected, and onTabUnselected(0) follows.
        if (listener != null) {
            listener.onTabUnselected(prePosition);
        }
    }

    public interface OnTabSelectedListener {
        /**
         * @return true to keep prePosition selected
         */
        boolean onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
