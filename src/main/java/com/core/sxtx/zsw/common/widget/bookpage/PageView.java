/*
 * Displays one view-sized bitmap that its PageLoader paints, and turns raw touches into page
 * turns, taps and text selection by calling back into that loader and a TouchListener. The loader
 * is created on the first getPageLoader call and learns the view size from whichever of that call
 * and onSizeChanged comes second, so it can be requested before or after layout. Each gesture is
 * tracked by flags that ACTION_DOWN resets, which tell apart a tap, a swipe, a long press that
 * starts a selection and a drag of a selection handle. The listener may refuse a whole gesture at
 * its first event.
 */
package com.core.sxtx.zsw.common.widget.bookpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.core.sxtx.zsw.common.widget.bookpage.bean.NotationBean;

/**
 * Shows the page that its PageLoader draws into one bitmap. Page turns are plain flips: a tap on
 * the left or right third, or a horizontal swipe; a tap in the middle calls TouchListener.center.
 * A long press selects a character, the selection handles can then be dragged, and a tap on a
 * notation badge calls TouchListener.onLabel.
 */
public class PageView extends View {

    /**
     * Normal means no selection. With any other value, the next press either drags a handle or
     * clears the selection.
     */
    public enum Mode {
        Normal, PressSelectText, SelectMoveForward, SelectMoveBack
    }

    /**
     * onTouch may veto a whole gesture at its down event; prePage and nextPage may veto a single
     * turn; onWindow reports the selection mode after a change, with Normal once the selection is
     * cleared.
     */
    public interface TouchListener {
        boolean onTouch();

        void center();

        boolean prePage();

        boolean nextPage();

        void cancel();

        void onLabel(int notationId);

        void onWindow(Mode mode);
    }

    private int mViewWidth;
    private int mViewHeight;
    /**
     * True only while both sides are above zero; every draw and the loader's size wait on it.
     */
    private boolean isPrepare;
    private int mBgColor = Color.WHITE;
    private int mPageMode;
    // 当前页，背景和文字都画在这里
    private Bitmap mPageBitmap;
    private PageLoader mPageLoader;
    private TouchListener mTouchListener;

    /**
     * A movement under this many pixels still counts as a tap, and a swipe must exceed it
     * horizontally.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Per-gesture flags, all reset at ACTION_DOWN: isMove is set once the finger passes the slop,
     * isLongPress once a selection has started, isSelectMove while a handle is dragged, and
     * isIgnore when the rest of the gesture must be dropped.
     */
    private boolean isMove;
    private boolean isLongPress;
    private boolean isSelectMove;
    private boolean isIgnore;

