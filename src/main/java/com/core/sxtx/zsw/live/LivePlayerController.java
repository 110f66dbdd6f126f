/*
 * Adjusts the TxVideoPlayerController for live playback. It forwards play-state codes -1, 1, 3, 5,
 * 6 and 7 to an optional listener, starts the progress timer on state 2, and in state 3 hides the
 * duration, position, pause and seek controls. A click first dismisses a visible soft keyboard and
 * is consumed. Clicks on the restart/pause control are dropped, and every other click goes to the
 * base controller.
 */
package com.core.sxtx.zsw.live;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.jzvd.KeyBoardUtils;

import com.vondear.rxtools.interfaces.OnDoIntListener;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

/**
 * 直播播放器控制器
 */
public class LivePlayerController extends TxVideoPlayerController {

    private Activity activity;
    private OnDoIntListener listener;

    public LivePlayerController(Context context) {
        super(context);
        // The context must be an Activity or this cast throws; the activity is needed for the
        // keyboard checks in onClick.
        activity = (Activity) context;
    }

    public void setPlayStateListener(OnDoIntListener listener) {
        this.listener = listener;

    }



    @Override
    protected void onPlayStateChanged(int playState) {
        // The completed view is hidden on every state change, before the base class handles the
        // new state.
        mCompleted.setVisibility(GONE);
        switch (playState) {
            case -1:
                if (listener != null) listener.doSomething(playState);

                break;
            case 1:
                if (listener != null) listener.doSomething(playState);

                break;
            case 2:
                startUpdateProgressTimer();
                break;

            case 3:
                if (listener != null) listener.doSomething(playState);

                // hide the progress and pause controls
                mDuration.setVisibility(GONE);
                mPosition.setVisibility(GONE);
                mRestartPause.setVisibility(GONE);
                mSeek.setVisibility(INVISIBLE);
                break;
            case 5:
                if (listener != null) listener.doSomething(playState);

                break;
            case 6:
                if (listener != null) listener.doSomething(playState);

                break;
            case 7:
                if (listener != null) listener.doSomething(playState);

                break;
            default:
                break;
        }
        super.onPlayStateChanged(playState);
    }

    @Override
    public void onClick(View v) {
        // While the keyboard is showing, the click only hides it and does not reach any control.
        if (KeyBoardUtils.isSoftShowing(activity)) {
            KeyBoardUtils.hideSoftInput(activity);
            return;
        }
        // Clicks on the restart/pause control never reach super.onClick.
        if (v==mRestartPause){
            return;
        }
        super.onClick(v);
    }
}
