package com.core.sxtx.zsw.activity;

import android.os.Bundle;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;

/**
 * 地图: a plain screen with its title (no map source here).
 */
public class MapActivity extends BaseActivity {

    @Override
    public int setContentView2() {
        return R.layout.activity_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopTitle("地图");
    }
}
