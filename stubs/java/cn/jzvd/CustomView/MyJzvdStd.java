/**
 * Stand-in for the customised JiaoZiVideoPlayer's MyJzvdStd: a JzvdStd that counts the seconds
 * played (getPlayTime), reports each one and its starts and stops to an OnPlayTimeListener, calls
 * a listener on going full screen, and in "self click" mode hands a tap to that listener instead
 * of its own controls.
 */
package cn.jzvd.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.jzvd.JzvdStd;

public class MyJzvdStd extends JzvdStd {

    public interface FullscreenListener {
        void onFullscreen();
    }

    private long playTime;
    private boolean selfClick;
    private FullscreenListener fullscreenListener;
    private OnPlayTimeListener onPlayTimeListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Seconds played since the count was last set. */
    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    /** The position in milliseconds, kept after the player is released. */
    public long getPlayProgress() {
        return position;
    }

    public void setSelfClick(boolean selfClick) {
        this.selfClick = selfClick;
    }

    public void setFullscreenListener(FullscreenListener fullscreenListener) {
        this.fullscreenListener = fullscreenListener;
    }

    public void setOnPlayTimeListener(OnPlayTimeListener onPlayTimeListener) {
        this.onPlayTimeListener = onPlayTimeListener;
    }

    @Override
    public void startVideo() {
        super.startVideo();
        if (onPlayTimeListener != null && currentState == STATE_PREPARING) {
            onPlayTimeListener.startPlayVideo();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (onPlayTimeListener != null) {
            onPlayTimeListener.stopPlay();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (onPlayTimeListener != null) {
            onPlayTimeListener.stopPlay();
        }
    }

    @Override
    protected void onProgress(long position, long duration) {
        super.onProgress(position, duration);
        playTime++;
        if (onPlayTimeListener != null) {
            onPlayTimeListener.playTime(playTime);
        }
    }

    @Override
    public void gotoScreenFullscreen() {
        super.gotoScreenFullscreen();
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreen();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return selfClick || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!selfClick) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && fullscreenListener != null) {
            fullscreenListener.onFullscreen();
        }
        return true;
    }
}
