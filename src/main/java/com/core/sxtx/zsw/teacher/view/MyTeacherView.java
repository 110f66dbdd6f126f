/*
 * Callbacks through which MyTeacherPersent delivers teacher details, payment results and follow
 * results.
 */
package com.core.sxtx.zsw.teacher.view;

import com.core.sxtx.zsw.bean.CareBean;

public interface MyTeacherView {
    void getDetalSuccess(String bean);
    void PayTeacherSuccess(String bean);
    void iscareTeacher(Boolean isFollow);
    void careTeacherSuccess(CareBean bean);
}
