/*
 * View callbacks for loaded course details and for a watch-status update.
 */
package com.core.sxtx.zsw.course.view;

import com.core.sxtx.zsw.bean.CourseDetails;

public interface ICourseDetailsView {
    void courseInfoSuccess(CourseDetails info);
    void appWatchStatusSucc();
}
