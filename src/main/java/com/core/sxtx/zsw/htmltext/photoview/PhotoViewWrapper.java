/*
 * Wraps a zoom-enabled PhotoView and an inflated loading layout, both filling the parent, in one
 * RelativeLayout. Construction shows only the loading layout; setUrl swaps the two and starts a
 * Glide load into the photo view.
 */
package com.core.sxtx.zsw.htmltext.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.core.sxtx.zsw.R;

public class PhotoViewWrapper extends RelativeLayout {
    protected PhotoView photoView;
    protected Context mContext;
    protected View loadingDialog;

    public PhotoViewWrapper(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PhotoViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PhotoView getImageView() {
        return photoView;
    }

    protected void init() {
        photoView = new PhotoView(mContext);
        photoView.enable();
        ViewGroup.LayoutParams pl = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        photoView.setLayoutParams(pl);
        addView(photoView);
        // Hidden until setUrl, so only the loading layout is visible at first.
        photoView.setVisibility(View.GONE);

        loadingDialog = LayoutInflater.from(mContext).inflate(R.layout.photo_view_zoom_progress, null);
        loadingDialog.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the photo view, so it draws on top of it while both are visible.
        addView(loadingDialog);
    }

    public void setUrl(String url) {
        loadingDialog.setVisibility(GONE);
        photoView.setVisibility(VISIBLE);
        // The loading layout is already hidden, so nothing covers the wait; a thumbnail at a tenth
        // of the full size is shown first while the full image is still loading.
        Glide.with(mContext).load(url).thumbnail(0.1f).into(photoView);
    }
}
