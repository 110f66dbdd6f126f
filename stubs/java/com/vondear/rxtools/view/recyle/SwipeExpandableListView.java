package com.vondear.rxtools.view.recyle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

/**
 * Stand-in for RxTools' SwipeExpandableListView: an ExpandableListView whose rows built on
 * SwipeItemLayout slide left to show their menu.
 */
public class SwipeExpandableListView extends ExpandableListView {

    private final SwipeItemLayout.OnSwipeItemTouchListener mSwipe;

    public SwipeExpandableListView(Context context) {
        this(context, null);
    }

    public SwipeExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipe = new SwipeItemLayout.OnSwipeItemTouchListener(context);
    }

    /** Closes every open row except keep (null closes all), at once. */
    public void closeAllItems(SwipeItemLayout keep) {
        for (int i = 0; i < getChildCount(); i++) {
            SwipeItemLayout item = SwipeItemLayout.OnSwipeItemTouchListener.findIn(getChildAt(i));
            if (item != null && item != keep) {
                item.closeNow();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mSwipe.intercept(this, ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no child taking the touch, the moves come here without passing the intercept.
        if (!mSwipe.isCaptured() && ev.getActionMasked() != MotionEvent.ACTION_DOWN && mSwipe.intercept(this, ev)) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        if (mSwipe.isCaptured()) {
            mSwipe.touch(this, ev);
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
