/*
 * Presenter for the settings view that adds nothing beyond AbstractPresenter.
 */
package com.core.sxtx.zsw.presenter;

import com.core.sxtx.zsw.setting.view.SettingsView;

import easymvp.AbstractPresenter;

public class SettingsPresenter extends AbstractPresenter<SettingsView> {





}
