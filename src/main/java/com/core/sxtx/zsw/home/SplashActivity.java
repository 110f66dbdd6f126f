/*
 * Full-screen splash that, after a 2000 ms delay, opens GuideActivity when the "No_FIRST_IN"
 * preference reads false and MainActivity otherwise, finishing itself either way. The presenter is
 * wired through SplashActivity_ViewDelegate: it is initialized in onCreate, attached in onStart
 * and detached in onStop. onStop also cancels the delayed navigation and onRestart posts it again,
 * so coming back before it fires restarts the full 2000 ms wait.
 */
package com.core.sxtx.zsw.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.home.activity.GuideActivity;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.home.presenter.SplashPresenter;
import com.core.sxtx.zsw.home.view.SplashView;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxSPTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

@ActivityView(presenter = SplashPresenter.class)
public class SplashActivity extends BaseActivity  implements SplashView{
    /**
     * initialize must run before attachView, because it is the call that creates the loader that
     * delivers the presenter.
     */
    SplashActivity_ViewDelegate $$viewDelegate = new SplashActivity_ViewDelegate();

    private final Handler mHandler = new Handler();
    private Runnable mSplashRunnable;

    @Presenter
    SplashPresenter splashPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $$viewDelegate.initialize(this);
        goneToolbar();
        getLeftView().setVisibility(View.GONE);
        setFull(true);



    mSplashRunnable = new Runnable() {
        @Override
        public void run() {
            // The "No_FIRST_IN" preference decides between the guide and the main screen.
            if (!RxSPTool.getBoolean(SplashActivity.this, "No_FIRST_IN")) {
                RxActivityTool.skipActivityAndFinish(SplashActivity.this, GuideActivity.class);
                finish();
            } else {
                RxActivityTool.skipActivityAndFinish(SplashActivity.this, MainActivity.class);
                finish();
            }


        }
    };
    mHandler.postDelayed(mSplashRunnable, 2000);


    }

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reposts the navigation that onStop removed; the delay starts over from 2000 ms.
        mHandler.postDelayed(mSplashRunnable, 2000);
    }

    @Override
    protected void onStop() {
        $$viewDelegate.detachView();
        // Removing the callback stops navigation from firing while the splash is not visible.
        mHandler.removeCallbacks(mSplashRunnable);
        super.onStop();
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_splash;
    }

    @Override
    public void show(String msg) {

    }
}
