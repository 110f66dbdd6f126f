/*
 * Sends identity-verification requests for the phone-change flow and reports the results with
 * toasts and view callbacks. uploadImageFile uploads one ID photo and hands its URL to the view.
 * uploadInfo needs both photo URLs from earlier uploads and submits them with the new phone number
 * and code. Server error codes become specific messages.
 */
package com.core.sxtx.zsw.account.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.account.view.IdentityVerifyView;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.ChangePhoneUseCase;
import com.core.sxtx.zsw.common.data.usecase.UploadUseCase;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.vondear.rxtools.RxActivityTool;

import easymvp.AbstractPresenter;

import java.io.File;

public class IdentityVerifyPresenter extends AbstractPresenter<IdentityVerifyView> {
  //上传文件
  public void uploadImageFile(String token, File file) {
    new UploadUseCase(file).execute(ReqParmUtils.uploadImage(token), new ResultCallBack<ResultMessage>() {
      @Override
      public void result(ResultMessage resultMessage) {
        // The response data is read as a Gson LinkedTreeMap and its url entry is taken; data of
        // another shape throws ClassCastException here.
        String image = ((LinkedTreeMap<String, String>) resultMessage.getData()).get("url");
        getView().uploadFileSuccess(image);
      }

      @Override
      public void exception(Throwable throwable) {
        // Every upload failure shows the same network message, and the view is not told, so no
        // image URL is set.
        ToastUtils.showShort("网络链接失败, 请稍候再试");
      }
    });
  }

  //上传用户信息
  public void uploadInfo(Activity activity, String token, String newPhone, String vCode, String IDfrontImage, String IDBackImage) {
    // TextUtils.isEmpty treats null and "" alike, so a photo that was never uploaded stops the
    // request before any call is made.
    if (TextUtils.isEmpty(IDfrontImage) || TextUtils.isEmpty(IDBackImage)) {
      ToastUtils.showShort("请上传身份证信息");
    } else {
      new ChangePhoneUseCase().execute(ReqParmUtils.changePhoneUploadInfo(token, newPhone, vCode, IDfrontImage, IDBackImage, ""), new ResultCallBack<ResultMessage>() {
        @Override
        public void result(ResultMessage resultMessage) {
          ToastUtils.showShort("手机号修改成功");
          // After a successful change, the user is sent to LoginActivity and this activity is
          // finished, so the user has to sign in again.
          RxActivityTool.skipActivity(activity, LoginActivity.class);
          activity.finish();
        }

        @Override
        public void exception(Throwable throwable) {
          // Server error codes arrive as the exception message. Unlisted codes, network failures
          // included, show a general failure message.
          if ("1504".equals(throwable.getMessage())) {
            ToastUtils.showShort("新手机号已被注册");
          } else if ("1503".equals(throwable.getMessage())) {
            ToastUtils.showShort("修改审核中, 请耐心等待结果");
          } else if ("1501".equals(throwable.getMessage())) {
            ToastUtils.showShort("原手机号用户不存在");
          } else if ("1502".equals(throwable.getMessage())) {
            ToastUtils.showShort("用户冻结, 请联系客服");
          } else if ("1507".equals(throwable.getMessage())) {
            ToastUtils.showShort("验证码错误，请重新输入");
          } else if ("1509".equals(throwable.getMessage())) {
            ToastUtils.showShort("未查到订单号，请核实后输入");
          } else if ("1510".equals(throwable.getMessage())) {
            ToastUtils.showShort("操作失败，请联系客服人员");
          } else {
            ToastUtils.showShort("操作失败，请稍候再试");
          }
        }
      });
    }
  }

}
