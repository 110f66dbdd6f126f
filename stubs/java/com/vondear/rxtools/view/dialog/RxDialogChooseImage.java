package com.vondear.rxtools.view.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.vondear.rxtools.R;
import com.vondear.rxtools.RxPhotoTool;

/**
 * Stand-in for RxTools' RxDialogChooseImage: a bottom sheet that takes a photo or opens the
 * gallery for the activity (results come back with RxPhotoTool's request codes 5001 and 5002).
 */
public class RxDialogChooseImage extends RxDialog {

    public enum LayoutType {
        TITLE
    }

    public RxDialogChooseImage(final Activity activity, LayoutType type) {
        super(activity);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rxtools_dialog_choose_image, null);
        view.findViewById(R.id.rxtools_tv_title).setVisibility(type == LayoutType.TITLE ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.rxtools_tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openCameraImage(activity);
                cancel();
            }
        });
        view.findViewById(R.id.rxtools_tv_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openLocalImage(activity);
                cancel();
            }
        });
        view.findViewById(R.id.rxtools_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
