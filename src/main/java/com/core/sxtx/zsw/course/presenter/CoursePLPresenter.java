/*
 * Sends course comment requests and passes the parsed results to an ICoursePLView: a paged comment
 * list, the comments in one comment's detail, a posted reply, and an uploaded image's URL. Each
 * method builds its request parameters with ReqParmUtils, runs one request case with a
 * ResultCallBack, and reads returnMessage.getData() in result(). For the two lists, the data is a
 * Gson LinkedTreeMap, so its "list" entry is written back to JSON and parsed again as
 * ArrayList<PlBean>. The reply's data is cast to PlBean directly. Only the upload reports a
 * failure, with a toast.
 */
package com.core.sxtx.zsw.course.presenter;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.PlBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.CoursePLApiCase;
import com.core.sxtx.zsw.common.data.requsecase.PLDetailsApiCase;
import com.core.sxtx.zsw.common.data.requsecase.ReplyPLApiCase;
import com.core.sxtx.zsw.common.data.usecase.UploadUseCase;
import com.core.sxtx.zsw.course.view.ICoursePLView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import easymvp.AbstractPresenter;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class CoursePLPresenter extends AbstractPresenter<ICoursePLView> {


    /**
     * 课程中的评论列表
     *
     * @param page
     * @param pageSize
     */
    public void coursePLList(int page, int pageSize) {
        // Passes page and pageSize to ReqParmUtils.coursePL; the callback runs later, when the
        // case delivers the response.
        new CoursePLApiCase().execute(ReqParmUtils.coursePL(page, pageSize), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage returnMessage) {
                Gson gson = MyApplication.getGson();
                // The anonymous TypeToken subclass keeps the element type PlBean, which erasure
                // would drop from a plain ArrayList.class.
                Type type = new TypeToken<ArrayList<PlBean>>() {
                }.getType();
                // The map form of "list" is serialised back to JSON and parsed again, turning
                // nested maps into PlBean objects.
                ArrayList<PlBean> plBeans = gson.fromJson(gson.toJson(((LinkedTreeMap) returnMessage.getData()).get("list")),
                        type);
                // Gson reads untyped JSON numbers as Double, so "total" is cast to double; a count
                // of 37 arrives as 37.0.
                double total = (double) ((LinkedTreeMap) returnMessage.getData()).get("total");
                // The Boolean from the map is unboxed here, so a response without "isLastPage"
                // would throw a NullPointerException.
                boolean isLastPage = (boolean) ((LinkedTreeMap) returnMessage.getData()).get("isLastPage");
                // Delivery is skipped when getView() returns null, so a late response does not
                // reach a missing view.
                if (getView() != null) {
                    getView().coursePLSuccess(plBeans, total, isLastPage);
                }
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }


    /**
     * 评论详情
     */
    public void coursePLList(int id) {
        // This overload takes one comment id and requests that comment's detail through
        // ReqParmUtils.commentDescription.
        new PLDetailsApiCase().execute(ReqParmUtils.commentDescription(id), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage returnMessage) {
                Gson gson = MyApplication.getGson();
                Type type = new TypeToken<ArrayList<PlBean>>() {
                }.getType();
                // Uses the same JSON round trip as the paged list, but reads only "list", with no
                // total and no last-page flag.
                ArrayList<PlBean> plBeans = gson.fromJson(gson.toJson(((LinkedTreeMap) returnMessage.getData()).get("list")),
                        type);
                getView().plDetailsSuccess(plBeans);
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }


    public void replyPl(int courseId, int replyId, int type,String content,int pid,int travelsType,String title) {
          // All seven arguments go unchanged to ReqParmUtils.replyPl; the result is cast straight
          // to PlBean, so any other payload type makes the cast throw.
          new ReplyPLApiCase().execute(ReqParmUtils.replyPl(courseId,replyId,type,content,pid,travelsType,title), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage returnMessage) {
                getView().replyPlSuccess((PlBean) returnMessage.getData());
            }
            @Override
            public void exception(Throwable e) {

            }
        });
    }


    /**
     * 图片上传
     */
    public void uploadImageFile(String token, File imageFile) {

        // The file goes to the UploadUseCase constructor, while the token goes into the request
        // parameters.
        new UploadUseCase(imageFile).execute(ReqParmUtils.uploadImage(token),
                new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage returnMessage) {
                        // The address of the stored image is read from the "url" entry of the
                        // response map.
                        String imageUrl = (String) ((LinkedTreeMap) returnMessage.getData()).get("url");
                        getView().uploadFileSuccess(imageUrl);
                    }

                    @Override
                    public void exception(Throwable e) {
                        // The failure is shown to the user as a short toast; the view gets no
                        // callback.
                        ToastUtils.showShort("网络链接失败, 请稍候再试");
                    }
                });
    }


}
