/*
 * Base for activities that places each screen's own layout inside a shared frame with a toolbar,
 * an error panel and a loading panel. onCreate inflates base_layout, inserts the subclass layout
 * from setContentView2 into the content container, and then finds the toolbar views, so the
 * toolbar setters work only after super.onCreate. loadingState, wrongState and normalState switch
 * which panels show. The class also keeps the most recently created instance in a static field,
 * registers each activity with RxActivityTool, and disposes all added subscriptions on destroy.
 */
package com.core.sxtx.zsw.base;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.sxtx.common.utils.StatusBarUtil;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.util.NetUtil;
import com.ruffian.library.widget.RTextView;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.dialog.RxDialogLoading;
import com.vondear.rxtools.view.progressing.style.ThreeBounce;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends AppCompatActivity{

    static {
        // Runs once when the class loads, before any subclass inflates views, so vector drawables
        // can be loaded from resources by compat views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static String[]grantResults = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * 当前activity的实例
     */
    private static BaseActivity instance;

    /**
     * Returns the BaseActivity whose onCreate ran most recently, or null once that one is destroyed.
     */
    public static BaseActivity getInstance() {
        return instance;
    }

    public Activity mActivity;
    public RxDialogLoading lodingView;

    /**
     * Read only by setStatuBar, which onCreate calls, so setFull takes effect only if it is called
     * before super.onCreate.
     */
    boolean isFull;
    TextView tv_center;
    TextView tv_right;
    View contentview;
    View wrongview;
    View loadingview;

    public ImageView ivLeft;
    public RelativeLayout rl_right;
    public ImageView ivRight;
    public ImageView mIvRightLeft;
    private View mViewTitleLine;
    public RelativeLayout rl_left;
    public ImageView iv_err;
    private RelativeLayout mRl_toolbar;
    private RTextView mRtv_number;
    /**
     * 所有的网络订阅
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwritten by each new activity, so it always points to the newest one; onDestroy
        // clears it only if it still points to the activity being destroyed.
        instance = this;
        mActivity = this;

        setContentView(R.layout.base_layout);
        wrongview = findViewById(R.id.fl_wrong);
        loadingview = findViewById(R.id.fl_loading);
        iv_err = (ImageView) findViewById(R.id.iv_err);
        rl_left = (RelativeLayout) findViewById(R.id.rl_left);
        tv_right = (TextView) findViewById(R.id.tv_right);
        contentview = findViewById(R.id.content);
        // With a null parent, the root's layout attributes from the XML are not applied; addView
        // then gives the view the container's default layout parameters.
        View view = getLayoutInflater().inflate(setContentView2(), null);
        ((ViewGroup) findViewById(R.id.content)).addView(view);
        // Needs the three panel views found above; it starts each screen with only the content
        // shown.
        normalState();

        // The colour is ignored when isFull is set.
        setStatuBar(R.color.main_color);
        RxActivityTool.addActivity(this);
        // The toolbar setters below check these for null, so they do nothing if a subclass layout
        // lacks them.
        tv_center = (TextView) findViewById(R.id.tv_center);
        mRl_toolbar = (RelativeLayout) findViewById(R.id.rl_toolbar);
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        rl_right = (RelativeLayout) findViewById(R.id.rl_right);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        mIvRightLeft = (ImageView) findViewById(R.id.iv_right_left);
        mViewTitleLine = findViewById(R.id.view_title_line);
        mRtv_number = (RTextView) findViewById(R.id.rtv_number);
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Subclasses show and hide this dialog; it is not cancelable, so a back press does not
        // close it.
        lodingView = new RxDialogLoading(mActivity);
        lodingView.setCancelable(false);
        lodingView.getLoadingView().setIndeterminateDrawable(new ThreeBounce());
    }

    /**
     * Returns true when a network is present, the same result as isHaveInternet.
     */
    public boolean NotIntetn() {
        if (isHaveInternet()) {
            return true;
        } else {
            return false;
        }
    }

    public static Boolean isHaveInternet() {
        // State -1 gives false, 0 and 1 give true, and any other value falls through to false.
        switch (NetUtil.getNetWorkState(MyApplication.getAppContext())) {
            case -1:
                return false;
            case 0:
                return true;
            case 1:
                return true;
        }
        return false;
    }

    /**
     * The loading panel shows while the content also stays visible.
     */
    public void loadingState() {
        wrongview.setVisibility(View.GONE);
        loadingview.setVisibility(View.VISIBLE);
        contentview.setVisibility(View.VISIBLE);
    }


    /**
     * The error panel replaces the content; the listener goes on tv_err, usually to retry the
     * request.
     */
    public void wrongState(View.OnClickListener onClickListener) {
        wrongview.setVisibility(View.VISIBLE);
        loadingview.setVisibility(View.GONE);
        contentview.setVisibility(View.GONE);
        wrongview.findViewById(R.id.tv_err).setOnClickListener(onClickListener);
    }

    public void wrongState(View.OnClickListener onClickListener, String strWords) {
        wrongview.setVisibility(View.VISIBLE);
        loadingview.setVisibility(View.GONE);
        contentview.setVisibility(View.GONE);
        wrongview.findViewById(R.id.tv_err).setOnClickListener(onClickListener);
        ((TextView) wrongview.findViewById(R.id.tv_err)).setText(strWords);
    }

    public void wrongState(View.OnClickListener onClickListener, String strWords, @DrawableRes int res) {
        wrongview.setVisibility(View.VISIBLE);
        loadingview.setVisibility(View.GONE);
        contentview.setVisibility(View.GONE);
        iv_err.setImageResource(res);
        wrongview.findViewById(R.id.tv_err).setOnClickListener(onClickListener);
        ((TextView) wrongview.findViewById(R.id.tv_err)).setText(strWords);
    }

    public void normalState() {
        wrongview.setVisibility(View.GONE);
        loadingview.setVisibility(View.GONE);
        contentview.setVisibility(View.VISIBLE);
    }

    public RelativeLayout getLeftView() {
        return rl_left;
    }

    public ImageView getLeftIImageView() {
        return ivLeft;
    }

    /**
     * Calling this also makes the right image visible.
     */
    public ImageView getRightImgView() {
        ivRight.setVisibility(View.VISIBLE);
        return ivRight;
    }

    public RelativeLayout getRightView() {
        return rl_right;
    }

    /**
     * Calling this also makes the right text visible.
     */
    public TextView getRightTextView() {
        tv_right.setVisibility(View.VISIBLE);
        return tv_right;
    }

    /**
     * Looks the toolbar up by id each time, so it works even before mRl_toolbar is assigned.
     */
    public void goneToolbar() {
        findViewById(R.id.rl_toolbar).setVisibility(View.GONE);
    }

    public void visibleToolbar() {
        findViewById(R.id.rl_toolbar).setVisibility(View.VISIBLE);
    }

    /**
     * 设置全屏
     */
    public void setFull(boolean isFull) {
        this.isFull = isFull;
    }

    /**
     * In full-screen mode the window hides the status bar and lays content out beneath the system
     * bars; otherwise only the status bar colour is set.
     */
    public void setStatuBar(int color) {
        if (isFull) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        } else {
            StatusBarUtil.setStatusBarColor(this, color);
        }
    }

    public abstract int setContentView2();

    /**
     * Subscriptions are disposed before the base teardown, and a disposed CompositeDisposable at
     * once disposes anything added to it later.
     */
    @Override
    protected void onDestroy() {
        //注销订阅者
        subscriptions.dispose();
        super.onDestroy();
        RxActivityTool.removeActivity(this);
        // The check stops a newer activity's reference from being cleared when an older one is
        // destroyed.
        if (instance == this) {
            instance = null;
        }
    }


    public void setTopTitle(CharSequence title) {
        if (tv_center != null) {
            tv_center.setText(title);
        }
    }

    public void setTopTitleColor(@ColorInt int color) {
        if (tv_center != null){
            tv_center.setTextColor(color);
        }
    }

    public void setBackImage(int id) {
        if (ivLeft != null) {
            ivLeft.setImageResource(id);
        }
    }

    public void setRightImage(int id) {
        if (ivRight != null) {
            ivRight.setImageResource(id);
        }
    }

    public void setRightLeftImage(int id) {
        if (mIvRightLeft != null) {
            mIvRightLeft.setImageResource(id);
        }
    }

    public void setTitleBackground(int color) {
        if (mRl_toolbar != null) {
            mRl_toolbar.setBackgroundColor(color);
        }
    }

    /**
     * Shows the number badge and sets its text; hideNumber hides it again.
     */
    public void showNumber(String number) {
        if (mRtv_number != null) {
            mRtv_number.setVisibility(View.VISIBLE);
            mRtv_number.setText(number);
        }
    }

    public void hideNumber() {
        if (mRtv_number != null) {
            mRtv_number.setVisibility(View.GONE);
        }
    }

    public void goneTitleLine() {
        if (mViewTitleLine != null) {
            mViewTitleLine.setVisibility(View.GONE);
        }
    }

    /**
     * 添加订阅
     */
    public void addSubscription(Disposable subscription) {
        this.subscriptions.add(subscription);
    }

    /**
     * 解除订阅
     */
    public void removeSubscription(Disposable subscription) {
        // CompositeDisposable.remove also disposes the subscription it removes.
        this.subscriptions.remove(subscription);
    }

}
