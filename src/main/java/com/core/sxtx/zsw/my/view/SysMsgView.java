/*
 * Callbacks for the system-message presenter: the loaded list as JSON, and notice that a delete
 * finished.
 */
package com.core.sxtx.zsw.my.view;

public interface SysMsgView {

    void getSysMsgList(String jsondata);

    void deleteSysMsgList();
}
