package com.core.sxtx.zsw.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 带右侧图标的指示器标题: a colour-changing tab title that keeps its compound drawables (the
 * price sort arrow) beside the text.
 */
public class MyDrawableRightTextView extends ColorTransitionPagerTitleView {

    public MyDrawableRightTextView(Context context) {
        super(context);
        setCompoundDrawablePadding((int) (4 * context.getResources().getDisplayMetrics().density));
    }
}
