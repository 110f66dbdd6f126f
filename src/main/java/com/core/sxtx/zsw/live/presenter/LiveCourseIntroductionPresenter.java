/*
 * Drives the live course introduction screen: it hides the join layout for finished sessions,
 * checks and sets following of the author, books a reservation, rewards the anchor with points,
 * and buys a live session with a pay password. Each action sends a use-case request and reports
 * the result to the view through getView(). Dialogs and screen jumps use mActivity, so setViews
 * must be called before any method that opens them. Buying runs in two steps: isBuyLive creates
 * mPayBuyDialog, and its listener calls buyLive. The callbacks in buyLive then dismiss, reopen or
 * cancel that same dialog. After a successful reward or purchase, the new balance is written back
 * to the locally stored PersonUserBean.
 */
package com.core.sxtx.zsw.live.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.IntegralBean;
import com.core.sxtx.zsw.bean.IsCarebean;
import com.core.sxtx.zsw.bean.PayResultModel;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.BuyLiveUseCase;
import com.core.sxtx.zsw.common.data.usecase.CareTeacherUseCase;
import com.core.sxtx.zsw.common.data.usecase.IsCareTeacherUseCase;
import com.core.sxtx.zsw.common.data.usecase.LiveReservationUseCase;
import com.core.sxtx.zsw.common.data.usecase.PayTeacherUseCase;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;
import com.core.sxtx.zsw.common.widget.PayDialog;
import com.core.sxtx.zsw.dialog.PayTeacherDialog;
import com.core.sxtx.zsw.live.view.LiveCourseIntroductionView;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.setting.activity.ForgetPayPswActivity;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.core.sxtx.zsw.zskou.activity.PayActivity;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.zxing.Result;
import com.vondear.rxtools.ArithUtils;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.interfaces.OnConfirmListener;
import com.vondear.rxtools.interfaces.OnRxScanerListener;

import easymvp.AbstractPresenter;

public class LiveCourseIntroductionPresenter extends AbstractPresenter<LiveCourseIntroductionView> {

    /**
     * This is null until setViews runs. It serves as the context for every dialog and every
     * activity jump in this presenter.
     */
    private Activity mActivity;
    /**
     * This reward dialog is created on first use and reused afterwards. Each call to
     * showRewardLiveDialog replaces its confirm listener, so the listener always captures the
     * latest teacherId.
     */
    private PayTeacherDialog mPayDialog;
    /**
     * isBuyLive replaces this each time it passes its checks. buyLive's callbacks dereference it,
     * so buyLive expects isBuyLive to have created the dialog first.
     */
    private PayDialog mPayBuyDialog;

