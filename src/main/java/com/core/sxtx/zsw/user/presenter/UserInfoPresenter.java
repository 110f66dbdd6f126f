/*
 * Runs the profile screen's requests: it loads the choice dictionaries, uploads the avatar file
 * with the saved token, and sends single field changes. Parsed results go to an attached
 * UserInfoView. Failures of the first two show a toast instead.
 */
package com.core.sxtx.zsw.user.presenter;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.UserListBean;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.ChangInfoUseCase;
import com.core.sxtx.zsw.common.data.usecase.GetUserListUseCase;
import com.core.sxtx.zsw.common.data.usecase.UploadUseCase;
import com.core.sxtx.zsw.user.view.UserInfoView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.internal.LinkedTreeMap;

import java.io.File;

import easymvp.AbstractPresenter;

public class UserInfoPresenter extends AbstractPresenter<UserInfoView> {

    /** The education, industry, occupation and title dictionaries. */
    public void GetUserList() {
        new GetUserListUseCase().execute(ReqParmUtils.GetUserList(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                // Only data is converted here, unlike ChangInfoPresenter, which converts the whole
                // answer. A null bean is never passed to the view.
                UserListBean bean = MyApplication.getGson().fromJson(MyApplication.getGson().toJson(result.getData()), UserListBean.class);
                if (isViewAttached() && bean != null) {
                    getView().getuserlistSuccess(bean);
                }
            }

            @Override
            public void exception(Throwable e) {
                // The toast shows whether or not the view is attached, and the view gets no
                // callback on failure.
                ToastUtils.showShort("网络链接失败, 请稍候再试");
            }
        });
    }

    /** Uploads the cropped avatar; the view gets its URL. */
    public void UpLoadImg(File file) {
        new UploadUseCase(file).execute(ReqParmUtils.uploadImage(MyApplication.getToken()), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                // data is read as a LinkedTreeMap, the map type Gson builds for untyped JSON
                // objects, and url is taken from it by key.
                String url = ((LinkedTreeMap<String, String>) result.getData()).get("url");
                if (isViewAttached()) {
                    getView().uploadSuccess(url);
                }
            }

            @Override
            public void exception(Throwable e) {
                ToastUtils.showShort("网络链接失败, 请稍候再试");
            }
        });
    }

    public void ChangInfo(String key, String value) {
        new ChangInfoUseCase().execute(ReqParmUtils.ChangUserInfo(key, value), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {

            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }
}
