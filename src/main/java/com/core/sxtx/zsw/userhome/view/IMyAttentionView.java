/*
 * Callbacks for the followed-users screen.
 */
package com.core.sxtx.zsw.userhome.view;

import com.core.sxtx.zsw.bean.MyAttentionModel;

import java.util.ArrayList;

public interface IMyAttentionView {

    /**
     * isLast tells whether this page is the final one.
     */
    void getDataSuccess(ArrayList<MyAttentionModel> bean, boolean isLast);

    void cancelCareTeacherSuccess();

}
