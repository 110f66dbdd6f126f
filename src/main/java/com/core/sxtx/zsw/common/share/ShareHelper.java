/*
 * Turns a filled ShareBuilder into a OnekeyShare request and opens its share UI. requestShare is
 * package-private and is reached through ShareBuilder.showShare. It first needs a current activity
 * and a builder that passes checkData, and otherwise it returns without any feedback. Optional
 * fields are copied only when they are non-empty, so blank values leave OnekeyShare's own settings
 * untouched.
 */
package com.core.sxtx.zsw.common.share;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.core.sxtx.zsw.MyApplication;

public class ShareHelper {
    private static final String TAG = "ShareHelper";
    /**
     * Eagerly created single instance; the class keeps only static fields, so one instance serves
     * every share.
     */
    private static ShareHelper helper = new ShareHelper();

    public static ShareHelper getInstance() {
        return helper;
    }

    public ShareBuilder createBuilder() {
        return new ShareBuilder();
    }

    void requestShare(ShareBuilder builder, Context context) {
        if (MyApplication.getCurActivity() == null) {
            return;
        }
        if (!checkData(builder)) {
            return;
        }

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(builder.getShareTitle());
        // text是分享文本，所有平台都需要这个字段
        oks.setText(builder.getShareContent());
        if (!TextUtils.isEmpty(builder.getShareUrl()))
            oks.setUrl(builder.getShareUrl());
        // Only one image source is passed, in the order URL, local path, array, bitmap. For
        // example, a builder with both an image URL and a bitmap shares only the URL.
        if (!TextUtils.isEmpty(builder.getShareImageUrl())) {
            oks.setImageUrl(builder.getShareImageUrl());
        } else if (!TextUtils.isEmpty(builder.getShareImagePath())) {
            oks.setImagePath(builder.getShareImagePath());
        } else if (builder.getShareImageArray() != null) {
            oks.setImageArray(builder.getShareImageArray());
        } else if (builder.getShareImageDate() != null) {
            oks.setImageData(builder.getShareImageDate());
        }
        if (!TextUtils.isEmpty(builder.getShareComment())) {
            oks.setComment(builder.getShareComment());
        }
        if (!TextUtils.isEmpty(builder.getShareMusicUrl())) {
            oks.setMusicUrl(builder.getShareMusicUrl());
        }
        if (builder.getShareListener()!=null){
            oks.setCallback(builder.getShareListener());
        }
        if (!TextUtils.isEmpty(builder.getShareTitleUrl()))
            //titleUrl是标题的网络链接，仅在人人网和QQ空间使用，否则可以不提供
            oks.setTitleUrl(builder.getShareTitleUrl());

        // 启动分享GUI
        oks.setCallback(new OnMobShareCallback());
        oks.show(MyApplication.getAppContext());
    }


    /**
     * Checks the title, then the text, then whether any image source is set. The first missing
     * item is logged and returns false, so later gaps are not reported.
     */
    private boolean checkData(ShareBuilder builder) {
        if (TextUtils.isEmpty(builder.getShareTitle())) {
            Log.i(TAG, "分享标题不能为空！");
            return false;
        } else if (TextUtils.isEmpty(builder.getShareContent())) {
            Log.i(TAG, "分享文本不能为空！");
            return false;
        } else if (builder.getShareImageArray() == null
                && builder.getShareImageDate() == null
                && TextUtils.isEmpty(builder.getShareImagePath())
                && TextUtils.isEmpty(builder.getShareImageUrl())) {
            Log.e(TAG, "分享缩略图不能为空！");
            return false;
        }
        return true;
    }
}
