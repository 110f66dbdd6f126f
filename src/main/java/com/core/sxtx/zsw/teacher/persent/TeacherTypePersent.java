/*
 * Fetches one page of teachers for a given type and sort order and hands the response's data part
 * to the attached TeacherTypeView as a JSON string; failures are ignored.
 */
package com.core.sxtx.zsw.teacher.persent;

import android.util.Log;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.TeacherTypeCase;
import com.core.sxtx.zsw.teacher.view.TeacherTypeView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class TeacherTypePersent extends AbstractPresenter<TeacherTypeView> {

    public void getData(int pageno,int pagesize,int sort,int type){
        TeacherTypeCase teacherDetailUseCase=new TeacherTypeCase();
        teacherDetailUseCase.execute(ReqParmUtils.GetTeacherType(pageno,pagesize,sort,type), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                // Logs the whole response, tagged with the type, before the view sees it, so calls
                // for different types can be told apart.
                Log.e("讲师详情"+type,MyApplication.getGson().toJson(data));
                if (getView() != null) {
                    getView().GetDataSuccess(MyApplication.getGson().toJson(data.getData()));
                }
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }

}
