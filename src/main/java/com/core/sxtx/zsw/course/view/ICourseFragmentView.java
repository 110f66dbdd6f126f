/*
 * View callbacks for a course screen: recommendations, song-user data, cart, follow, like, collect
 * and payment results; the like and collect counts arrive as Double.
 */
package com.core.sxtx.zsw.course.view;

import com.core.sxtx.zsw.bean.CourseModel;
import com.core.sxtx.zsw.bean.SongUserModel;

import java.util.ArrayList;

public interface ICourseFragmentView {
    void classRecommend(ArrayList<CourseModel> model);
    void courseSongSucc(SongUserModel model);
    void addShopCartSuccess();
    void iscareTeacher(boolean issure);
    void courseZanSuccess(Double num);
    void courseCollectSuccess(Double num);
    void careTeacherSuccess(String phase);
    void PayTeacherSuccess();

}
