/*
 * Talks to the server about one teacher and hands the answers to the attached MyTeacherView: the
 * teacher's details, paying that teacher a price, whether the user follows the teacher, and
 * following them. Each public method builds a fresh use case, gives it request parameters made by
 * ReqParmUtils from the ids passed in, and reacts in a ResultCallBack that forwards the result to
 * the view. Nothing is kept between calls, so the methods can run in any order. Of the failures,
 * only the pay call reacts, and only to one error message.
 */
package com.core.sxtx.zsw.teacher.persent;

import android.util.Log;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.CareBean;
import com.core.sxtx.zsw.bean.IsCarebean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.CareTeacherUseCase;
import com.core.sxtx.zsw.common.data.usecase.IsCareTeacherUseCase;
import com.core.sxtx.zsw.common.data.usecase.PayTeacherUseCase;
import com.core.sxtx.zsw.common.data.usecase.TeacherDetailUseCase;
import com.core.sxtx.zsw.teacher.view.MyTeacherView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class MyTeacherPersent extends AbstractPresenter<MyTeacherView> {

    public void getTeacherDetal(int id){
        TeacherDetailUseCase teacherDetailUseCase=new TeacherDetailUseCase();
        teacherDetailUseCase.execute(ReqParmUtils.TeacherDetal(id), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                if (getView() != null) {
                    // The view gets only the response's data part, turned back into a JSON string
                    // for it to parse.
                    getView().getDetalSuccess(MyApplication.getGson().toJson(data.getData()));
                }
                // Logs the whole response, message included, after the view has been given its
                // data.
                Log.e("讲师详情出参",MyApplication.getGson().toJson(data));
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }
    public void PayTeacher(int teacherid,int price){
        PayTeacherUseCase payTeacherUseCase=new PayTeacherUseCase();
        payTeacherUseCase.execute(ReqParmUtils.PayTeacher(teacherid,price), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                // Passes on just the error code from the response's message, not its data.
                getView().PayTeacherSuccess(data.getMessage().getErrcode());
            }

            @Override
            public void exception(Throwable e) {
                // A failure whose message is the code 1002 shows a short toast saying points are
                // insufficient; any other failure is dropped.
                if ("1002".equals(e.getMessage())){
                    ToastUtils.showShort("积分不足");
                }
            }
        });
    }
    public void IsCare(int teacherid){
        IsCareTeacherUseCase payTeacherUseCase=new IsCareTeacherUseCase();
        payTeacherUseCase.execute(ReqParmUtils.IsCareTeacher(teacherid), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
               // Serializing the generic response and parsing it again as IsCarebean gives its
               // data a typed shape that carries the follow flag.
               IsCarebean bean=MyApplication.getGson().fromJson(MyApplication.getGson().toJson(data),IsCarebean.class);
                if (getView() != null) {
                    getView().iscareTeacher(bean.getData().isIsFollow());
                }
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }
    public void CareTeacher(int teacherid){
        CareTeacherUseCase payTeacherUseCase=new CareTeacherUseCase();
        payTeacherUseCase.execute(ReqParmUtils.IsCareTeacher(teacherid), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                // The same round trip through Gson, here into CareBean, which the view receives
                // whole.
                CareBean bean=MyApplication.getGson().fromJson(MyApplication.getGson().toJson(data),CareBean.class);
                getView().careTeacherSuccess(bean);
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }
}
