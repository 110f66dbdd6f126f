/*
 * Fills a circle of radius half the smaller side minus the border width with the behind colour,
 * then paints one sine wave in the front colour across it, its mid line at the water level share
 * of the diameter and its swing the amplitude share; the border ring lies outside the circle.
 */
package com.vondear.rxtools.view.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for RxTools' RxWaveView: a round gauge filled with water up to a level, with a moving
 * wave on top and an optional border ring.
 */
public class RxWaveView extends View {

    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mWave = new Path();
    private final Path mClip = new Path();
    private float mWaterLevelRatio = 0.5f;
    private float mWaveShiftRatio;
    private float mAmplitudeRatio = 0.05f;

    public RxWaveView(Context context) {
        this(context, null);
    }

    public RxWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWavePaint.setColor(Color.parseColor("#8840A9FF"));
        mBackPaint.setColor(Color.parseColor("#2840A9FF"));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(0);
    }

    /** Level of the water from 0 (empty) to 1 (full). */
    public void setWaterLevelRatio(float ratio) {
        mWaterLevelRatio = Math.max(0f, Math.min(1f, ratio));
        invalidate();
    }

    public float getWaterLevelRatio() {
        return mWaterLevelRatio;
    }

    /** Horizontal shift of the wave, one wave length = 1. */
    public void setWaveShiftRatio(float ratio) {
        mWaveShiftRatio = ratio;
        invalidate();
    }

    public void setAmplitudeRatio(float ratio) {
        mAmplitudeRatio = ratio;
        invalidate();
    }

    public void setWaveColor(int behindColor, int frontColor) {
        mBackPaint.setColor(behindColor);
        mWavePaint.setColor(frontColor);
        invalidate();
    }

    /** Border ring width in pixels (0 = none) and colour. */
    public void setBorder(int width, int color) {
        mBorderPaint.setStrokeWidth(width);
        mBorderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float border = mBorderPaint.getStrokeWidth();
        float radius = Math.min(w, h) / 2f - border;
        if (radius <= 0) {
            return;
        }
        float cx = w / 2f;
        float cy = h / 2f;
        mClip.reset();
        mClip.addCircle(cx, cy, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClip);
        canvas.drawCircle(cx, cy, radius, mBackPaint);
        float waterTop = cy + radius - 2 * radius * mWaterLevelRatio;
        float amplitude = 2 * radius * mAmplitudeRatio;
        float left = cx - radius;
        float length = 2 * radius;
        mWave.reset();
        mWave.moveTo(left, cy + radius);
        for (float x = 0; x <= length; x += 2) {
            double angle = 2 * Math.PI * (x / length + mWaveShiftRatio);
            mWave.lineTo(left + x, (float) (waterTop + amplitude * Math.sin(angle)));
        }
        mWave.lineTo(left + length, cy + radius);
        mWave.close();
        canvas.drawPath(mWave, mWavePaint);
        canvas.restoreToCount(save);
        if (border > 0) {
            canvas.drawCircle(cx, cy, radius + border / 2f, mBorderPaint);
        }
    }
}
