/*
 * Holds the label list and the index of the selected stop, and turns both into pixels through
 * stopX, which onDraw and onTouchEvent share so drawn stops and touch targets stay in step.
 * initData replaces the labels and pulls the index back into range. setProgress accepts only an
 * index of an existing label, so initData must run before any setProgress call has an effect. Each
 * touch event picks the closest stop by distance along x; the thumb follows down and move events,
 * and only the release reaches the listener.
 */
package com.core.sxtx.zsw.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.core.sxtx.zsw.interfaces.ResponseOnTouch;

import java.util.ArrayList;
import java.util.List;

/**
 * 分段拖动条: a line with one stop per label (labels drawn above the stops) and a thumb on the
 * current stop. Touching or dragging moves the thumb to the nearest stop; on release the
 * listener gets that stop's position. setProgress moves the thumb without telling it.
 */
public class CustomSeekbar extends View {

    private final List<String> labels = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int progress;
    private ResponseOnTouch responseOnTouch;

    public CustomSeekbar(Context context) {
        this(context, null);
    }

    public CustomSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#CCCCCC"));
        linePaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(Color.parseColor("#4C9CFE"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void initData(ArrayList<String> data) {
        labels.clear();
        if (data != null) {
            labels.addAll(data);
        }
        // Keeps progress a valid index after the list changes. With 3 labels and progress 4:
        // min(4, 2) = 2. With no labels: min(progress, -1) = -1 and max(0, -1) = 0, so progress is
        // 0 and onDraw returns early.
        progress = Math.max(0, Math.min(progress, labels.size() - 1));
        invalidate();
    }

    public void setProgress(int progress) {
        // An out-of-range index is ignored silently. This covers every value while labels is still
        // empty.
        if (progress >= 0 && progress < labels.size()) {
            this.progress = progress;
            invalidate();
        }
    }

    public void setResponseOnTouch(ResponseOnTouch responseOnTouch) {
        this.responseOnTouch = responseOnTouch;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is 48dp. resolveSize lets an exact or at-most parent spec override
        // it.
        int height = resolveSize((int) (48 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float radius() {
        return 8 * density;
    }

    private float stopX(int index) {
        float left = getPaddingLeft() + radius();
        float right = getWidth() - getPaddingRight() - radius();
        // Stops are spaced evenly between edges inset by the thumb radius, so the end thumbs are
        // not clipped. With width 300, no padding and density 1: radius 8, left 8, right 292, and
        // 3 labels sit at 8, 150 and 292. A single label sits at the left end.
        return labels.size() < 2 ? left : left + (right - left) * index / (labels.size() - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (labels.isEmpty()) {
            return;
        }
        // The line sits at 65% of the height, which leaves the upper part for the labels.
        float y = getHeight() * 0.65f;
        canvas.drawLine(stopX(0), y, stopX(labels.size() - 1), y, linePaint);
        for (int i = 0; i < labels.size(); i++) {
            canvas.drawCircle(stopX(i), y, radius() / 2, linePaint);
            // The text is centred on its stop, with the baseline one radius plus 4dp above the
            // line.
            canvas.drawText(labels.get(i), stopX(i), y - radius() - 4 * density, textPaint);
        }
        canvas.drawCircle(stopX(progress), y, radius(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (labels.isEmpty() || !isEnabled()) {
            return false;
        }
        // Linear scan for the closest stop. The strict < means a touch exactly between two stops
        // picks the lower index.
        int nearest = 0;
        for (int i = 1; i < labels.size(); i++) {
            if (Math.abs(event.getX() - stopX(i)) < Math.abs(event.getX() - stopX(nearest))) {
                nearest = i;
            }
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Stops a scrolling parent from taking over the gesture while the thumb is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                setProgress(nearest);
                return true;
            // The listener gets the same nearest index that the thumb moved to.
            case MotionEvent.ACTION_UP:
                setProgress(nearest);
                if (responseOnTouch != null) {
                    responseOnTouch.onTouchResponse(nearest);
                }
                return true;
            default:
                return true;
        }
    }
}
