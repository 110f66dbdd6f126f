/*
 * Handles buying a book's annotations and loads its annotation list for a BookAnnatationView.
 * isSettingPayPwd reads the single stored PersonUserBean, sends users without a pay password to
 * set one, checks the coin balance, and opens a PayBookDialog whose entered text is passed to
 * buyBookAllAnnotation. The dialog and the activity given to setActivity are kept in fields that
 * these steps share. The purchase callbacks dismiss, cancel or reshow that dialog, and their
 * confirm dialogs use mActivity, so setActivity must be called before a purchase can fail. Results
 * reach the view through getlistsuccess and buysuccess.
 */
package com.core.sxtx.zsw.book.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.book.view.BookAnnatationView;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.BookAnnotationCase;
import com.core.sxtx.zsw.common.data.requsecase.EBookBuyAllAnnotationCase;
import com.core.sxtx.zsw.common.rx.AppException;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;
import com.core.sxtx.zsw.common.widget.PayBookDialog;
import com.core.sxtx.zsw.setting.activity.ChangePayPswActivity;
import com.core.sxtx.zsw.setting.activity.ForgetPayPswActivity;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.core.sxtx.zsw.zskou.activity.PayActivity;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.interfaces.OnConfirmListener;
import com.vondear.rxtools.interfaces.OnDoStringListener;

import easymvp.AbstractPresenter;

public class BookAnnotationPresenter extends AbstractPresenter<BookAnnatationView> {
    /**
     * Created on the first bookAnnotation call and reused after that.
     */
    BookAnnotationCase bookAnnotationCase ;

    /**
     * Host for the failure confirm dialogs and their navigation; it is null until setActivity is
     * called.
     */
    private Activity mActivity;
    /**
     * Payment dialog from the latest isSettingPayPwd call. The buy callbacks and showPayFail act
     * on this same instance, so a later call replaces it.
     */
    private PayBookDialog dialog;
    /**
     * Name shown in the annotation-only dialog: the book name for a member when isContainAll is 1,
     * otherwise empty.
     */
    private String mBookName;

    public void setActivity(Activity activity){
        mActivity=activity;
    }

