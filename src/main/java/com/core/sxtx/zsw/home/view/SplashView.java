/*
 * Single callback that hands one string value to the splash screen.
 */
package com.core.sxtx.zsw.home.view;

public interface SplashView {
    void show(String bean);
}
