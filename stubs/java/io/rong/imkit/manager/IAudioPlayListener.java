package io.rong.imkit.manager;

import android.net.Uri;

/** Stand-in for RongCloud IMKit's IAudioPlayListener (plain stand-in for the IM service). */
public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
