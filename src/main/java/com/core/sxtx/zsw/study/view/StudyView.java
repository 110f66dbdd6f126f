/*
 * Callbacks a study screen implements to receive loaded data, load failures and collect results.
 */
package com.core.sxtx.zsw.study.view;

public interface StudyView {

    void getSuccess(String list);

    void getDataFail();

    void courseCollectSuccess(Double aBoolean);
}
