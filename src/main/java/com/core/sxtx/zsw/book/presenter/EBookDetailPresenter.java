/*
 * Presenter for the e-book detail screen that sends detail, comment, recommendation, read-record,
 * purchase and collection requests through use-case objects and passes each typed result to the
 * attached EBookDetailView. Purchase runs in two steps: isSettingPayPwd checks the locally stored
 * user's payment password and balance and opens the payment dialog, and the password entered there
 * is passed to bookBuy. bookBuy's failure handling reuses that dialog and mActivity, so
 * setActivity and isSettingPayPwd must have run before a purchase fails. Most other failures are
 * ignored or only shown as a short toast.
 */
package com.core.sxtx.zsw.book.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.bean.EBookBean;
import com.core.sxtx.zsw.bean.EBookCommentBean;
import com.core.sxtx.zsw.bean.EBookDetailBean;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.UserInfo;
import com.core.sxtx.zsw.book.view.EBookDetailView;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.EBookAddCommentCase;
import com.core.sxtx.zsw.common.data.requsecase.EBookAddReadRecordCase;
import com.core.sxtx.zsw.common.data.requsecase.EBookBuyCase;
import com.core.sxtx.zsw.common.data.requsecase.EBookCancelCollectionCase;
import com.core.sxtx.zsw.common.data.requsecase.EBookCollectionCase;
import com.core.sxtx.zsw.common.data.requsecase.EBookCommentCase;
import com.core.sxtx.zsw.common.data.requsecase.EBookDetailCase;
import com.core.sxtx.zsw.common.data.requsecase.EBookListCase;
import com.core.sxtx.zsw.common.rx.AppException;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;
import com.core.sxtx.zsw.common.widget.PayBookDialog;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.setting.activity.ChangePayPswActivity;
import com.core.sxtx.zsw.setting.activity.ForgetPayPswActivity;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.core.sxtx.zsw.zskou.activity.PayActivity;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.interfaces.OnConfirmListener;
import com.vondear.rxtools.interfaces.OnDoStringListener;

import easymvp.AbstractPresenter;

/**
 * 电子书详情管理
 */
public class EBookDetailPresenter extends AbstractPresenter<EBookDetailView> {
    /**
     * Host activity for the confirm dialogs and navigation in bookBuy and showPayFail; it is set
     * only through setActivity.
     */
    private Activity mActivity;
    /**
     * Payment dialog created by isSettingPayPwd and kept here so bookBuy's error branches and
     * showPayFail can dismiss, cancel or re-show the same instance.
     */
    private PayBookDialog dialog;
    public void setActivity(Activity activity){
         this.mActivity = activity;

    }

