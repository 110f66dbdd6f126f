/*
 * Abstract audio state: enter() is an optional no-op hook, while handleMessage must be
 * implemented.
 */
package com.core.sxtx.zsw.wrapUtils;

import io.rong.imkit.manager.AudioStateMessage;

public abstract class IAudioState2 {

    public void enter() {
    }


    /**
     * 处理消息,所有状态的处理方法
     *
     * @param msg
     */
    public abstract void handleMessage(AudioStateMessage msg);
}