    public void bookAnnotation(String book_id) {
            if (bookAnnotationCase==null){
                bookAnnotationCase=new BookAnnotationCase();
            }
        // Builds its request with the same builder as the chapter list. It hands the view the
        // response data re-serialized to JSON, so the view parses it itself; a failure only shows
        // a toast.
        bookAnnotationCase.execute(ReqParmUtils.requestBookChapters(book_id), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                getView().getlistsuccess(MyApplication.getGson().toJson(data.getData()));
            }

            @Override
            public void exception(Throwable e) {
                ToastUtils.showShort("请求异常");
            }
        });
    }

    public void isSettingPayPwd(Activity act, int discussID, int bookId, String bookName, double bookPrice, double allPrice, String yourNotation, int isContainRead,int isContainAll) {
        // unique() on this unfiltered query expects at most one stored user; if no user is stored,
        // nothing happens.
        PersonUserBean unique = MyApplication.getDaoInstant().getPersonUserBeanDao()
                .queryBuilder()
                .build()
                .unique();
        if (unique != null) {
            int ismember = unique.getIsmember();
            String payPassword = unique.getPayPassword();
            double coin = unique.getCoin();
            // Without a pay password the purchase stops here, and the pay-password setting screen
            // opens instead.
            if (TextUtils.isEmpty(payPassword)) {
                RouterUtils.startChangePayPswActivity(act, ChangePayPswActivity.PAY_SETTING_PAY_PWD);
            } else {
               // Only the annotations are charged here, the book price is 0
               if ((isContainAll==1&&ismember==1)||isContainRead==1){
                    if (allPrice > coin) {
                        ToastUtils.showShort("知视扣不足,先充值再购买哦");
                        return;
                    }
                    if (isContainAll==1&&ismember==1){
                        mBookName=bookName;

                    }else {
                        mBookName="";
                    }
                    dialog = RxDialogUtils.creatBoookPayDialog(
                            act, mBookName,
                            0,
                            yourNotation+"的批注",
                            allPrice,
                            new OnDoStringListener() {
                                @Override
                                public void doSomething(String object) {
                                    // The dialog passes back the entered string, which is sent as
                                    // the first purchase parameter along with the discussion id
                                    // and book id.
                                    buyBookAllAnnotation(object, discussID, bookId);
                                    dialog.dismiss();
                                }
                            });

                } else {
                    // Otherwise the book and annotations are bought together. For example,
                    // bookPrice 5 plus allPrice 6 is 11, which exceeds coin 10, so no dialog
                    // opens.
                    if (bookPrice + allPrice > coin) {
                        ToastUtils.showShort("知视扣不足,先充值再购买哦");
                        return;
                    }

                    dialog = RxDialogUtils.creatBoookPayDialog(
                            act,
                            bookName,
                            bookPrice,
                            yourNotation+"的批注",
                            allPrice,
                            new OnDoStringListener() {
                                @Override
                                public void doSomething(String object) {
                                    buyBookAllAnnotation(object, discussID, bookId);
                                    dialog.dismiss();
                                }
                            });
                }
            }
        }
    }

    /**
     * Sends the purchase request. On success it calls buysuccess on the view; on failure the
     * message code chooses which follow-up is shown over mActivity.
     */
    public void buyBookAllAnnotation(String object, int discuss_id, int book_id){

        new EBookBuyAllAnnotationCase().execute(ReqParmUtils.BuyAnnotation(object, discuss_id, book_id), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                getView().buysuccess();
            }
            @Override
            public void exception(Throwable e) {
                // Dismissing keeps the dialog instance, so the wrong-password branch can show it
                // again through showPayFail.
                dialog.dismiss();
                if ("10201".equals(e.getMessage())) {
                    AppException exception = (AppException) e;
                    // Only the last character of the AppException info is taken as the error
                    // count; for example, info ending in 3 gives 3. The cast expects code 10201 to
                    // arrive as an AppException.
                    String errorCount = exception.info.substring(exception.info.length() - 1, exception.info.length());
                    showPayFail(errorCount);
                } else if ("10204".equals(e.getMessage())) {
                    // For this locked case, confirming opens ForgetPayPswActivity with type rest
                    // so the password can be reset.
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
                } else if ("10202".equals(e.getMessage())) {
                    // Code 10202 offers to open ForgetPayPswActivity with no extras.
                    RxDialogUtils.creatConfirmDialog(mActivity, "提醒", "您还未设置支付密码，请您设置支付密码后进行购买", "取消", "去设置", new OnConfirmListener() {
                        @Override
                        public void onSuccess() {
                            RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class);
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                } else if ("10101".equals(e.getMessage())) {
                    // Code 10101 offers the recharge screen, PayActivity, and passes money as 0.0.
                    RxDialogUtils.creatConfirmDialog(mActivity, "知视扣不足", "知视扣不足，请前往充值页面进行充值后再进行购买", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onSuccess() {

                            Bundle bundle = new Bundle();
                            bundle.putDouble("money", 0.0);
                            RxActivityTool.skipActivity(mActivity, PayActivity.class, bundle);
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                } else {
                    // Any other code only shows a payment-failed toast.
                    ToastUtils.showShort("支付失败");
                }
            }
        });
    }

    /**
     * Reports a wrong pay password along with the count. The success choice reopens the same
     * payment dialog with its code field cleared for another try; the fail choice opens the reset
     * screen.
     */
    private void showPayFail(String errorCount) {
        RxDialogUtils.creatConfirmDialog(mActivity, "提示", "支付密码错误, 错误次数" + errorCount, "重置密码", "重新支付", new OnConfirmListener() {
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
}
