package com.vondear.rxtools.view.recyle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stand-in for RxTools' SwipeItemLayout: a list row that slides left to show its menu. The first
 * child is the row's content (full width); the other children are the menu (e.g. a delete
 * button), laid out in a line to the right of the content, as tall as the content.
 */
public class SwipeItemLayout extends ViewGroup {

    private ValueAnimator mAnimator;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    public boolean isOpen() {
        return getScrollX() > 0;
    }

    public void open() {
        smoothTo(getMenuWidth());
    }

    public void close() {
        smoothTo(0);
    }

    /** Closes at once, with no animation. */
    public void closeNow() {
        stopAnimation();
        scrollTo(0, 0);
    }

    void dragBy(float dx) {
        stopAnimation();
        int x = (int) (getScrollX() - dx);
        scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
    }

    private void smoothTo(int x) {
        stopAnimation();
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    /** True when (x, y), in this view's own coordinates, lies on the uncovered content. */
    boolean isOnContent(float x, float y) {
        return x >= 0 && x < getWidth() - getScrollX() && y >= 0 && y < getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            LayoutParams lp = menu.getLayoutParams();
            int menuWidth = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            menu.measure(menuWidth, menuHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        if (getScrollX() > getMenuWidth()) {
            scrollTo(getMenuWidth(), 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        closeNow();
        super.onDetachedFromWindow();
    }

    /**
     * Drives the rows of a list: a sideways drag on a row slides it, a release leaves it open or
     * closed, and a touch elsewhere first closes any open row. Add it to a RecyclerView with
     * addOnItemTouchListener; other lists call intercept and touch from their own touch handling.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int mTouchSlop;
        private final int mMinFlingVelocity;
        private SwipeItemLayout mTouching;
        private VelocityTracker mVelocity;
        private float mDownX;
        private float mDownY;
        private float mLastX;
        private boolean mDragging;
        private boolean mCaptured;

        public OnSwipeItemTouchListener(Context context) {
            ViewConfiguration config = ViewConfiguration.get(context);
            mTouchSlop = config.getScaledTouchSlop();
            mMinFlingVelocity = config.getScaledMinimumFlingVelocity() * 4;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            return intercept(rv, e);
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            touch(rv, e);
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /** True while this listener owns the current gesture. */
        public boolean isCaptured() {
            return mCaptured;
        }

        public boolean intercept(ViewGroup list, MotionEvent e) {
            trackVelocity(e);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = e.getX();
                    mDownY = e.getY();
                    mLastX = mDownX;
                    mDragging = false;
                    mCaptured = false;
                    mTouching = findItem(list, e.getX(), e.getY());
                    if (closeOpenItems(list, mTouching)) {
                        mCaptured = true;
                        mTouching = null;
                    } else if (mTouching != null && mTouching.isOpen()) {
                        float[] p = toItem(list, mTouching, e.getX(), e.getY());
                        if (mTouching.isOnContent(p[0], p[1])) {
                            mTouching.close();
                            mTouching = null;
                            mCaptured = true;
                        }
                    }
                    return mCaptured;
                case MotionEvent.ACTION_MOVE:
                    if (mCaptured) {
                        return true;
                    }
                    if (mTouching != null) {
                        float dx = e.getX() - mDownX;
                        float dy = e.getY() - mDownY;
                        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                            mDragging = true;
                            mCaptured = true;
                            mLastX = e.getX();
                            list.requestDisallowInterceptTouchEvent(true);
                            return true;
                        }
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean captured = mCaptured;
                    reset();
                    return captured;
                default:
                    return mCaptured;
            }
        }

        public void touch(ViewGroup list, MotionEvent e) {
            trackVelocity(e);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (mDragging && mTouching != null) {
                        mTouching.dragBy(e.getX() - mLastX);
                        mLastX = e.getX();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mDragging && mTouching != null) {
                        mVelocity.computeCurrentVelocity(1000);
                        float vx = mVelocity.getXVelocity();
                        if (vx < -mMinFlingVelocity) {
                            mTouching.open();
                        } else if (vx > mMinFlingVelocity) {
                            mTouching.close();
                        } else if (mTouching.getScrollX() > mTouching.getMenuWidth() / 2) {
                            mTouching.open();
                        } else {
                            mTouching.close();
                        }
                    }
                    reset();
                    break;
                default:
                    break;
            }
        }

        /** Closes every open row of the list except keep; true if one was open. */
        static boolean closeOpenItems(ViewGroup list, SwipeItemLayout keep) {
            boolean closed = false;
            for (int i = 0; i < list.getChildCount(); i++) {
                SwipeItemLayout item = findIn(list.getChildAt(i));
                if (item != null && item != keep && item.isOpen()) {
                    item.close();
                    closed = true;
                }
            }
            return closed;
        }

        private void trackVelocity(MotionEvent e) {
            if (mVelocity == null) {
                mVelocity = VelocityTracker.obtain();
            }
            mVelocity.addMovement(e);
        }

        private void reset() {
            mDragging = false;
            mCaptured = false;
            mTouching = null;
            if (mVelocity != null) {
                mVelocity.recycle();
                mVelocity = null;
            }
        }

        private static SwipeItemLayout findItem(ViewGroup list, float x, float y) {
            for (int i = list.getChildCount() - 1; i >= 0; i--) {
                View child = list.getChildAt(i);
                if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() + child.getTranslationY()
                        && y < child.getBottom() + child.getTranslationY()) {
                    return findIn(child);
                }
            }
            return null;
        }

        /** The row itself, or the first SwipeItemLayout inside it. */
        static SwipeItemLayout findIn(View view) {
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout found = findIn(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        /** (x, y) in list coordinates mapped into the item's own coordinates. */
        private static float[] toItem(ViewGroup list, View item, float x, float y) {
            float[] p = {x, y};
            View v = item;
            while (v != null && v != list) {
                p[0] -= v.getLeft() + v.getTranslationX();
                p[1] -= v.getTop() + v.getTranslationY();
                if (!(v.getParent() instanceof View)) {
                    break;
                }
                v = (View) v.getParent();
                if (v != list) {
                    p[0] += v.getScrollX();
                    p[1] += v.getScrollY();
                }
            }
            return p;
        }
    }
}
