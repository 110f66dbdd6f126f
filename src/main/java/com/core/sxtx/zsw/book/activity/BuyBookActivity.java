/*
 * Shows a book's price and lets the user buy it from their coin balance by entering a pay
 * password. onCreate reads the stored user record and the book extras from the launching Intent.
 * It also strikes through the price when the book is member-free and the user is a member. A tap
 * on buy goes through isSettingPayPwd, which sends the user to pay-password setup, stops on a low
 * balance, or opens a password dialog whose input goes to bookBuy. The request reports back
 * through resultCallBack. The dialog field is shared by the dialog callback, resultCallBack and
 * showPayFail, which reopens it for a retry.
 */
package com.core.sxtx.zsw.book.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.EBookBuyCase;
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

public class BuyBookActivity extends BaseActivity {

    /**
     * Static handle to the most recently created instance; it is assigned in onCreate and
     * cleared in onDestroy.
     */
    public static BuyBookActivity instance = null;

    @BindView(R.id.tv_book_coin)
    TextView tvBookCoin;
    @BindView(R.id.tv_vip_free)
    TextView tvVipFree;
    private double bookPrice;
    private PayBookDialog dialog;
    private String bookName;
    private int bookId;
    /**
     * For both flags, 1 means true. The member price only applies when both are 1.
     */
    private int isMemberFree;
    private int isMember;
    private PersonUserBean personUserBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        goneToolbar();
        instance = this;
        // The query expects at most one stored user row. When there is none, personUserBean stays
        // null and isMember stays 0, and tapping buy then does nothing.
        personUserBean = MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder()
                .build().unique();
        if (personUserBean != null) {
            isMember = personUserBean.getIsmember();
        }
        // The launching Intent must carry extras. A missing int or double key reads as 0 and a
        // missing bookName as null.
        bookId = getIntent().getExtras().getInt("bookId");
        isMemberFree = getIntent().getExtras().getInt("isMemberFree");
        bookName = getIntent().getExtras().getString("bookName");
        bookPrice = getIntent().getExtras().getDouble("price");

        // The strike-through only changes the display. The amount actually charged is worked out
        // again in isSettingPayPwd from the same two flags.
        if (isMemberFree == 1 && isMember == 1) {
            tvVipFree.setVisibility(View.VISIBLE);
            //删除线
            tvBookCoin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The double is concatenated as Java prints it, so a price of 10 shows as "10.0" and 12.5
        // as "12.5".
        tvBookCoin.setText("价格:  " + bookPrice + "扣");
    }


    @OnClick(R.id.tv_buy_book)
    public void onViewClicked() {
        isSettingPayPwd(bookId, bookName, bookPrice, isMemberFree);
    }

    public void isSettingPayPwd(int bookId, String bookName, double price, int isFree) {
        if (personUserBean != null) {
            // For example, isFree 1 and isMember 1 give 0. isFree 1 and isMember 0 charge the full
            // price.
            double payPrice = (isFree == 1&&isMember==1) ? 0d : price;
            String payPassword = personUserBean.getPayPassword();
            double coin = personUserBean.getCoin();
            // A null or empty stored password routes to the setup screen, and nothing is bought on
            // this tap.
            if (TextUtils.isEmpty(payPassword)) {
                RouterUtils.startChangePayPswActivity(mActivity, ChangePayPswActivity.PAY_SETTING_PAY_PWD);
            } else {
                // The check uses the locally cached coin value. For example, payPrice 12.0 against
                // coin 10.0 shows a toast and opens no dialog. The server can still refuse the
                // purchase, which the 10101 branch handles.
                if (payPrice>coin) {
                    ToastUtils.showShort("知视扣不足,先充值再购买哦");
                    return;
                }
                // The dialog is kept in a field so that resultCallBack can dismiss it and
                // showPayFail can reshow it for another attempt.
                dialog = RxDialogUtils.creatBoookPayDialog(mActivity, bookName, payPrice, "",0d, new OnDoStringListener() {
                    @Override
                    public void doSomething(String s) {
                        bookBuy(s, bookId);
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    public void bookBuy(String payPassword, int id) {
        new EBookBuyCase().execute(ReqParmUtils.bookBuy(payPassword, id), resultCallBack);
    }

    /**
     * Success toasts and closes the screen. Failures are told apart by the exception message, and
     * each code gets its own follow-up dialog.
     */
    private ResultCallBack<ResultMessage> resultCallBack = new ResultCallBack<ResultMessage>() {
        @Override
        public void result(ResultMessage r) {
            ToastUtils.showShort("购买成功");
            finish();
        }

        @Override
        public void exception(Throwable e) {
            // The password dialog is dismissed first so that whichever follow-up dialog comes next
            // is not covered by it.
            dialog.dismiss();
            if ("10201".equals(e.getMessage())) {
                // This branch treats the throwable as an AppException and passes only the last
                // character of its info to showPayFail. For example, info ending in "3" shows "3".
                AppException appException = (AppException) e;
                showPayFail(appException.info.substring(appException.info.length() - 1, appException.info.length()));
            } else if ("10204".equals(e.getMessage())) {
                RxDialogUtils.creatConfirmDialog(mActivity, "提示", "支付密码错误次数过多, 已锁定", "取消", "重置密码", new OnConfirmListener() {
                    @Override
                    public void onSuccess() {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "rest");
                        RxActivityTool.skipActivity(mActivity,ForgetPayPswActivity.class,bundle);
                    }

                    @Override
                    public void onFail() {

                    }
                });
                dialog.cancel();
            } else if ("10202".equals(e.getMessage())) {
                // Unlike the reset paths, this branch opens ForgetPayPswActivity without the
                // "type" extra.
                RxDialogUtils.creatConfirmDialog(mActivity, "提醒", "您还未设置支付密码，请您设置支付密码后进行购买", "取消", "去设置", new OnConfirmListener() {
                    @Override
                    public void onSuccess() {
                        RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }  else if ("10101".equals(e.getMessage())) {
                // This is a server-side balance refusal. Confirming opens PayActivity with a money
                // value of 0.
                RxDialogUtils.creatConfirmDialog(mActivity, "知视扣不足", "知视扣不足，请前往充值页面进行充值后再进行购买",
                        "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onSuccess() {
                        Bundle bundle = new Bundle();
                        bundle.putDouble("money", 0d);
                        RxActivityTool.skipActivity(mActivity, PayActivity.class, bundle);
                    }

                    @Override
                    public void onFail() {

                    }
                });

            }else {
                // Any other message, including a null one, only gets a generic failure toast.
                ToastUtils.showShort("支付失败");
            }
        }
    };


    private void showPayFail(String s) {
        // As in the other confirm dialogs, the fifth argument's button goes with onSuccess and the
        // fourth with onFail. So the retry button reopens payment and the reset button goes to the
        // reset screen.
        RxDialogUtils.creatConfirmDialog(mActivity, "提示", "支付密码错误, 错误次数" + s, "重置密码", "重新支付", new OnConfirmListener() {
            @Override
            public void onSuccess() {
                dialog.show();
                // The same dialog is reused, so its code field is cleared and the retry starts
                // empty.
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

    @Override
    protected void onDestroy() {
        // The static handle is cleared only if it still points here. A newer instance created
        // before this one is destroyed keeps its handle.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_buy_book;
    }


}
