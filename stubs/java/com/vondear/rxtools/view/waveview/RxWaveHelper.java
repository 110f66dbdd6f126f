/*
 * Loops the view's wave shift from 0 to 1 each second until cancel(); start() restarts the loop.
 */
package com.vondear.rxtools.view.waveview;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Stand-in for RxTools' RxWaveHelper: runs the wave of an RxWaveView until cancelled.
 */
public class RxWaveHelper {

    private final RxWaveView mWaveView;
    private ValueAnimator mAnimator;

    public RxWaveHelper(RxWaveView waveView) {
        mWaveView = waveView;
    }

    public void start() {
        cancel();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mWaveView.setWaveShiftRatio((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    public void cancel() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }
}
