/*
 * RxJava consumer that routes each emitted value to a ResultCallBack: throwables go to exception,
 * ResultMessage values are split by errcode, and any other value goes to result.
 */
package com.core.sxtx.zsw.common.rx;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;

import io.reactivex.functions.Consumer;

public class DefaultConsumer<T> implements Consumer<T> {

    ResultCallBack resultCallBacks;

    public DefaultConsumer(ResultCallBack resultCallBacks) {
        this.resultCallBacks = resultCallBacks;
    }

    @Override
    public void accept(T result) throws Exception {
        if (result instanceof Throwable) {
            Throwable throwable = (Throwable) result;
            throwable.printStackTrace();
            if (resultCallBacks != null) {
                resultCallBacks.exception(throwable);
            }
        } else if (result instanceof ResultMessage) {
            ResultMessage messsage = (ResultMessage) result;
            String errorInt = messsage.getMessage().getErrcode();
            // The code is compared as a string. Any non-zero code becomes an AppException, whose
            // constructor parses it as an int, so a non-numeric code throws out of accept instead.
            if ("0".equals(errorInt)) {
                //成功
                resultCallBacks.result(result);
            } else {

                // Code 1000 exits the application and, when the callback's dowithlogin flag is
                // set, opens the login screen; 500 also shows a toast. Both still fall through to
                // the exception callback.
                if ("1000".equals(errorInt)) {
                    MyApplication.exitApplication();

                    if (resultCallBacks.dowithlogin) {
                        RouterUtils.startLoginActivity(MyApplication.getAppContext());
                    }
                } else if ("500".equals(errorInt)) {
                    ToastUtils.showShort("无法找到服务器");
                }

                resultCallBacks.exception(new AppException( messsage.getData(),errorInt,messsage.getMessage().getErrinfo()));
            }

        } else {
            resultCallBacks.result(result);
        }

    }
}
