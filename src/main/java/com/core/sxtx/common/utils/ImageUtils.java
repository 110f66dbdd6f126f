/*
 * Loads images from a URL into an ImageView through Glide, plain, circle-cropped or with rounded
 * corners. Every loader asks canLoad first, so a null view or context, or a context that leads to
 * a finishing or destroyed activity, makes the call do nothing. The class holds no state and is
 * reached through the single instance from getInstance.
 */
package com.core.sxtx.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载 (Glide)
 */
public class ImageUtils {

    private static final ImageUtils INSTANCE = new ImageUtils();

    private ImageUtils() {
    }

    public static ImageUtils getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, ImageView imageView, String url) {
        if (canLoad(context, imageView)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    public void loadImageCircle(Context context, ImageView imageView, String url) {
        if (canLoad(context, imageView)) {
            Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
        }
    }

    /**
     * Crops to the view and rounds the corners by radius pixels.
     */
    public void loadImageRoundeCorner(Context context, ImageView imageView, String url, int radius) {
        if (canLoad(context, imageView)) {
            // CenterCrop runs first so the image fills the view before the corners are cut;
            // RoundedCorners rejects a radius of zero or less, so 0 or a negative radius becomes 1
            // pixel.
            RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)));
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    /**
     * Glide refuses a destroyed activity, so such a late call is dropped.
     */
    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        Context c = context;
        // Unwraps wrapper contexts until an Activity appears or the chain ends; an application
        // context ends the loop without an Activity and passes.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            if (activity.isFinishing()) {
                return false;
            }
            // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
            if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }
}
