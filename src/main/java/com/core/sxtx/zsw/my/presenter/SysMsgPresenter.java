/*
 * Loads and deletes system messages for the attached SysMsgView. getSysMsgList runs GetSysMsgCase
 * with empty parameters and passes the data part of the reply, re-serialized to JSON, to the view.
 * DeleteMsg runs DeleteSysMsgCase with the message id and, when a result arrives, only notifies
 * the view, without the id or reply. Each call builds a fresh use case. Failures in either call
 * are swallowed and never reach the view.
 */
package com.core.sxtx.zsw.my.presenter;

import android.util.Log;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.DeleteSysMsgCase;
import com.core.sxtx.zsw.common.data.requsecase.GetSysMsgCase;
import com.core.sxtx.zsw.my.view.SysMsgView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class SysMsgPresenter  extends AbstractPresenter<SysMsgView> {

    public void getSysMsgList(){
        new GetSysMsgCase().execute(ReqParmUtils.emptyParm(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage entity) {
                Log.e("获取系统消息列表",MyApplication.getGson().toJson(entity));
                if (getView() != null) {
                    // Only getData() is serialized, so the view receives the payload without the
                    // envelope fields.
                    getView().getSysMsgList(MyApplication.getGson().toJson(entity.getData()));
                }
            }

            // On failure nothing reaches the view, so it keeps whatever list it last showed.
            @Override
            public void exception(Throwable e) {
            }
        });
    }

    public void DeleteMsg(String id){
        new DeleteSysMsgCase().execute(ReqParmUtils.DeleteMsg(id), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                // The reply content is not inspected; any result callback counts as a successful
                // delete.
                Log.e("删除系统消息","success");
                if (getView() != null) {
                    getView().deleteSysMsgList();
                }
            }

            @Override
            public void exception(Throwable e) {
            }
        });
    }
}
