/*
 * Fetches live chat messages and sends new ones, with a limit on how often a user can send.
 * sendMessage rejects empty text and checks the interval, except for type 1. frequentlySendMessage
 * then posts the message. On success it takes the server's new interval, records the send time,
 * and broadcasts the message on EventBus as a CommonEvent of type LIVE_SEND_MESSAGE carrying
 * SendMsgTalk JSON. getMessage shares one lazily created LiveTalkUseCase across calls.
 */
package com.core.sxtx.zsw.live.presenter;

import android.text.TextUtils;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.LiveTalkMsgList;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.SendMsgTalk;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.LiveAddTalkUseCase;
import com.core.sxtx.zsw.common.data.usecase.LiveTalkUseCase;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.live.view.LiveInteractiveView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.internal.LinkedTreeMap;

import easymvp.AbstractPresenter;

import org.greenrobot.eventbus.EventBus;

public class LiveInteractivePresenter extends AbstractPresenter<LiveInteractiveView> {


    /**
     * Starts at 10 seconds. The first successful send replaces it with the interval the server
     * returns.
     */
    private int intervalS = 10;//发言间隔（秒）

    private LiveTalkUseCase mLiveTalkUseCase;

    /**
     * The time of the last successful send, in milliseconds. It starts at 0, so the first message
     * always passes the interval check.
     */
    private long currentTime;


    /* 获取互动消息 **/
    public void getMessage(int pageNum, int pageSize, String LiveId, String lastId) {
        if (mLiveTalkUseCase == null) {
            mLiveTalkUseCase = new LiveTalkUseCase();
        }

        mLiveTalkUseCase.execute(ReqParmUtils.getLiveTalk(pageNum, pageSize, LiveId, lastId), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                if (getView() != null) {
                    getView().getMessage((LiveTalkMsgList) resultMessage.getData());

                }

            }

            @Override
            public void exception(Throwable throwable) {

            }
        });
    }

    /**
     * 发送聊天消息
     *
     * @param liveId  直播id
     * @param userId  用户id
     * @param type    消息类型，为1时不限制发言间隔
     * @param message 内容
     */
    public void sendMessage(String liveId, String userId, int type, String message) {
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showShort("要输入内容哦～");
            return;
        }

        if (type == 1) {
            frequentlySendMessage(liveId, userId, type, message);
        } else {
            // A send is allowed only once the interval has fully passed. For example, with
            // intervalS 10 and a last send at T, a send at T+10000 is refused and one at T+10001
            // goes through.
            if (currentTime + intervalS * 1000 < System.currentTimeMillis()) {
                frequentlySendMessage(liveId, userId, type, message);

            } else {
                ToastUtils.showShort("请不要频繁互动");
            }
        }
    }

    /**
     * 发送互动消息
     *
     * @param liveId  直播id
     * @param userId  用户id
     * @param type    消息类型
     * @param message 内容
     */
    private void frequentlySendMessage(String liveId, String userId, int type, String message) {
        new LiveAddTalkUseCase().execute(ReqParmUtils.addLiveMessage(liveId, userId, type, message), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {

                //收到后台返回的时间间隔（单位：秒）
                LinkedTreeMap data = (LinkedTreeMap) resultMessage.getData();
                // The server returns the interval as a string, which is parsed into seconds for
                // the next check.
                String interval = (String) data.get("interval");
                intervalS = Integer.valueOf(interval);

                //发送成功后发送到EventBus的消息
                SendMsgTalk sendMsgTalk = new SendMsgTalk();
                sendMsgTalk.setUserName(MyApplication.getUserInfo().getNickName());
                sendMsgTalk.setMsg(message);
                CommonEvent commonEvent = new CommonEvent(CommonEvent.LIVE_SEND_MESSAGE);
                commonEvent.setMsg(MyApplication.getGson().toJson(sendMsgTalk));
                EventBus.getDefault().post(commonEvent);

                // The time is recorded only after success, so a failed send does not start a new
                // waiting period.
                currentTime = System.currentTimeMillis();
                if (getView() != null) {
                    getView().sendMessageSuccess();
                }
            }

            @Override
            public void exception(Throwable throwable) {
                // Code 1601 means the user is muted and 1609 means the live session has ended.
                // Other errors are ignored without telling the user.
                if ("1601".equals(throwable.getMessage())) {
                    ToastUtils.showShort("您已被管理员禁言");
                } else if ("1609".equals(throwable.getMessage())) {
                    ToastUtils.showShort("直播已结束,不能发送互动消息啦～");
                }

            }
        });
    }
}