    /**
     * Posted at a press and removed on a move past the slop, on up and on cancel, so it runs only
     * for a finger held still past the long-press timeout.
     */
    private final Runnable mLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            selectPressedText();
        }
    };

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Every book is read from the server's chapter cache, so isLocal picks no other loader.
     */
    public PageLoader getPageLoader(boolean isLocal) {
        // Created once and kept; a size that is already known is passed at once, because
        // onSizeChanged had no loader to tell.
        if (mPageLoader == null) {
            mPageLoader = new NetPageLoader(this);
            if (isPrepare) {
                mPageLoader.setDisplaySize(mViewWidth, mViewHeight);
            }
        }
        return mPageLoader;
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        // A zero size marks the view unready and keeps the old bitmap, so draws stop until a real
        // size arrives.
        isPrepare = w > 0 && h > 0;
        if (!isPrepare) {
            return;
        }
        // A fresh RGB_565 bitmap is made on each size change, at 2 bytes a pixel, so 1080 × 1920
        // takes 4,147,200 bytes; it starts empty, so the loader must draw into it again.
        mPageBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        if (mPageLoader != null) {
            mPageLoader.setDisplaySize(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The colour shows only before the first bitmap exists, since the bitmap is made at the
        // full view size.
        canvas.drawColor(mBgColor);
        if (mPageBitmap != null) {
            canvas.drawBitmap(mPageBitmap, 0, 0, null);
        }
    }

    public void setBgColor(int color) {
        mBgColor = color;
    }

    public void setPageMode(int pageMode) {
        mPageMode = pageMode;
    }

    public boolean isPrepare() {
        return isPrepare;
    }

    /**
     * Page turns have no animation, so none is ever running.
     */
    public boolean isRunning() {
        return false;
    }

    public Bitmap getBgBitmap() {
        return mPageBitmap;
    }

    /**
     * Draws the current page; with isUpdate only the time and battery strip. A selection is drawn
     * over a full redraw.
     */
    public void drawCurPage(boolean isUpdate) {
        // Does nothing before layout or before getPageLoader, so early calls are dropped rather
        // than queued.
        if (!isPrepare || mPageLoader == null) {
            return;
        }
        mPageLoader.onDraw(mPageBitmap, isUpdate);
        // In a selection mode, a full redraw adds the loader's selection pass and invalidates; the
        // time-and-battery refresh skips both.
        if (!isUpdate && mPageLoader.getMode() != Mode.Normal) {
            mPageLoader.onDraw();
            invalidate();
        }
    }

    /**
     * Draws the page that the loader has just turned to.
     */
    public void drawNextPage() {
        if (!isPrepare || mPageLoader == null) {
            return;
        }
        // Unlike drawCurPage, this always invalidates, so the turned page shows at once.
        mPageLoader.onDraw(mPageBitmap);
        invalidate();
    }

    public void refreshPage() {
        drawCurPage(false);
    }

    public boolean autoNextPage() {
        // Runs the same checks as a touch turn, the listener's veto included.
        return turnNext();
    }

    public boolean autoPrevPage() {
        return turnPrev();
    }

    /**
     * The listener is asked only while the loader's status is STATUS_FINISH; in any other status
     * the loader's next() is called directly.
     */
    private boolean turnNext() {
        // The listener reads the current page list, which exists only once a chapter is shown
        if (mPageLoader.getPageStatus() == PageLoader.STATUS_FINISH
                && mTouchListener != null && !mTouchListener.nextPage()) {
            return false;
        }
        return mPageLoader.next();
    }

    /**
     * Unlike turnNext, the listener is asked in every status, and a false answer stops the turn
     * before the loader moves.
     */
    private boolean turnPrev() {
        if (mTouchListener != null && !mTouchListener.prePage()) {
            return false;
        }
        return mPageLoader.prev();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until a loader exists, the view handles touches as a plain View does.
        if (mPageLoader == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                isMove = false;
                isLongPress = false;
                isSelectMove = false;
                // A false answer at the down event drops the whole gesture, since isIgnore makes
                // move and up do nothing; a cancel is still reported.
                isIgnore = mTouchListener != null && !mTouchListener.onTouch();
                if (isIgnore) {
                    return true;
                }
                if (mPageLoader.getMode() != Mode.Normal) {
                    // A press on a handle drags it; any other press ends the selection
                    isSelectMove = mPageLoader.checkIfSelectRegionMove(x, y);
                    if (!isSelectMove) {
                        clearSelection();
                        isIgnore = true;
                    }
                    // Returning here skips arming the long press, so a press made during a
                    // selection never starts a new one.
                    return true;
                }
                // The long press is armed only in STATUS_FINISH, so in any other status a press
                // cannot start a selection.
                if (mPageLoader.getPageStatus() == PageLoader.STATUS_FINISH) {
                    postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a long press has started a selection, later moves in the same gesture do
                // not drag; a handle drag needs a new press.
                if (isIgnore || isLongPress) {
                    break;
                }
                if (isSelectMove) {
                    moveSelection(x, y);
                } else if (!isMove && (Math.abs(x - mDownX) > mTouchSlop || Math.abs(y - mDownY) > mTouchSlop)) {
                    isMove = true;
                    removeCallbacks(mLongPressRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Removing the callback first means a press shorter than the timeout never
                // selects.
                removeCallbacks(mLongPressRunnable);
                if (isIgnore || isLongPress) {
                    break;
                }
                if (isSelectMove) {
                    if (mTouchListener != null) {
                        mTouchListener.onWindow(mPageLoader.getMode());
                    }
                } else if (isMove) {
                    float dx = x - mDownX;
                    // A swipe turns only when it is mostly horizontal. Down at x=500 and up at
                    // x=300, with 50 px of vertical drift and a 24 px slop, gives dx=-200, past
                    // the slop and at least the drift, so it turns to the next page; a mostly
                    // vertical move turns nothing.
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) >= Math.abs(y - mDownY)) {
                        if (dx < 0) {
                            turnNext();
                        } else {
                            turnPrev();
                        }
                    }
                } else {
                    // Neither moved nor long-pressed, so the gesture is a tap.
                    onTap(x, y);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel leaves the flags as they are; the next down resets them.
                removeCallbacks(mLongPressRunnable);
                if (mTouchListener != null) {
                    mTouchListener.cancel();
                }
                break;
        }
        // Every event is consumed once a loader exists, so the view keeps getting the rest of each
        // gesture.
        return true;
    }

    private void onTap(float x, float y) {
        // Notation badges take priority over the page zones; the touch point is truncated to whole
        // pixels for the hit test.
        for (NotationBean bean : mPageLoader.getListRect()) {
            if (bean.rect != null && bean.rect.contains((int) x, (int) y)) {
                if (mTouchListener != null) {
                    mTouchListener.onLabel(bean.id);
                }
                return;
            }
        }
        // On a 1080 px wide view, x under 360 turns back, x over 720 turns forward, and the middle
        // third calls center.
        if (x < mViewWidth / 3f) {
            turnPrev();
        } else if (x > mViewWidth * 2 / 3f) {
            turnNext();
        } else if (mTouchListener != null) {
            mTouchListener.center();
        }
    }

    private void selectPressedText() {
        // Checked again when the runnable fires, since the finger may have moved or the page
        // status may have changed since it was posted.
        if (isMove || mPageLoader.getPageStatus() != PageLoader.STATUS_FINISH) {
            return;
        }
        // Set before drawing, so the moves and the up of this same gesture are skipped.
        isLongPress = true;
        mPageLoader.setDown_x(mDownX);
        mPageLoader.setDown_y(mDownY);
        mPageLoader.setMode(Mode.PressSelectText);
        drawCurPage(false);
        // When no character is found at the press, the mode falls back to Normal and the listener
        // hears nothing.
        if (mPageLoader.searchPressShowChar(mDownX, mDownY) == null) {
            mPageLoader.setMode(Mode.Normal);
            return;
        }
        // Makes the pressed character the selected lines, which copy and notes read
        mPageLoader.checkSelectForwardText(mDownX, mDownY);
        if (mTouchListener != null) {
            mTouchListener.onWindow(Mode.PressSelectText);
        }
    }

    private void moveSelection(float x, float y) {
        Mode mode = mPageLoader.getMode();
        // A drag applies only for the side that the current mode names, and only where the loader
        // allows that side to move; otherwise nothing is redrawn.
        if (mode == Mode.SelectMoveForward && mPageLoader.isCanMoveForward(x, y)) {
            mPageLoader.checkSelectForwardText(x, y);
        } else if (mode == Mode.SelectMoveBack && mPageLoader.isCanMoveBack(x, y)) {
            mPageLoader.checkSelectBackText(x, y);
        } else {
            return;
        }
        drawCurPage(false);
    }

    private void clearSelection() {
        // The mode is reset before the redraw, so the page is drawn without the selection, and
        // then Normal is reported.
        mPageLoader.setMode(Mode.Normal);
        drawCurPage(false);
        if (mTouchListener != null) {
            mTouchListener.onWindow(Mode.Normal);
        }
    }
}