    /**
     * 请求电子书详情
     */
    public void getBookDetails(String bookCode){
        // The response data is cast to EBookDetailBean and handed to the view; request failures
        // are ignored.
        new EBookDetailCase().execute(ReqParmUtils.getBookDetails(bookCode), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                getView().getBookDetails((EBookDetailBean)data.getData());
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }

    /**
     * 添加电子书阅读记录 此为 在服务器中添加阅读记录 非本地阅读记录
     */
    public void addBookReadRecord(Activity activity, String bookCode){
        // The server record is only sent for a logged-in user; otherwise the passed activity is
        // sent to LoginActivity and nothing is recorded.
        if(MyApplication.isLogin()){
            UserInfo userInfo = MyApplication.getUserInfo();
            // The record is keyed by the stored user's id plus the book code; both the response
            // and any error are ignored.
            new EBookAddReadRecordCase().execute(ReqParmUtils.addBookReadRecord(userInfo.getUserId(),bookCode), new ResultCallBack<ResultMessage>() {
                @Override
                public void result(ResultMessage data) {

                }

                @Override
                public void exception(Throwable e) {

                }
            });
        }else {
            RxActivityTool.skipActivity(activity, LoginActivity.class);
        }
    }

    /**
     * 获取书本评论
     * @param bookCode
     * @param currentPage
     * @param pageSize
     */
    public void getBookComment(String bookCode,int currentPage, int pageSize){
        // Page number and page size are passed through unchanged; the response data is cast to
        // EBookCommentBean for the view.
        new EBookCommentCase().execute(ReqParmUtils.getBookComment(bookCode,currentPage,pageSize), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                getView().getBookComment((EBookCommentBean)data.getData());
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }

    /**
     * 增加评论
     * @param bookCode
     * @param content
     */
    public void addComment(String bookCode, String content){
        // Null, empty and whitespace-only content are all rejected before any request: for example
        // "   " trims to "", so the view's fail callback runs, a toast is shown and nothing is
        // sent.
        if(TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())){
            getView().addBookCommentFail();
            ToastUtils.showShort("评论内容不能为空哦");
            return;
        }
        UserInfo userInfo = MyApplication.getUserInfo();
        if(userInfo != null){
            // The stored user id is parsed to an int for the request, and the author name falls
            // back to the nickname when the user name is empty.
            new EBookAddCommentCase().execute(ReqParmUtils.addBookComment(bookCode, Integer.parseInt(userInfo.getUserId()),
                    TextUtils.isEmpty(userInfo.getUserName()) ? userInfo.getNickName() : userInfo.getUserName(),content), new ResultCallBack<ResultMessage>() {
                @Override
                public void result(ResultMessage data) {
                    // On success the view receives one BookCommentList entry cast from the
                    // response data, not a whole page of comments.
                    getView().addBookCommentSuccess((EBookCommentBean.BookCommentList)data.getData());
                }

                @Override
                public void exception(Throwable e) {
                    getView().addBookCommentFail();
                    ToastUtils.showShort("评论失败");
                }
            });
        }else {
            // With no stored user the view gets the same fail callback as for empty content, and
            // no request is sent.
            getView().addBookCommentFail();
            ToastUtils.showShort("用户不存在");
        }
    }

    /**
     * 推荐电子书籍
     */
    public void getBookRecommend(){
        // Fixed arguments are passed to the list request, and the response data is cast to
        // EBookBean for the view.
        new EBookListCase().execute(ReqParmUtils.getBookList(0,1,2), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                getView().getBookRecommend((EBookBean)data.getData());
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }

    /**
     * 购买书本
     */
    public void bookBuy(String password, int bookId){
        // The password is the string entered in the payment dialog built by isSettingPayPwd;
        // success only notifies the view.
        new EBookBuyCase().execute(ReqParmUtils.bookBuy(password,bookId), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                getView().bookBuySucc();
            }

            @Override
            public void exception(Throwable e) {
                // Every failure first dismisses the payment dialog, then branches on the exception
                // message code; those branches cast the exception to AppException or open dialogs
                // on mActivity.
                dialog.dismiss();
                if("10201".equals(e.getMessage())){
                    // Only the last character of AppException.info is passed on as the count shown
                    // to the user; for example, info ending in "2" yields "2".
                    showPayFail(((AppException)e).info.substring(((AppException)e).info.length() - 1, ((AppException)e).info.length()));
                }else if("10204".equals(e.getMessage())){
                    // Confirming this dialog opens ForgetPayPswActivity with "type" set to "rest",
                    // the same route that showPayFail's onFail takes.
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
                    dialog.cancel();
                }else if ("10202".equals(e.getMessage())){
                    // Confirming opens ForgetPayPswActivity without a bundle, unlike the "10204"
                    // branch, which passes a type.
                    RxDialogUtils.creatConfirmDialog(mActivity, "提醒","您还未设置支付密码，请您设置支付密码后进行购买", "取消", "去设置", new OnConfirmListener() {
                        @Override
                        public void onSuccess() {
                            RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                } else if ("10101".equals(e.getMessage())) {
                    // Confirming opens PayActivity with "money" set to 0.
                    RxDialogUtils.creatConfirmDialog(mActivity, "知视扣不足", "知视扣不足，请前往充值页面进行充值后再进行购买", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onSuccess() {
                            Bundle bundle = new Bundle();
                            bundle.putDouble("money", 0);
                            RxActivityTool.skipActivity(mActivity, PayActivity.class, bundle);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }else {
                    // Any code not matched above only shows a generic payment-failed toast.
                    ToastUtils.showShort("支付失败");
                }
            }
        });
    }

    /**
     * onSuccess re-shows the dismissed payment dialog and clears its code field so a new password
     * can be entered and bookBuy runs again; onFail opens the reset screen with type "rest".
     */
    private void showPayFail(String str){
        RxDialogUtils.creatConfirmDialog(mActivity, "提示", "支付密码错误, 错误次数"+str, "重置密码", "重新支付", new OnConfirmListener() {
            @Override
            public void onSuccess() {
                dialog.show();
                dialog.getEditSecurityCode().clearEditText();
            }

            @Override
            public void onFail() {
                Bundle bundle = new Bundle();
                bundle.putString("type", "rest");
                RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class, bundle);
            }
        });
    }

    /**
     *  验证是否设置支付密码
     */
    public void isSettingPayPwd(Activity activity, int bookId, String title, double money, int bookType){
        // Reads the single locally stored PersonUserBean; unique() expects at most one row, and
        // when none exists the method does nothing at all.
        PersonUserBean personUserBean = MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder().build().unique();
        if (personUserBean != null){
            double bookmoney = money;
            int isVip = personUserBean.getIsmember();
            // The price is waived only when both the book type is 1 and the user's member flag is
            // 1; otherwise the passed money is charged.
            if(bookType == 1 && isVip == 1){
                bookmoney = 0;
            }
            String pwd = personUserBean.getPayPassword();//支付密码
            double balance = personUserBean.getCoin();//余额
            // Without a payment password no dialog is shown; the user is sent to
            // ChangePayPswActivity in its set-password mode instead.
            if (TextUtils.isEmpty(pwd)){//未设置密码
                RouterUtils.startChangePayPswActivity(activity, ChangePayPswActivity.PAY_SETTING_PAY_PWD);
            } else {//已设置支付密码
                // The balance is checked against the locally stored coin value before any request:
                // for example, a price of 10 with 8 coins shows a toast and returns, and no dialog
                // is created.
                if (bookmoney > balance){
                    ToastUtils.showShort("知视扣不足,先充值再购买哦");
                    return;
                }
                // The dialog is stored in the field so that bookBuy's failure branches can reach
                // it, and its callback forwards the entered password to bookBuy.
                dialog = RxDialogUtils.creatBoookPayDialog(activity, title, bookmoney, "", 0, new OnDoStringListener() {
                    @Override
                    public void doSomething(String s) {
                     bookBuy(s, bookId);
                     dialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     *  收藏图书
     * @param type 图书收藏类型: 0-未收藏 1-收藏
     * @param bookId
     * @param objCode 在线图书Code/电子书Code
     */
    public void bookCollection(int type, int bookId, String objCode){
        // A type of 1 means the book is already collected, so this branch cancels; any other value
        // adds it. Both requests use the same parameters.
        if (type == 1){
            new EBookCancelCollectionCase().execute(ReqParmUtils.bookCollection(bookId, objCode), new ResultCallBack<ResultMessage>() {
                @Override
                public void result(ResultMessage data) {
                    // The view is null-checked because the response may arrive after the view has
                    // detached; failures only show a toast.
                    if (getView() != null){
                        getView().cancelCollectionSuccess();
                    }
                }

                @Override
                public void exception(Throwable e) {
                    ToastUtils.showShort("取消收藏失败");
                }
            });
        } else {
            new EBookCollectionCase().execute(ReqParmUtils.bookCollection(bookId, objCode), new ResultCallBack<ResultMessage>() {
                @Override
                public void result(ResultMessage data) {
                    if (getView() != null){
                        getView().collectionSuccess();
                    }
                }

                @Override
                public void exception(Throwable e) {
                    ToastUtils.showShort("收藏失败");
                }
            });
        }

    }

}
