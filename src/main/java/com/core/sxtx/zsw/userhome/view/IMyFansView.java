/*
 * Callback that receives one page of followers.
 */
package com.core.sxtx.zsw.userhome.view;

import com.core.sxtx.zsw.bean.FansModel;

import java.util.ArrayList;

public interface IMyFansView {

    void getDataSuccess(ArrayList<FansModel> bean, boolean isLast);
}
