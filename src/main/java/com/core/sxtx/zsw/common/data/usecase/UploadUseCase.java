/*
 * Uploads an image file through ReqNetUtils.uploadImage and returns the server reply as a
 * ResultMessage stream. Dagger supplies the file at construction, and setFile can replace it
 * later. interact reads the field when it runs and ignores the map argument, so the file to upload
 * must be set before then.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;

import io.reactivex.Flowable;

import java.io.File;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

import okhttp3.RequestBody;

public class UploadUseCase extends BaseUseCase<ResultMessage, Map<String, RequestBody>> {
    /**
     * Package-visible file to upload. It may be reassigned between runs, so one instance can
     * upload different files.
     */
    File file;

    public void setFile(File file) {
        this.file = file;
    }

    @Inject
    public UploadUseCase(File file) {
        this.file = file;
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, RequestBody> mapData, ResultCallBack<ResultMessage> callBack) {
        Flowable<ResultMessage> bannerList = ReqNetUtils.uploadImage(file);
        // Identity mapping: the ResultMessage is passed on unchanged.
        return bannerList.map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                return s;
            }
        });
    }

}
