/*
 * Sends three course requests: loading course details for the view, reporting a play of one class
 * hour, and reporting watch status. Only the details and watch-status calls notify the
 * ICourseDetailsView, each only if a view is still attached. All three ignore errors.
 */
package com.core.sxtx.zsw.course.presenter;

import com.core.sxtx.zsw.bean.CourseDetails;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.CourseDetailsApiCase;
import com.core.sxtx.zsw.common.data.requsecase.CoursePlaynNumApiCase;
import com.core.sxtx.zsw.common.data.requsecase.CourseWatchStatusApiCase;
import com.core.sxtx.zsw.course.view.ICourseDetailsView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class CourseDetailsPresenter extends AbstractPresenter<ICourseDetailsView> {


    public void loadDetailsData( int couId ){

        new CourseDetailsApiCase().execute(ReqParmUtils.courseInfo(couId),new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                // The data is cast straight to CourseDetails, so the request case must already
                // have parsed it into that type.
                CourseDetails info = (CourseDetails) resultMessage.getData();
                if (getView() != null)
                    getView().courseInfoSuccess(info);
            }

            @Override
            public void exception(Throwable throwable) {

            }
        });
    }


    /**
     * Reports a play for the given course and class hour. Both the result and any error are
     * ignored.
     */
    public void appPlayNum(int couId,int classHour){
        new CoursePlaynNumApiCase().execute(ReqParmUtils.appPlayNum(couId,classHour),new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
            }

            @Override
            public void exception(Throwable throwable) {

            }
        });
    }

    public void appWatchVideo( int couId ){
            // Uses the same courseInfo parameters as loadDetailsData, carrying only the course ID.
            new CourseWatchStatusApiCase().execute(ReqParmUtils.courseInfo(couId),new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                // Leaving the screen sends this after the view is detached.
                if (getView() != null)
                    getView().appWatchStatusSucc();
            }

            @Override
            public void exception(Throwable throwable) {

            }
        });
    }




}
