/*
 * Receives one page of teachers from TeacherTypePersent as a JSON string.
 */
package com.core.sxtx.zsw.teacher.view;

public interface TeacherTypeView {
    void GetDataSuccess(String bean);
}
