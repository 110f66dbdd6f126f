/*
 * Popup window whose content is inflated from a layout holding four text entries. All four entries
 * share the one click listener the caller passes in.
 */
package com.core.sxtx.zsw.common.widget.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.core.sxtx.zsw.R;

public class HomeSimplePopupWindow extends PopupWindow {

    private TextView tv_book;
    private TextView tv_media;
    private TextView tv_live;
    private TextView tv_video;
    private View view;

    public HomeSimplePopupWindow(Context context, View.OnClickListener onClickListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is given, so the layout's root layout params are not applied when it is
        // inflated.
        view = inflater.inflate(R.layout.popupwindow_home, null);
        setContentView(view);
        tv_book = (TextView) view.findViewById(R.id.tv_book);
        tv_media = (TextView) view.findViewById(R.id.tv_media);
        tv_live = (TextView) view.findViewById(R.id.tv_live);
        tv_video = (TextView) view.findViewById(R.id.tv_video);

        // Every entry gets the same listener, so the listener must tell the entries apart by view
        // id.
        tv_book.setOnClickListener(onClickListener);
        tv_media.setOnClickListener(onClickListener);
        tv_live.setOnClickListener(onClickListener);
        tv_video.setOnClickListener(onClickListener);
    }


}
