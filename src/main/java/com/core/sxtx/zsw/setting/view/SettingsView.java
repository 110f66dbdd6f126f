/*
 * Empty interface declaring no methods, so implementers need provide nothing.
 */
package com.core.sxtx.zsw.setting.view;

public interface SettingsView{
}
