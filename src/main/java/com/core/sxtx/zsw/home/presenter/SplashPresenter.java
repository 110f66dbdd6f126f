/*
 * Has the SplashView show a fixed text; setData needs a view to be attached.
 */
package com.core.sxtx.zsw.home.presenter;

import com.core.sxtx.zsw.home.view.SplashView;

import easymvp.AbstractPresenter;

public class SplashPresenter extends AbstractPresenter<SplashView>{

    public void setData() {

        getView().show("sssssss");

    }


}
