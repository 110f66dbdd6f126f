/**
 * Stand-in for the customised JiaoZiVideoPlayer's Jzvd: a video view over android.media.MediaPlayer
 * with a start button, a bottom bar (position, seek bar, duration, full screen) and a full-screen
 * mode that lays it over the whole activity. One Jzvd plays at a time. Playback goes on from the
 * progress stored for the URL (JZUtils). currentState holds the STATE_ value now in force.
 */
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class Jzvd extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    /** Told about the customised player's play time and its starts and stops. */
    public interface OnPlayTimeListener {
        void playTime(long time);

        void startPlayVideo();

        void stopPlay();
    }

    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;

    public static final int STATE_IDLE = -1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_AUTO_COMPLETE = 6;
    public static final int STATE_ERROR = 7;

    public static int FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    public static int NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public static Jzvd CURRENT_JZVD;

    public int currentState = STATE_IDLE;
    public int currentScreen = SCREEN_NORMAL;
    public String url;
    public String title;

    /** Everything the view shows; it moves to the activity's content in full screen. */
    protected final FrameLayout root;
    protected final FrameLayout textureViewContainer;
    public ImageView startButton;
    public LinearLayout bottomContainer;
    public TextView currentTimeTextView;
    public SeekBar progressBar;
    public TextView totalTimeTextView;
    public ImageView fullscreenButton;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (currentState == STATE_PLAYING && mediaPlayer != null) {
                position = mediaPlayer.getCurrentPosition();
                onProgress(position, mediaPlayer.getDuration());
            }
            handler.postDelayed(this, 1000);
        }
    };
    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    private Surface surface;
    protected long position;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dp = (int) context.getResources().getDisplayMetrics().density;
        // Builds its controls in code with system icons, where JiaoZiVideoPlayer inflates them
        // from the layout that getLayoutId() names.
        root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textureViewContainer = new FrameLayout(context);
        root.addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bottomContainer = new LinearLayout(context);
        bottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        bottomContainer.setBackgroundColor(0x66000000);
        root.addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 40 * dp, Gravity.BOTTOM));
        bottomContainer.setVisibility(INVISIBLE);
        currentTimeTextView = timeText(context, 8 * dp);
        bottomContainer.addView(currentTimeTextView);
        progressBar = new SeekBar(context);
        progressBar.setMax(100);
        bottomContainer.addView(progressBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        totalTimeTextView = timeText(context, 8 * dp);
        bottomContainer.addView(totalTimeTextView);
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setPadding(6 * dp, 6 * dp, 6 * dp, 6 * dp);
        bottomContainer.addView(fullscreenButton);
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        root.addView(startButton, new LayoutParams(56 * dp, 56 * dp, Gravity.CENTER));
        startButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        textureViewContainer.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
    }

    private static TextView timeText(Context context, int padding) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(12);
        text.setPadding(padding, 0, padding, 0);
        text.setText(JZUtils.stringForTime(0));
        return text;
    }

    /** Leaves full screen if a player is in it; true when the back press was used for that. */
    public static boolean backPress() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.currentScreen == SCREEN_FULLSCREEN) {
            CURRENT_JZVD.gotoScreenNormal();
            return true;
        }
        return false;
    }

    public static void releaseAllVideos() {
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.release();
        }
    }

    public void setUp(String url, String title, int screen) {
        if (currentState != STATE_IDLE && currentState != STATE_NORMAL && TextUtils.equals(url, this.url)) {
            return;
        }
        if (mediaPlayer != null) {
            release();
        }
        this.url = url;
        this.title = title;
        this.position = 0;
        if (screen == SCREEN_FULLSCREEN) {
            gotoScreenFullscreen();
        }
        onStateNormal();
    }

    public void startVideo() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (CURRENT_JZVD != null && CURRENT_JZVD != this) {
            CURRENT_JZVD.release();
        }
        CURRENT_JZVD = this;
        releaseMediaPlayer();
        if (textureView == null) {
            textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(this);
            textureViewContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        // Creates and prepares an android.media.MediaPlayer itself on the calling thread, where
        // JiaoZiVideoPlayer hands playback to a JZMediaInterface, JZMediaSystem by default,
        // running on its own handler thread.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        onStatePreparing();
        try {
            mediaPlayer.setDataSource(getContext().getApplicationContext(), Uri.parse(url));
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            onStateError();
        }
    }

    /** Stores the progress, leaves full screen and frees the player; the view shows its start button again. */
    public void release() {
        if (mediaPlayer != null && (currentState == STATE_PLAYING || currentState == STATE_PAUSE)) {
            position = mediaPlayer.getCurrentPosition();
            JZUtils.saveProgress(getContext(), url, position);
        }
        gotoScreenNormal();
        releaseMediaPlayer();
        if (textureView != null) {
            textureViewContainer.removeView(textureView);
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (CURRENT_JZVD == this) {
            CURRENT_JZVD = null;
        }
        onStateNormal();
    }

    private void releaseMediaPlayer() {
        handler.removeCallbacks(progressTick);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void gotoScreenFullscreen() {
        Activity activity = JZUtils.scanForActivity(getContext());
        if (currentScreen == SCREEN_FULLSCREEN || activity == null) {
            return;
        }
        activity.setRequestedOrientation(FULLSCREEN_ORIENTATION);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        removeView(root);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(root,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        currentScreen = SCREEN_FULLSCREEN;
    }

    public void gotoScreenNormal() {
        Activity activity = JZUtils.scanForActivity(getContext());
        if (currentScreen != SCREEN_FULLSCREEN || activity == null) {
            return;
        }
        activity.setRequestedOrientation(NORMAL_ORIENTATION);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(root);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        currentScreen = SCREEN_NORMAL;
    }

    public void onStateNormal() {
        currentState = STATE_NORMAL;
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setVisibility(VISIBLE);
        bottomContainer.setVisibility(INVISIBLE);
        progressBar.setProgress(0);
        currentTimeTextView.setText(JZUtils.stringForTime(0));
    }

    public void onStatePreparing() {
        currentState = STATE_PREPARING;
        startButton.setVisibility(INVISIBLE);
    }

    public void onStatePlaying() {
        currentState = STATE_PLAYING;
        startButton.setImageResource(android.R.drawable.ic_media_pause);
        startButton.setVisibility(VISIBLE);
        bottomContainer.setVisibility(VISIBLE);
        handler.removeCallbacks(progressTick);
        handler.postDelayed(progressTick, 1000);
    }

    public void onStatePause() {
        currentState = STATE_PAUSE;
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setVisibility(VISIBLE);
    }

    public void onStateAutoComplete() {
        currentState = STATE_AUTO_COMPLETE;
        handler.removeCallbacks(progressTick);
        startButton.setImageResource(android.R.drawable.ic_menu_rotate);
        startButton.setVisibility(VISIBLE);
        progressBar.setProgress(100);
    }

    public void onStateError() {
        currentState = STATE_ERROR;
        handler.removeCallbacks(progressTick);
        startButton.setImageResource(android.R.drawable.ic_popup_sync);
        startButton.setVisibility(VISIBLE);
    }

    /** Once a second while playing. */
    protected void onProgress(long position, long duration) {
        progressBar.setProgress(duration > 0 ? (int) (100f * position / duration) : 0);
        currentTimeTextView.setText(JZUtils.stringForTime(position));
        totalTimeTextView.setText(JZUtils.stringForTime(duration));
    }

    @Override
    public void onClick(View v) {
        if (v == startButton) {
            if (currentState == STATE_PLAYING) {
                mediaPlayer.pause();
                onStatePause();
            } else if (currentState == STATE_PAUSE) {
                mediaPlayer.start();
                onStatePlaying();
            } else if (currentState != STATE_PREPARING) {
                startVideo();
            }
        } else if (v == fullscreenButton) {
            if (currentScreen == SCREEN_FULLSCREEN) {
                gotoScreenNormal();
            } else {
                gotoScreenFullscreen();
            }
        } else if (v == textureViewContainer && (currentState == STATE_PLAYING || currentState == STATE_PAUSE)) {
            int shown = bottomContainer.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE;
            bottomContainer.setVisibility(shown);
            startButton.setVisibility(shown);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        long saved = JZUtils.getSavedProgress(getContext(), url);
        if (saved > 0 && saved < mp.getDuration()) {
            mp.seekTo((int) saved);
        }
        onStatePlaying();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        JZUtils.saveProgress(getContext(), url, 0);
        onStateAutoComplete();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        onStateError();
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mediaPlayer != null && (currentState == STATE_PLAYING || currentState == STATE_PAUSE)) {
            mediaPlayer.seekTo((int) ((long) mediaPlayer.getDuration() * seekBar.getProgress() / 100));
        }
    }
}
