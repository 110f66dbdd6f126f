/*
 * Base for fragments that places the subclass layout from layoutid inside a shared frame with
 * error and loading panels, like the activity base. Subclasses build their view through
 * getRootView, usually from onCreateView, because it is the only place that sets the panel fields,
 * mActivity and the loading dialog. The state methods rely on it having run. loadingState,
 * wrongState and normalState switch which panels show.
 */
package com.core.sxtx.zsw.base;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.util.NetUtil;
import com.vondear.rxtools.view.dialog.RxDialogLoading;
import com.vondear.rxtools.view.progressing.style.ThreeBounce;

public abstract class BaseFragment extends Fragment{

    ImageView iv_err;
    View wrongview;
    View loadingview;
    ViewGroup contentview;
    public Activity mActivity;
    public RxDialogLoading lodingView;

    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.base_fragment_layout, container, false);
        contentview = (ViewGroup) view.findViewById(R.id.content);
        wrongview = view.findViewById(R.id.fl_wrong);
        iv_err = (ImageView) view.findViewById(R.id.iv_err);
        loadingview = view.findViewById(R.id.fl_loading);
        // attachToRoot false applies the container's layout parameters to the subclass view
        // without attaching it there; it is added to the content panel instead.
        contentview.addView(inflater.inflate(layoutid(), container,false));

        // Each fragment starts with only the content shown.
        normalState();
        // Taken here so the loading dialog is built with the host activity's context.
        mActivity = getActivity();
        lodingView = new RxDialogLoading(mActivity);
        lodingView.setCancelable(false);
        lodingView.getLoadingView().setIndeterminateDrawable(new ThreeBounce());
        return view;
    }

    public void loadingState() {
        wrongview.setVisibility(View.GONE);
        loadingview.setVisibility(View.VISIBLE);
        contentview.setVisibility(View.VISIBLE);
    }


    public abstract int layoutid();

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

    public void wrongState(View.OnClickListener onClickListener, String strWords, @DrawableRes int res) {
        wrongview.setVisibility(View.VISIBLE);
        loadingview.setVisibility(View.GONE);
        contentview.setVisibility(View.GONE);
        // The custom error image replaces the default one before the panel's text and click
        // handler are set.
        iv_err.setImageResource(res);
        wrongview.findViewById(R.id.tv_err).setOnClickListener(onClickListener);
        ((TextView) wrongview.findViewById(R.id.tv_err)).setText(strWords);
    }

    public void normalState() {
        wrongview.setVisibility(View.GONE);
        loadingview.setVisibility(View.GONE);
        contentview.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the runtime subclass's simple name, e.g. a subclass named HomeFragment returns
     * "HomeFragment".
     */
    public String initTag(){
        return getClass().getSimpleName();
    }
}
