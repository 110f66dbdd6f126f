/*
 * Collects share parameters through setters that return the same builder, so calls can be chained,
 * and then hands itself to the ShareHelper singleton from showShare. Nothing is checked here.
 * ShareHelper requires a title, a text and at least one image source, and it picks just one image
 * source in a fixed order. Most fields map one to one onto OnekeyShare settings, and the helper
 * treats empty strings the same as unset ones.
 */
package com.core.sxtx.zsw.common.share;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.PlatformActionListener;

public class ShareBuilder {
    private String shareTitle;
    private String shareTitleUrl;
    private String shareContent;
    private String shareImagePath;
    private String shareImageUrl;
    private String shareUrl;
    private String shareComment;
    /**
     * Bitmap image, used by the helper only when the image URL, the image path and the image array
     * are all unset.
     */
    private Bitmap shareImageDate;
    /**
     * String array passed to OnekeyShare.setImageArray; it ranks third among the four image
     * sources.
     */
    private String[] shareImageArray;
    private PlatformActionListener shareListener;
    private String shareMusicUrl;


    public String getShareMusicUrl() {
        return shareMusicUrl;
    }

    public ShareBuilder setShareMusicUrl(String shareMusicUrl) {
        this.shareMusicUrl = shareMusicUrl;
        return this;
    }

    public PlatformActionListener getShareListener() {
        return shareListener;
    }

    public ShareBuilder setShareListener(PlatformActionListener shareListener) {
        this.shareListener = shareListener;
        return this;
    }

    public String[] getShareImageArray() {
        return shareImageArray;
    }

    public ShareBuilder setShareImageArray(String[] shareImageArray) {
        this.shareImageArray = shareImageArray;
        return this;
    }

    public Bitmap getShareImageDate() {
        return shareImageDate;
    }

    public ShareBuilder setShareImageDate(Bitmap shareImageDate) {
        this.shareImageDate = shareImageDate;
        return this;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public ShareBuilder setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
        return this;
    }

    public String getShareComment() {
        return shareComment;
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot sit in the middle of a setter
     * chain.
     */
    public void setShareComment(String shareComment) {
        this.shareComment = shareComment;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public ShareBuilder setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public String getShareTitleUrl() {
        return shareTitleUrl;
    }

    public ShareBuilder setShareTitleUrl(String title_url) {
        this.shareTitleUrl = title_url;
        return this;
    }

    public String getShareContent() {
        return shareContent;
    }

    public ShareBuilder setShareContent(String shareContent) {
        this.shareContent = shareContent;
        return this;
    }

    public String getShareImagePath() {
        return shareImagePath;
    }

    public ShareBuilder setShareIamgePath(String iamgePath) {
        shareImagePath = iamgePath;
        return this;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public ShareBuilder setShareUrl(String url) {
        shareUrl = url;
        return this;
    }

    /**
     * The context is forwarded, but the share can still be dropped silently when validation fails
     * or there is no current activity.
     */
    public void showShare(Context context) {
        ShareHelper.getInstance().requestShare(this, context);
    }
}
