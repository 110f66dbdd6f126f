/**
 * Stand-in for NiceVideoPlayer's TxVideoPlayerController (the customised one): the controls over
 * a NiceVideoPlayer. A cover picture with a start button, a top bar (back, title, quality), a
 * bottom bar (play/pause, position, seek bar, duration, full screen), a spinner, and the finished
 * and error panes. Once a second while playing it counts a played second (getBf) and reports the
 * position to the BijiaoListener.
 */
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

public class TxVideoPlayerController extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /** Called once a second while the video plays, with the position in milliseconds. */
    public interface BijiaoListener {
        void bijiao(long currentPosition);
    }

    protected NiceVideoPlayer mNiceVideoPlayer;
    protected ImageView mImage;
    protected ImageView mCenterStart;
    protected LinearLayout mTop;
    protected ImageView mBack;
    protected TextView mTitle;
    protected TextView mClarity;
    protected LinearLayout mBottom;
    protected ImageView mRestartPause;
    protected TextView mPosition;
    protected SeekBar mSeek;
    protected TextView mDuration;
    protected ImageView mFullScreen;
    protected ProgressBar mLoading;
    protected LinearLayout mCompleted;
    protected ImageView mReplay;
    protected LinearLayout mError;
    protected ImageView mRetry;

    /** True once the video has played to its end. */
    public boolean isCompletedPlay;
    /** True once the video has started playing, so a play may be counted. */
    public boolean isSendPlayCount;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(this, 1000);
        }
    };
    private BijiaoListener bijiaoListener;
    private long bf;
    private boolean hasBack;
    private boolean canChangeSeekBar = true;
    private List<Clarity> clarities;
    private int clarityIndex;
    private boolean barsVisible;

    public TxVideoPlayerController(Context context) {
        super(context);
        int dp = (int) context.getResources().getDisplayMetrics().density;
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTop = bar(context, Gravity.TOP, 44 * dp);
        mBack = button(context, android.R.drawable.ic_menu_revert, 8 * dp);
        mTop.addView(mBack);
        mTitle = text(context, 16);
        mTop.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mClarity = text(context, 14);
        mClarity.setPadding(8 * dp, 0, 8 * dp, 0);
        mClarity.setVisibility(GONE);
        mTop.addView(mClarity);

        mBottom = bar(context, Gravity.BOTTOM, 40 * dp);
        mRestartPause = button(context, android.R.drawable.ic_media_play, 6 * dp);
        mBottom.addView(mRestartPause);
        mPosition = text(context, 12);
        mBottom.addView(mPosition);
        mSeek = new SeekBar(context);
        mSeek.setMax(100);
        mBottom.addView(mSeek, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mDuration = text(context, 12);
        mBottom.addView(mDuration);
        mFullScreen = button(context, android.R.drawable.ic_menu_zoom, 6 * dp);
        mBottom.addView(mFullScreen);

        mCenterStart = button(context, android.R.drawable.ic_media_play, 12 * dp);
        addView(mCenterStart, new LayoutParams(56 * dp, 56 * dp, Gravity.CENTER));
        mLoading = new ProgressBar(context);
        addView(mLoading, new LayoutParams(36 * dp, 36 * dp, Gravity.CENTER));
        mCompleted = pane(context);
        mReplay = button(context, android.R.drawable.ic_menu_rotate, 12 * dp);
        mCompleted.addView(mReplay);
        mError = pane(context);
        mRetry = button(context, android.R.drawable.ic_popup_sync, 12 * dp);
        mError.addView(mRetry);

        for (View v : new View[]{this, mCenterStart, mBack, mClarity, mRestartPause, mFullScreen, mReplay, mRetry}) {
            v.setOnClickListener(this);
        }
        mSeek.setOnSeekBarChangeListener(this);
        reset();
    }

    private LinearLayout bar(Context context, int gravity, int height) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, height, gravity));
        return bar;
    }

    private LinearLayout pane(Context context) {
        LinearLayout pane = new LinearLayout(context);
        pane.setGravity(Gravity.CENTER);
        pane.setBackgroundColor(0x99000000);
        addView(pane, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return pane;
    }

    private static ImageView button(Context context, int icon, int padding) {
        ImageView button = new ImageView(context);
        button.setImageResource(icon);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private static TextView text(Context context, int sp) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(sp);
        text.setSingleLine();
        return text;
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        mNiceVideoPlayer = player;
        if (clarities != null && !clarities.isEmpty()) {
            player.setUp(clarities.get(clarityIndex).videoUrl, null);
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setImage(int resId) {
        mImage.setImageResource(resId);
    }

    public ImageView imageView() {
        return mImage;
    }

    /** Shows the back button also outside full screen. */
    public void setHasBack(boolean hasBack) {
        this.hasBack = hasBack;
        mBack.setVisibility(hasBack ? VISIBLE : GONE);
    }

    public View getBackView() {
        return mBack;
    }

    public void setBijiaoListener(BijiaoListener listener) {
        this.bijiaoListener = listener;
    }

    /** Seconds played since the count was last set. */
    public long getBf() {
        return bf;
    }

    public void setBf(int bf) {
        this.bf = bf;
    }

    public void setCanChangeSeekBar(boolean canChangeSeekBar) {
        this.canChangeSeekBar = canChangeSeekBar;
        mSeek.setEnabled(canChangeSeekBar);
    }

    /** The qualities to choose from; the one at defaultIndex is played, a tap on its name moves to the next. */
    public void setClarity(List<Clarity> clarities, int defaultIndex) {
        this.clarities = clarities;
        if (clarities == null || clarities.isEmpty()) {
            mClarity.setVisibility(GONE);
            return;
        }
        clarityIndex = Math.max(0, Math.min(defaultIndex, clarities.size() - 1));
        mClarity.setText(clarities.get(clarityIndex).grade);
        mClarity.setVisibility(VISIBLE);
        if (mNiceVideoPlayer != null) {
            mNiceVideoPlayer.setUp(clarities.get(clarityIndex).videoUrl, null);
        }
    }

    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case NiceVideoPlayer.STATE_PREPARING:
                mImage.setVisibility(GONE);
                mCenterStart.setVisibility(GONE);
                mError.setVisibility(GONE);
                mCompleted.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                showBars(true);
                break;
            case NiceVideoPlayer.STATE_PREPARED:
                startUpdateProgressTimer();
                break;
            case NiceVideoPlayer.STATE_PLAYING:
                isSendPlayCount = true;
                isCompletedPlay = false;
                mLoading.setVisibility(GONE);
                mRestartPause.setImageResource(android.R.drawable.ic_media_pause);
                startUpdateProgressTimer();
                break;
            case NiceVideoPlayer.STATE_PAUSED:
                mLoading.setVisibility(GONE);
                mRestartPause.setImageResource(android.R.drawable.ic_media_play);
                break;
            case NiceVideoPlayer.STATE_BUFFERING_PLAYING:
                mLoading.setVisibility(VISIBLE);
                mRestartPause.setImageResource(android.R.drawable.ic_media_pause);
                break;
            case NiceVideoPlayer.STATE_BUFFERING_PAUSED:
                mLoading.setVisibility(VISIBLE);
                mRestartPause.setImageResource(android.R.drawable.ic_media_play);
                break;
            case NiceVideoPlayer.STATE_ERROR:
                cancelUpdateProgressTimer();
                mLoading.setVisibility(GONE);
                showBars(false);
                mTop.setVisibility(VISIBLE);
                mError.setVisibility(VISIBLE);
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                cancelUpdateProgressTimer();
                isCompletedPlay = true;
                mLoading.setVisibility(GONE);
                showBars(false);
                mImage.setVisibility(VISIBLE);
                mCompleted.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    protected void onPlayModeChanged(int playMode) {
        boolean full = playMode == NiceVideoPlayer.MODE_FULL_SCREEN;
        mBack.setVisibility(full || hasBack ? VISIBLE : GONE);
    }

    /** Back to the cover with its start button, as before playing. */
    protected void reset() {
        cancelUpdateProgressTimer();
        mSeek.setProgress(0);
        mSeek.setSecondaryProgress(0);
        mPosition.setText(NiceUtil.formatTime(0));
        mDuration.setText(NiceUtil.formatTime(0));
        mRestartPause.setImageResource(android.R.drawable.ic_media_play);
        mImage.setVisibility(VISIBLE);
        mCenterStart.setVisibility(VISIBLE);
        mLoading.setVisibility(GONE);
        mCompleted.setVisibility(GONE);
        mError.setVisibility(GONE);
        showBars(false);
        mTop.setVisibility(VISIBLE);
        mBack.setVisibility(hasBack ? VISIBLE : GONE);
    }

    private void showBars(boolean visible) {
        barsVisible = visible;
        mTop.setVisibility(visible ? VISIBLE : GONE);
        mBottom.setVisibility(visible ? VISIBLE : GONE);
    }

    protected void startUpdateProgressTimer() {
        handler.removeCallbacks(progressTick);
        handler.postDelayed(progressTick, 1000);
    }

    protected void cancelUpdateProgressTimer() {
        handler.removeCallbacks(progressTick);
    }

    protected void updateProgress() {
        if (mNiceVideoPlayer == null) {
            return;
        }
        long position = mNiceVideoPlayer.getCurrentPosition();
        long duration = mNiceVideoPlayer.getDuration();
        mSeek.setSecondaryProgress(mNiceVideoPlayer.getBufferPercentage());
        mSeek.setProgress(duration > 0 ? (int) (100f * position / duration) : 0);
        mPosition.setText(NiceUtil.formatTime(position));
        mDuration.setText(NiceUtil.formatTime(duration));
        if (mNiceVideoPlayer.isPlaying()) {
            bf++;
            if (bijiaoListener != null) {
                bijiaoListener.bijiao(position);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mNiceVideoPlayer == null) {
            return;
        }
        if (v == mCenterStart) {
            if (mNiceVideoPlayer.isIdle()) {
                mNiceVideoPlayer.start();
            }
        } else if (v == mBack) {
            if (mNiceVideoPlayer.isFullScreen()) {
                mNiceVideoPlayer.exitFullScreen();
            } else {
                Activity activity = NiceUtil.scanForActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        } else if (v == mRestartPause) {
            if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
                mNiceVideoPlayer.pause();
            } else {
                mNiceVideoPlayer.restart();
            }
        } else if (v == mFullScreen) {
            if (mNiceVideoPlayer.isFullScreen()) {
                mNiceVideoPlayer.exitFullScreen();
            } else {
                mNiceVideoPlayer.enterFullScreen();
            }
        } else if (v == mClarity) {
            nextClarity();
        } else if (v == mReplay || v == mRetry) {
            mNiceVideoPlayer.restart();
        } else if (v == this && !mNiceVideoPlayer.isIdle() && !mNiceVideoPlayer.isCompleted()) {
            showBars(!barsVisible);
        }
    }

    private void nextClarity() {
        if (clarities == null || clarities.size() < 2) {
            return;
        }
        long position = mNiceVideoPlayer.getCurrentPosition();
        clarityIndex = (clarityIndex + 1) % clarities.size();
        mClarity.setText(clarities.get(clarityIndex).grade);
        mNiceVideoPlayer.releasePlayer();
        mNiceVideoPlayer.setUp(clarities.get(clarityIndex).videoUrl, null);
        mNiceVideoPlayer.start(position);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mNiceVideoPlayer == null || !canChangeSeekBar) {
            return;
        }
        if (mNiceVideoPlayer.isBufferingPaused() || mNiceVideoPlayer.isPaused()) {
            mNiceVideoPlayer.restart();
        }
        mNiceVideoPlayer.seekTo(mNiceVideoPlayer.getDuration() * seekBar.getProgress() / 100);
    }
}
