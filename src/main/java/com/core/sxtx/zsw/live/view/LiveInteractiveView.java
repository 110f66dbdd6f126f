/*
 * Declares callbacks for a successful message send and a received message list.
 */
package com.core.sxtx.zsw.live.view;

import com.core.sxtx.zsw.bean.LiveTalkMsgList;

public interface LiveInteractiveView {

    void sendMessageSuccess();

    void getMessage(LiveTalkMsgList data);
}
