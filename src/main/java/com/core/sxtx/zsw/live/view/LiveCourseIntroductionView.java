/*
 * Declares callbacks for follow status, follow success or failure, reservation success and live
 * purchase success.
 */
package com.core.sxtx.zsw.live.view;

public interface LiveCourseIntroductionView {

    void isFollowUser(boolean isFollow);

    void followUserSuccess(String  status);

    void followUserFail();

    void reservationSuccess();

    void buyLiveSuccess();
}
