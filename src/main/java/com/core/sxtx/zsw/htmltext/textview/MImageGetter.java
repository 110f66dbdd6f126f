/*
 * Supplies images for Html-parsed text. Each getDrawable returns an empty LevelListDrawable at
 * once and fills it later, when Glide delivers the bitmap. The TextView is then redrawn and given
 * its text again so the image span picks up the new size.
 */
package com.core.sxtx.zsw.htmltext.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class MImageGetter implements Html.ImageGetter {
    Context context;
    TextView container;
    /**
     * High priority and caching of all variants on disk, shared by every request from this getter.
     */
    final RequestOptions options = new RequestOptions()
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    public MImageGetter(TextView textView, Context context) {
        this.context = context;
        this.container = textView;
    }

    @Override
    public Drawable getDrawable(String url) {
        // Returned with empty bounds and no level set, so the image takes no space in the text
        // until its bitmap arrives.
        final LevelListDrawable drawable = new LevelListDrawable();

        Glide.with(context).asBitmap().load(url).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource != null) {
                    Drawable drawable1 = new BitmapDrawable(resource);
                    drawable.addLevel(1, 1, drawable1);
                    drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                    drawable.setLevel(1);
                    container.invalidate();
                    // Setting the same text again forces the layout to be recomputed, because the
                    // span's drawable changed size after setBounds.
                    container.setText(container.getText());
                }
            }
        });

        return drawable;
    }
}
