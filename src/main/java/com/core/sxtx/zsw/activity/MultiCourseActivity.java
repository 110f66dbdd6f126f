package com.core.sxtx.zsw.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.wrapUtils.Myuutils;

/**
 * 多课实操: a plain screen with its title. Its callers pass the extra "type" ("0" after a VIP
 * payment, "1234" from the old home page), which names no content source, so it shows the
 * empty view.
 */
public class MultiCourseActivity extends BaseActivity {

    @Override
    public int setContentView2() {
        return R.layout.activity_multi_course;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopTitle("多课实操");
        ((ViewGroup) findViewById(R.id.fl_multi_course)).addView(Myuutils.getEmptyView(this, "暂无相关课程"));
    }
}
