/*
 * Sends a message built from multipart RequestBody parts plus a separately held file through
 * HtpUtils.sendmessage, and emits the ResultMessage unchanged. The file is instance state, so
 * setFile and interact share it across runs.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;

import io.reactivex.Flowable;

import java.io.File;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

import okhttp3.RequestBody;

public class SendMessageUseCase extends BaseUseCase<ResultMessage,Map<String, RequestBody>> {
    /**
     * Starts out null and keeps the last value given to setFile, so a later run reuses the earlier
     * file unless setFile is called again.
     */
    private File voiceFile;

    @Inject
    public SendMessageUseCase() {
    }

    /**
     * Call this before the use case runs, because interact reads voiceFile at the moment it builds
     * the request.
     */
    public void setFile(File plFile) {
     this.voiceFile=plFile;
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, RequestBody> stringStringMap, ResultCallBack<ResultMessage> resultCallBack) {
        // Both the parts map and the current voiceFile, either of which may be null, go to
        // HtpUtils.sendmessage as they are.
        return HtpUtils.sendmessage(stringStringMap, voiceFile).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage apply) throws Exception {
                return apply;
            }
        });
    }
}