    public void setViews(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 直播是否结束, 显示相应的UI
     *
     * @param mLayoutEnter 参加直播的layout
     * @param status       直播状态
     */
    public void liveEnd(LinearLayout mLayoutEnter, int status, int isLight) {
        // The layout is hidden whenever status is 4, and for status 2 or 3 only when isLight is 0.
        // For example, status 3 with isLight 1 stays visible, and status 1 is never hidden. No
        // branch makes the layout visible again.
        if (((status == 2 || status == 3) && isLight == 0) || status == 4) {
            mLayoutEnter.setVisibility(View.GONE);
        }
    }

    /**
     * 是否关注了作者
     *
     * @param userId 作者id
     */
    public void isFollowUser(int userId) {
        new IsCareTeacherUseCase().execute(ReqParmUtils.IsCareTeacher(userId), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                // The generic response is serialised back to JSON and parsed as IsCarebean to get
                // a typed isIsFollow flag. The view is checked for null because it may have
                // detached before the callback runs.
                IsCarebean isCarebean = MyApplication.getGson().fromJson(MyApplication.getGson().toJson(resultMessage), IsCarebean.class);
                if (getView() != null) {
                    getView().isFollowUser(isCarebean.getData().isIsFollow());
                }
            }

            @Override
            public void exception(Throwable throwable) {
            }
        });
    }

    /**
     * 关注作者
     *
     * @param userId 作者id
     */
    public void followUser(int userId) {
        new CareTeacherUseCase().execute(ReqParmUtils.IsCareTeacher(userId), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                // Gson maps an untyped JSON object to a LinkedTreeMap, so the server's text is
                // read from its "message" key.
                LinkedTreeMap data = (LinkedTreeMap) resultMessage.getData();
                String message = (String) data.get("message");
                getView().followUserSuccess(message);
            }

            @Override
            public void exception(Throwable throwable) {
                // The failure reaches the view without the throwable, so the view cannot tell one
                // cause from another.
                getView().followUserFail();
            }
        });
    }

    /* 预约直播 **/
    public void reservationLiveCourse(String liveRecordId) {
        // A user who is not logged in goes to the login screen, and no request is sent.
        if (!MyApplication.isLogin()) {
            RxActivityTool.skipActivity(mActivity, LoginActivity.class);
            return;
        }

        new LiveReservationUseCase().execute(ReqParmUtils.reservationLive(liveRecordId), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                getView().reservationSuccess();
            }

            @Override
            public void exception(Throwable throwable) {
                // The error code travels as the exception message. Code 1605 means the session is
                // already reserved. Any other failure is ignored without telling the user.
                if ("1605".equals(throwable.getMessage())) {
                    ToastUtils.showShort("您已预约该直播");
                }

            }
        });

    }

    /**
     * 打赏主播对话框
     *
     * @param teacherId teacherId
     */
    public void showRewardLiveDialog(int teacherId) {
        // The single cached user row is read with unique(), and its point balance is shown in the
        // dialog.
        PersonUserBean personUserBean = MyApplication.getDaoInstant().getPersonUserBeanDao()
                .queryBuilder().build().unique();

        if (mPayDialog == null) {
            mPayDialog = new PayTeacherDialog(mActivity);
        }

        mPayDialog.getNumber().setText(String.valueOf(personUserBean.getIntegral()));
        mPayDialog.getSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String number = mPayDialog.getEditText().getText().toString().trim();

                // Blank input is rejected and the dialog stays open. Otherwise the field is
                // cleared and the dialog dismissed before the request, so the next opening starts
                // empty.
                if (TextUtils.isEmpty(number)) {

                    ToastUtils.showLong("请输入积分数量");
                    return;
                }

                mPayDialog.getEditText().setText("");
                mPayDialog.dismiss();
                payTeacher(teacherId, Integer.parseInt(number));
            }
        });

        // The window is set to full width and centred before show(), so the layout applies on the
        // first display.
        Window dialogWindow = mPayDialog.getWindow();

        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);

        mPayDialog.show();
    }

    /**
     * 赠送打赏主播积分
     *
     * @param teacherId
     */
    public void payTeacher(int teacherId, int integral) {
        new PayTeacherUseCase().execute(ReqParmUtils.PayTeacher(teacherId, integral), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                ToastUtils.showShort("赠送成功");

                Gson gson = MyApplication.getGson();
                // The response data is converted to IntegralBean, and the cached user's balance is
                // replaced with the server's figure.
                IntegralBean integralBean = gson.fromJson(gson.toJson(resultMessage.getData()), IntegralBean.class);
                PersonUserBean personUserBean = MyApplication.getDaoInstant().getPersonUserBeanDao()
                        .queryBuilder().build().unique();
                personUserBean.setIntegral(integralBean.getIntegral());
                // Deleting every row before inserting keeps exactly one PersonUserBean row. The
                // unique() queries in this class depend on there being only one.
                MyApplication.getDaoInstant().getPersonUserBeanDao().deleteAll();
                MyApplication.getDaoInstant().getPersonUserBeanDao().insert(personUserBean);
            }

            @Override
            public void exception(Throwable throwable) {
                // Code 1002 means there are not enough points. Other errors give no feedback.
                if ("1002".equals(throwable.getMessage())) {
                    ToastUtils.showShort("积分不足");
                }
            }
        });

    }

    /**
     * 逻辑：是否已登录，如果登录，已设置密码 （是：弹出输入密码框，否：跳转去设置密码页面）
     */
    public void isBuyLive(String liveId, double price) {
        //是否已登录
        if (!MyApplication.isLogin()) {
            RxActivityTool.skipActivity(mActivity, LoginActivity.class);
            return;
        }

        //是否已设置支付密码
        PersonUserBean personUserBean = MyApplication.getDaoInstant().getPersonUserBeanDao()
                .queryBuilder().build().unique();
        // If no user is stored locally, nothing happens. If no pay password is set, the
        // pay-password screen opens instead of the payment dialog.
        if (personUserBean != null) {
            if (TextUtils.isEmpty(personUserBean.getPayPassword())) {
                RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class);
            } else {
                // The price goes through ArithUtils.trim and is passed as text to the dialog. On
                // success, the listener's type string is forwarded to buyLive as the pay password.
                mPayBuyDialog = RxDialogUtils.creatPayDialog(mActivity, String.valueOf(ArithUtils.trim(price)),
                        new OnRxScanerListener() {
                            @Override
                            public void onSuccess(String type, Result result) {
                                buyLive(liveId, type);
                            }
                            @Override
                            public void onFail(String type, String message) {
                                mPayBuyDialog.cancel();
                            }
                        });
            }
        }
    }

    /**
     * 购买直播
     * @param liveId
     * @param payPw
     */
    public void buyLive(String liveId, String payPw) {
        new BuyLiveUseCase().execute(ReqParmUtils.buyLive(liveId, payPw), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {

                // The response data is cast straight to PayResultModel. Only the status "success"
                // counts as paid.
                PayResultModel payResultModel = ((PayResultModel) resultMessage.getData());
                if (payResultModel.getPayStatus().equals("success")) {
                    mPayBuyDialog.dismiss();
                    getView().buyLiveSuccess();
                    PersonUserBean personInfo = MyApplication.getPersonInfo();
                    // The coin total returned by the server replaces the cached value, and
                    // update() saves it to the local database.
                    personInfo.setCoin(payResultModel.getTotalCoin());

                    MyApplication.getDaoInstant().getPersonUserBeanDao().update(personInfo);

                } else {
                    mPayBuyDialog.dismiss();
                    // Any status other than success is treated as a wrong password, and the
                    // message shows getLockNum. onSuccess reopens the same dialog with the code
                    // field cleared. onFail opens the reset screen with type "rest".
                    RxDialogUtils.creatConfirmDialog(mActivity, mActivity.getString(R.string.prompt), "支付密码错误, 错误次数" + payResultModel.getLockNum(), "重置密码", "重新支付", new OnConfirmListener() {
                        @Override
                        public void onSuccess() {
                            mPayBuyDialog.show();
                            mPayBuyDialog.getEditSecurityCode().clearEditText();
                        }

                        @Override
                        public void onFail() {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "rest");
                            RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class, bundle);
                        }
                    });

                }
            }

            @Override
            public void exception(Throwable throwable) {
                //错误码 10101知视扣不足，10202未设置支付密码，10204已锁定
                mPayBuyDialog.cancel();
                if ("10204".equals(throwable.getMessage())) {

                    RxDialogUtils.creatConfirmDialog(mActivity, "提示", "支付密码错误次数过多, 已锁定", "取消", "重置密码", new OnConfirmListener() {
                        @Override
                        public void onSuccess() {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "rest");
                            RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class, bundle);
                        }

                        @Override
                        public void onFail() {

                        }
                    });

                } else if ("10202".equals(throwable.getMessage())) {
                    RxDialogUtils.creatConfirmDialog(mActivity, "提醒", "您还未设置支付密码，请您设置支付密码后进行购买", "取消", "去设置", new OnConfirmListener() {
                        @Override
                        public void onSuccess() {
                            RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                } else if ("10101".equals(throwable.getMessage())) {
                    RxDialogUtils.creatConfirmDialog(mActivity, "知视扣不足", "知视扣不足，请前往充值页面进行充值后再进行购买", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onSuccess() {
                            Bundle bundle = new Bundle();
                            // The money value of 0 is passed to PayActivity so the user can top up
                            // coins.
                            bundle.putDouble("money", 0);
                            RxActivityTool.skipActivity(mActivity, PayActivity.class, bundle);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
            }
        });
    }

}
