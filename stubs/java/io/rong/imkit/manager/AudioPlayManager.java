package io.rong.imkit.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

/** Stand-in for RongCloud IMKit's AudioPlayManager (plain stand-in for the IM service): plays one voice clip at a time with MediaPlayer. */
public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    private MediaPlayer player;
    private Uri playingUri;
    private IAudioPlayListener listener;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void startPlay(Context context, final Uri uri, IAudioPlayListener playListener) {
        stopPlay();
        playingUri = uri;
        listener = playListener;
        // Playback uses STREAM_MUSIC with no audio focus request and no switch to the earpiece by
        // the proximity sensor, both of which IMKit's AudioPlayManager does.
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> {
            IAudioPlayListener l = listener;
            release();
            if (l != null) l.onComplete(uri);
        });
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(context, uri);
            player.prepare();
            player.start();
            if (playListener != null) playListener.onStart(uri);
        } catch (Exception e) {
            Log.w("AudioPlayManager", "cannot play " + uri, e);
            stopPlay();
        }
    }

    public void stopPlay() {
        if (player == null) return;
        IAudioPlayListener l = listener;
        Uri uri = playingUri;
        try {
            if (player.isPlaying()) player.stop();
        } catch (IllegalStateException ignored) {
        }
        release();
        if (l != null) l.onStop(uri);
    }

    public boolean isPlaying() {
        return player != null;
    }

    /** The clip playing, or Uri.EMPTY. */
    public Uri getPlayingUri() {
        return playingUri == null ? Uri.EMPTY : playingUri;
    }

    public boolean isInNormalMode(Context context) {
        return audioMode(context) == AudioManager.MODE_NORMAL;
    }

    public boolean isInVOIPMode(Context context) {
        return audioMode(context) == AudioManager.MODE_IN_COMMUNICATION;
    }

    private static int audioMode(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am == null ? AudioManager.MODE_NORMAL : am.getMode();
    }

    private void release() {
        player.release();
        player = null;
        playingUri = null;
        listener = null;
    }
}
