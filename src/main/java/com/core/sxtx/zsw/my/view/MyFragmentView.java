/*
 * Callbacks the user-details presenter uses to report a loaded user as JSON or a failed load.
 */
package com.core.sxtx.zsw.my.view;

public interface MyFragmentView {

    void initSuccess(String jsondata);

    void initFial();
}
