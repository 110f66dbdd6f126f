/*
 * Home screen with the toolbar hidden and a colored status bar. Tapping the tv_home_type label
 * inflates popupwindow_home into a popup placed at the label's on-screen position and also shows a
 * short toast. ButterKnife.bind wires the label field and the click handler through
 * HomeActivity_ViewBinding.
 */
package com.core.sxtx.zsw.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.tv_home_type)
    TextView tv_home_type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goneToolbar();
        setStatuBar(R.color.clolor_4C9CFE);
        ButterKnife.bind(this);

    }

    @Override
    public int setContentView2() {
        return R.layout.activity_home;
    }

    @OnClick({R.id.tv_home_type})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_home_type) {
            final View contentView = getLayoutInflater().inflate(R.layout.popupwindow_home, null);
            // Width 700 and height 150 are in pixels; the popup is built non-focusable, then made
            // focusable on the next line.
            final PopupWindow popupWindow = new PopupWindow(contentView, 700, 150, false);
            popupWindow.setFocusable(true);//允许popup window获取焦点
            popupWindow.setOutsideTouchable(true);//点击popup window之外的区域，dissmiss popup window
            int[] xy = new int[2];
            // xy receives the label's top-left corner in screen coordinates, which serves as the
            // popup's anchor point.
            tv_home_type.getLocationOnScreen(xy);

            popupWindow.setAnimationStyle(R.style.PopupWindow_Anim);
            // With Gravity.NO_GRAVITY the x and y values are absolute screen offsets, so the
            // popup's left edge is moved left by the content view's current width.
            popupWindow.showAtLocation(tv_home_type, Gravity.NO_GRAVITY, xy[0]-contentView.getWidth(), xy[1]);


            ToastUtils.showShort("nini");
        }

    }




}
