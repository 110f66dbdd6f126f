/*
 * Sets up the home screens' navigation button. The constructor adds three items with ids 1 to 3,
 * and one shared listener maps the tapped item's id to a home activity class. A new activity
 * starts only when the current one is not already an instance of that class.
 */
package com.core.sxtx.zsw.common.widget.movebutton;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.core.sxtx.zsw.common.widget.movebutton.impl.OnMenuClickListener;
import com.core.sxtx.zsw.home.include.activity.HomeBookActivity;
import com.core.sxtx.zsw.home.include.activity.HomeLiveActivity;
import com.core.sxtx.zsw.home.include.activity.HomeVideoActivity;

/**
 * The floating 导航 button of the home screens: its menu opens the video, live and e-book halls.
 * The item of the hall already on screen does nothing.
 */
public class MyFloatDialog extends BaseFloatDialog {

    private static final int MENU_VIDEO = 1;
    private static final int MENU_LIVE = 2;
    private static final int MENU_BOOK = 3;

    public MyFloatDialog(Activity activity) {
        super(activity);
        addMenuItem(MENU_VIDEO, "视频");
        addMenuItem(MENU_LIVE, "直播");
        addMenuItem(MENU_BOOK, "电子书");
        setOnMenuClickListener(new OnMenuClickListener() {
            @Override
            public void onClick(View view) {
                Class<?> target;
                switch (view.getId()) {
                    case MENU_VIDEO:
                        target = HomeVideoActivity.class;
                        break;
                    case MENU_LIVE:
                        target = HomeLiveActivity.class;
                        break;
                    // Covers id 3 and any other id, sending both to the e-book hall.
                    default:
                        target = HomeBookActivity.class;
                        break;
                }
                // isInstance also matches subclasses of the target, so such screens count as
                // already showing it.
                if (!target.isInstance(MyFloatDialog.this.activity)) {
                    // No Intent flags are set, so how the new screen joins the back stack depends
                    // on its declared launch mode.
                    MyFloatDialog.this.activity.startActivity(new Intent(MyFloatDialog.this.activity, target));
                }
            }
        });
    }

    @Override
    protected String getButtonText() {
        // Returns a constant, which works even though the base constructor calls this before this
        // class's fields are set.
        return "导航";
    }
}
