/*
 * Setters only store values that nothing reads back; show opens no share menu as ShareSDK does,
 * ignores its context, and posts onCancel with a null platform to the main thread, doing nothing
 * when no callback is set.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.PlatformActionListener;

/**
 * Stand-in for ShareSDK's OnekeyShare: a plain stand-in for a share service. It keeps what is set;
 * with no share platform here, show() reports a cancelled share to the callback.
 */
public class OnekeyShare {
    private static final int ACTION_SHARE = 9;

    private String title, titleUrl, text, url, imageUrl, imagePath, comment, musicUrl;
    private String[] imageArray;
    private Bitmap imageData;
    private boolean ssoDisabled;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageArray(String[] imageArray) {
        this.imageArray = imageArray;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        final PlatformActionListener listener = callback;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(null, ACTION_SHARE);
            }
        });
    }
}
