/*
 * A single shared instance owns at most one MediaRecorder. recorder being non-null means a
 * recording is in progress. startRecord sets up the recorder, notes the start time, shows the
 * popup and arms a 60-second timeout on the main looper. stopRecord cancels the timeout, closes
 * the popup and releases the recorder. It then either deletes the file or passes it to the
 * listener. cancel is the state shared between the slide-gesture calls and the final decision in
 * stopRecord.
 */
package com.core.sxtx.zsw.wrapUtils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.core.sxtx.zsw.common.AppConstants;

import java.io.File;

/**
 * 语音录制 (press to talk): startRecord records AAC into AppConstants.AUDIO and shows a hint
 * over the screen; willCancelRecord/continueRecord switch the hint while the finger slides up
 * and back; stopRecord hands the file and its length in seconds to the listener, unless the
 * recording was being cancelled or is shorter than a second. Recording stops by itself at 60 s.
 */
public class RecordManager2 {

    private static final int MAX_SECONDS = 60;
    /**
     * Created lazily; getInstance is synchronized, so concurrent first calls still create only
     * one.
     */
    private static RecordManager2 instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Ends the recording at the limit. stopRecord removes this callback, so a manual stop stops it
     * from firing later.
     */
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            stopRecord();
        }
    };
    private UriListener uriListener;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private boolean cancel;
    private PopupWindow popup;
    private TextView hint;

    private RecordManager2() {
    }

    public static synchronized RecordManager2 getInstance() {
        if (instance == null) {
            instance = new RecordManager2();
        }
        return instance;
    }

    public void setOnUriListener(UriListener listener) {
        uriListener = listener;
    }

    public void startRecord(View rootView) {
        // A second start while a recording is running is ignored.
        if (recorder != null) {
            return;
        }
        File dir = new File(AppConstants.AUDIO);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e("RecordManager2", "no folder " + dir);
            return;
        }
        // Named after the current time in milliseconds, so each recording gets its own file.
        file = new File(dir, System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then format, then encoder, then output file,
        // then prepare, then start.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(16000);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.e("RecordManager2", "start", e);
            recorder.release();
            recorder = null;
            return;
        }
        // Timing starts only after start() succeeded, so setup time is not counted.
        startTime = SystemClock.elapsedRealtime();
        cancel = false;
        showHint(rootView);
        // 1000L makes the delay a long: 60 * 1000 = 60000 ms.
        handler.postDelayed(timeout, MAX_SECONDS * 1000L);
    }

    public void willCancelRecord() {
        cancel = true;
        setHint("松开手指，取消发送", Color.parseColor("#E64340"));
    }

    public void continueRecord() {
        cancel = false;
        setHint("手指上滑，取消发送", Color.parseColor("#B3000000"));
    }

    public void stopRecord() {
        // The timeout is removed first, so a manual stop cannot be followed by a second, timed
        // stop.
        handler.removeCallbacks(timeout);
        // The popup closes even when no recorder is running.
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
        if (recorder == null) {
            return;
        }
        boolean ok = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
            // example when it is stopped right after start.
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        recorder.release();
        recorder = null;
        // Whole seconds, truncated: 1.9 s gives 1, and 0.8 s gives 0, which is discarded below.
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        if (!ok || cancel || seconds < 1) {
            // Failed, cancelled and too-short recordings leave no file behind.
            file.delete();
            return;
        }
        if (uriListener != null) {
            // The timeout can fire slightly after 60 s, so the reported length is capped at 60.
            uriListener.success(Uri.fromFile(file), Math.min(seconds, MAX_SECONDS));
        }
    }

    private void showHint(View rootView) {
        // Without a window token the popup cannot be shown, so recording continues without a hint.
        if (rootView == null || rootView.getWindowToken() == null) {
            return;
        }
        float density = rootView.getResources().getDisplayMetrics().density;
        hint = new TextView(rootView.getContext());
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        hint.setPadding(padding, padding, padding, padding);
        // Not focusable, so it does not take focus from the window that holds the record control.
        popup = new PopupWindow(hint, (int) (160 * density), (int) (120 * density), false);
        // Sets the initial hint text and colour, and resets cancel to false.
        continueRecord();
        popup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    private void setHint(String text, int color) {
        if (hint == null) {
            return;
        }
        // A new background for each call lets the colour change with the hint state.
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(8 * hint.getResources().getDisplayMetrics().density);
        hint.setBackground(background);
        hint.setText(text);
    }

    public interface UriListener {
        void success(Uri uri, int duration);
    }
}
