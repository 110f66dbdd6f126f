/*
 * Declares view callbacks for a countdown's start, per-tick values and end, plus purchase success,
 * loaded live details, play status changes and incoming message content.
 */
package com.core.sxtx.zsw.live.view;

import com.core.sxtx.zsw.bean.LiveDetails;

public interface LiveDetailView {

    void setCountDownView(int hoursInt,int minutesInt,int secondsInt,int lastInt);

    void countDownEnd();

    void buyLiveSuccess();

    void getLiveDetail(LiveDetails live);

    void livePlayListener(int status);

    void receiveMessage(String content);

    void startCountDown();
}
