/*
 * View side of CoursePLPresenter: it receives a comment page with its total and last-page flag,
 * comment details, a posted reply, or an uploaded image URL.
 */
package com.core.sxtx.zsw.course.view;

import com.core.sxtx.zsw.bean.PlBean;

import java.util.ArrayList;

public interface ICoursePLView {
    void coursePLSuccess(ArrayList<PlBean> model, double total, boolean isLastPage);
    void uploadFileSuccess(String url);
    void plDetailsSuccess(ArrayList<PlBean> model);
    void replyPlSuccess(PlBean  model);

}
