/*
 * Shows the user's level screen. On creation it binds views, sets the title, wraps the wave view
 * in a helper and requests level data through MyLevelUseCase. A successful response fills in the
 * wave ratio, level title and description, then switches to the normal state. A failure shows an
 * error state whose click repeats the request. The wave animation runs only between onResume and
 * onPause.
 */
package com.core.sxtx.zsw.level;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.MyLevelBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.MyLevelUseCase;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.view.waveview.RxWaveHelper;
import com.vondear.rxtools.view.waveview.RxWaveView;

/**
 * 我的等级
 */
public class MyLevelActivity extends BaseActivity {

    @BindView(R.id.wave_view)

    RxWaveView waveView;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_level_des)
    TextView tvLevelDes;



    private RxWaveHelper mWaveHelper;

    private int mBorderColor = Color.parseColor("#4489CFF0");
    private int mBorderWidth = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the helper is built on waveView, otherwise the helper would
        // receive a null view.
        ButterKnife.bind(this);


        setTopTitle("我的等级");
        // The helper is created before onResume, which starts it, so mWaveHelper is never null
        // there or in onPause.
        mWaveHelper = new RxWaveHelper(waveView);
        getData();
    }

    private void getData() {
        new MyLevelUseCase().execute(HtpUtils.emptyParams(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                MyLevelBean myLevelBean = (MyLevelBean) result.getData();
                initData(myLevelBean);
                normalState();
            }

            @Override
            public void exception(Throwable e) {
                wrongState(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData();
                    }
                }, "点击刷新");
            }
        });
    }

    private void initData(MyLevelBean myLevelBean) {
        // The value is read as a percentage: 75 becomes a fill ratio of 0.75. The float cast
        // before dividing keeps the fraction, where integer division would give 0.
        waveView.setWaterLevelRatio(((float) myLevelBean.getBaifenbi())/100);
        waveView.setBorder(mBorderWidth, mBorderColor);
        // Appending an empty string turns any title value into text, a null title showing as
        // "null".
        tvLevel.setText(myLevelBean.getTitles()+"");
        // An empty or null description leaves the text already in the layout.
        if (!RxDataTool.isEmpty(myLevelBean.getLevelDes())){
            tvLevelDes.setText(myLevelBean.getLevelDes());
        }



    }

    @Override
    protected void onPause() {
        super.onPause();
        mWaveHelper.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWaveHelper.start();
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_my_level;
    }
}
