/*
 * Runs the actions on the course page: collecting and liking, loading recommendations, adding to
 * the cart, paying points to a teacher, following a teacher, gifting a course and checking follow
 * status. Each method starts one request and forwards the parsed result to the
 * ICourseFragmentView. Server error codes arrive as the throwable's message, and known codes are
 * turned into toasts. Results from untyped LinkedTreeMap data are read by key and cast, while
 * typed results are cast directly or re-parsed through the shared Gson.
 */
package com.core.sxtx.zsw.course.presenter;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.CourseModel;
import com.core.sxtx.zsw.bean.IsCarebean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.SongUserModel;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.CourseCollectApiCase;
import com.core.sxtx.zsw.common.data.requsecase.CourseRecommendApiCase;
import com.core.sxtx.zsw.common.data.requsecase.CourseSongApiCase;
import com.core.sxtx.zsw.common.data.requsecase.CourseZanApiCase;
import com.core.sxtx.zsw.common.data.requsecase.ShopCartAddApiCase;
import com.core.sxtx.zsw.common.data.usecase.CareTeacherUseCase;
import com.core.sxtx.zsw.common.data.usecase.IsCareTeacherUseCase;
import com.core.sxtx.zsw.common.data.usecase.PayTeacherUseCase;
import com.core.sxtx.zsw.course.view.ICourseFragmentView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import easymvp.AbstractPresenter;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CourseFragmentPresenter  extends AbstractPresenter<ICourseFragmentView> {


    /**
     * Toggles collection of the course. The returned collectState is a Double because Gson parses
     * untyped numbers that way, so a state of 1 arrives as 1.0.
     */
    public void courseCollect( int couId ){

        new CourseCollectApiCase().execute(ReqParmUtils.courseInfo(couId),new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                Double collectState = (Double) ((LinkedTreeMap) (resultMessage.getData())).get("collectState");
                getView().courseCollectSuccess(collectState);
            }

            @Override
            public void exception(Throwable throwable) {

            }
        });
    }



    /**
     * Same pattern as courseCollect, reading courseState from the response map.
     */
    public void courseZan( int couId ){
        new CourseZanApiCase().execute(ReqParmUtils.courseInfo(couId),new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                Double courseState = (Double) ((LinkedTreeMap) (resultMessage.getData())).get("courseState");
                getView().courseZanSuccess(courseState);
            }

            @Override
            public void exception(Throwable throwable) {

            }
        });
    }


    public void classRecommend( int couId ){

        new CourseRecommendApiCase().execute(ReqParmUtils.classRecommend(couId),new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                Gson gson = MyApplication.getGson();
                Type listType = new TypeToken<ArrayList<CourseModel>>() {}.getType();
                // The list is turned back into JSON and parsed with a TypeToken, because the
                // untyped map holds plain maps rather than CourseModel objects.
                ArrayList<CourseModel> list = gson.fromJson(gson.toJson( ((LinkedTreeMap) (resultMessage.getData())).get("list")), listType);
                if (getView() != null) {
                    getView().classRecommend(list);
                }
            }

            @Override
            public void exception(Throwable throwable) {

            }
        });
    }


    /**
     * Adds couNum copies of the course to the cart and notifies the view only on success.
     */
    public void addShopCart(int couId , int couNum){
        new ShopCartAddApiCase().execute(ReqParmUtils.addShopCart(couId,couNum),new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                if (getView() != null) {
                    getView().addShopCartSuccess();
                }
            }

            @Override
            public void exception(Throwable throwable) {
                // 308 means the item is already in the cart, 312 means the course is already
                // bought, and 313 means it is in an unpaid order. Any other code shows nothing.
                if ("308".equals(throwable.getMessage())){
                    ToastUtils.showShort("购物车中已存在该商品");
               }else if ("312".equals(throwable.getMessage())){
                    ToastUtils.showShort("您已购买此课程");
                }else if ("313".equals(throwable.getMessage())){
                    ToastUtils.showShort("未支付订单有此商品, 请直接支付或取消订单重购买");
                }
            }
        });
    }


    /**
     * Sends points to a teacher for a course. Error 1002, meaning too few points, shows a toast,
     * and other errors are silent.
     */
    public void PayTeacher(int ashTo,int couId ){
        new PayTeacherUseCase().execute(ReqParmUtils.PayTeacher(ashTo,couId),new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                getView().PayTeacherSuccess();
            }

            @Override
            public void exception(Throwable throwable) {
                if ("1002".equals(throwable.getMessage())){
                    ToastUtils.showShort("赠送失败, 积分不足");
                }
            }
        });
    }



    //关注
    public void careTeacher(int userId){
        // Builds its request with the same parameter helper as IsCare, differing only in the
        // request case. The reply's message string is passed to the view.
        new CareTeacherUseCase().execute(ReqParmUtils.IsCareTeacher(userId),new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                String message =(String) ((com.google.gson.internal.LinkedTreeMap)resultMessage.getData()).get("message");
                      getView().careTeacherSuccess(message);
            }

            @Override
            public void exception(Throwable throwable) {

            }
        });
    }



    /**
     * Gifts a course to the user identified by userNo. Success passes the data, cast to
     * SongUserModel, to the view.
     */
    public void courseSong(String userNo,int couId){
        new CourseSongApiCase().execute(ReqParmUtils.courseSong(userNo,couId),new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                getView().courseSongSucc((SongUserModel)resultMessage.getData());
            }

            @Override
            public void exception(Throwable throwable) {
                // Each known code maps to a toast: 1301 not a registered user, 1302 self-gift,
                // 1502 recipient frozen, 1309 member-free course, 1308 recipient already owns it,
                // 1202 course withdrawn. Unknown codes are silent.
                if ("1301".equals(throwable.getMessage())){
                    ToastUtils.showShort("被赠人还不是平台用户噢");
                }else if ("1302".equals(throwable.getMessage())){
                    ToastUtils.showShort("不能赠送给自己噢");
                }else if ("1502".equals(throwable.getMessage())){
                    ToastUtils.showShort("赠送用户已被冻结");
                }else if ("1309".equals(throwable.getMessage())){
                    ToastUtils.showShort("会员免费课程不能赠送");
                }else if ("1308".equals(throwable.getMessage())){
                    ToastUtils.showShort("被赠人已购买此课程了哦");
                }else if ("1202".equals(throwable.getMessage())){
                    ToastUtils.showShort("该课程已下架, 不可赠送");
                }
            }
        });
    }



    public void IsCare(int userId){
        new IsCareTeacherUseCase().execute(ReqParmUtils.IsCareTeacher(userId),new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                // The whole ResultMessage, not just its data, is re-serialized and parsed as
                // IsCarebean, so the follow flag is read through getData().isIsFollow().
                IsCarebean bean =MyApplication.getGson().fromJson(MyApplication.getGson().toJson(resultMessage),IsCarebean.class);
                if (getView() != null) {
                    getView().iscareTeacher(bean.getData().isIsFollow());
                }
            }

            @Override
            public void exception(Throwable throwable) {

            }
        });
    }

}
