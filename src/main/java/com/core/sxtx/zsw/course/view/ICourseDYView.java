/*
 * View callbacks that receive either a page of CourseDYModel items, with a total and a last-page
 * flag, or a single CourseDYModel.
 */
package com.core.sxtx.zsw.course.view;

import com.core.sxtx.zsw.bean.CourseDYModel;

import java.util.ArrayList;

public interface ICourseDYView {
    void courseDYSuccess(ArrayList<CourseDYModel> model, double total, boolean isLastPage);
    void courseAskSuccess(CourseDYModel model);
}
