/*
 * Extends the imkit ConversationFragment so each message the logged-in user sends is also reported
 * to the app's own server through SendMessageUseCase1. onEventMainThread lets the superclass
 * handle the message first, then acts only on SENT messages whose sender is the current user. Text
 * is reported as type 0 with its text and images as type 2 with their remote URI. Voice messages
 * are uploaded with UploadUseCase and then reported as type 1 with the returned URL, and sendData
 * only logs the outcome.
 */
package com.core.sxtx.zsw.fragment;

import android.content.Context;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.UserInfo;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.SendMessageUseCase1;
import com.core.sxtx.zsw.common.data.usecase.UploadUseCase;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.internal.LinkedTreeMap;

import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;

import timber.log.Timber;

public class MyConversationFragment extends io.rong.imkit.fragment.ConversationFragment {
    /**
     * Read once in the constructor; its user id is compared with each message's sender id.
     */
    UserInfo userInfo;

    public MyConversationFragment(){
        super();
        userInfo = MyApplication.getUserInfo();
    }
    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        return super.onResolveAdapter(context);
    }

    @Override
    public void onEventMainThread(io.rong.imlib.model.Message message) {
        super.onEventMainThread(message);
        // Created on the first message event and reused by every later sendData call.
        if (sendMessageUseCase1 == null) {
            sendMessageUseCase1 = new SendMessageUseCase1();
        }
        if (message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.SENT) {
            if (message.getSenderUserId().equals(userInfo.getUserId())) {

                Timber.e("txt  " + message.getTargetId());
                // The object name selects the handler; names other than these three are only
                // logged.
                if ("RC:TxtMsg".equals(message.getObjectName())) {
                    TextMessage messageContent = (TextMessage) message.getContent();
                    sendData(message, messageContent.getContent(), 0);

                    Timber.e("txt  " + messageContent.getContent());
                } else if ("RC:ImgMsg".equals(message.getObjectName())) {
                    final ImageMessage messageContent = (ImageMessage) message.getContent();

                    sendData(message, messageContent.getRemoteUri().toString(), 2);
                    Timber.e("img  " + messageContent.getRemoteUri());

                } else if ("RC:VcMsg".equals(message.getObjectName())) {
                    final VoiceMessage messageContent = (VoiceMessage) message.getContent();
                    final String uri = messageContent.getUri().toString();
                    // The local audio path is built by removing the "file:" text from the voice
                    // URI.
                    final File file = new File(uri.replace("file:", ""));
                    //上传到自己服务器 获取url
                    UploadUseCase uploadUseCase = new UploadUseCase(file);
                    uploadUseCase.execute(HtpUtils.getUploadPrams("1"), new ResultCallBack<ResultMessage>() {
                        @Override
                        public void result(ResultMessage response) {
                            // The upload reply's data map carries the hosted file's "url", which
                            // is sent instead of the local URI.
                            String url =(String) ((LinkedTreeMap)response.getData()).get("url");
                            sendData(message, url, 1);
                        }

                        @Override
                        public void exception(Throwable e) {
                            e.printStackTrace();
                        }
                    });
                    Timber.e("file  " + messageContent.getUri());

                }
                Timber.e("msg=====" + message.toString());
            }

        }
    }


    SendMessageUseCase1 sendMessageUseCase1;


    /**
     * targetId must parse as an int, otherwise Integer.parseInt throws before any request is made;
     * success and failure are only logged.
     */
    private void sendData(final Message message, final String content, int type) {
        sendMessageUseCase1.execute(ReqParmUtils.SendMessage(Integer.parseInt(message.getTargetId()), content, type), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage response) {
                Timber.e("success");
            }

            @Override
            public void exception(Throwable e) {
                e.printStackTrace();
            }
        });
    }
}
