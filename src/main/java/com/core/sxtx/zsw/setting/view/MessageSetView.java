/*
 * Three callbacks, each taking one string, for notification and push setting results.
 */
package com.core.sxtx.zsw.setting.view;

/*消息通知设置*/
public interface MessageSetView {

    void messageSetSuccess(String msg);

    void getSetSuccess(String str);

    void pushSetSuccess(String msg);
}
