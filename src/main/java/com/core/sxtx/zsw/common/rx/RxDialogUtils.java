/*
 * Static helpers that build, wire and show the app's dialogs and option pickers, then hand user
 * input back through the listener passed in by the caller. Most methods create a dialog, fill its
 * views, attach click or input handlers and call show(); only the two payment methods return their
 * dialog. The gift flow chains three steps: a phone-number dialog, an account lookup, a
 * confirmation dialog and then the gift request, which on success posts an EventBus event. Both
 * picker methods store the picker they build in one shared static field, which their finish and
 * cancel buttons read when clicked.
 */
package com.core.sxtx.zsw.common.rx;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.CouponDenomination;
import com.core.sxtx.zsw.bean.OptionData;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.UserInfo;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.GiveInfoUseCase;
import com.core.sxtx.zsw.common.data.usecase.GiveUseCase;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.widget.AskIntegralDialog;
import com.core.sxtx.zsw.common.widget.ExchangeIntegralDialog;
import com.core.sxtx.zsw.common.widget.GiveConfirmDialog;
import com.core.sxtx.zsw.common.widget.GiveFirstDialog;
import com.core.sxtx.zsw.common.widget.PayBookDialog;
import com.core.sxtx.zsw.common.widget.PayDialog;
import com.core.sxtx.zsw.coupon.adapter.CouponDenominationAdapter;
import com.core.sxtx.zsw.dialog.PswErrorDialog;
import com.core.sxtx.zsw.interfaces.OnExchangeCouponListener;
import com.core.sxtx.zsw.interfaces.OnSelectItemListener;
import com.core.sxtx.zsw.view.SecurityCodeView;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.vondear.rxtools.ArithUtils;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxLogTool;
import com.vondear.rxtools.RxRegTool;
import com.vondear.rxtools.interfaces.ConfirmActionListener;
import com.vondear.rxtools.interfaces.EditDialogListener;
import com.vondear.rxtools.interfaces.OnConfirmListener;
import com.vondear.rxtools.interfaces.OnDoIntListener;
import com.vondear.rxtools.interfaces.OnDoStringListener;
import com.vondear.rxtools.interfaces.OnRxScanerListener;
import com.vondear.rxtools.view.dialog.RxDialogEditSureCancel;
import com.vondear.rxtools.view.dialog.RxDialogSend;
import com.vondear.rxtools.view.dialog.RxDialogSure;
import com.vondear.rxtools.view.dialog.RxDialogSureCancel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no instance state; every entry point is static and takes the Context used to build the
 * dialog.
 */
public class RxDialogUtils {
    /**
     * Written by both picker methods on every call; the finish and cancel handlers read it at
     * click time, so they act on whichever picker was built most recently.
     */
    private static com.bigkoo.pickerview.view.OptionsPickerView pvCustomOptions;

    /**
     * 输入好友手机号, 查询账号后确认赠送
     */
    public static void giveFirstDialog(Context context, String type, String id) {
        // The gift flow starts here. Nothing is sent until the sure button is pressed with a
        // number that RxRegTool.isMobileSimple accepts.
        GiveFirstDialog firstDialog = new GiveFirstDialog(context);
        firstDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A number that fails the simple mobile check only shows a toast, and the dialog
                // stays open for another try.
                if (RxRegTool.isMobileSimple(firstDialog.getPhone())) {
                    new GiveInfoUseCase().execute(HtpUtils.giveAccountInfoParams(firstDialog.getPhone()), new ResultCallBack<ResultMessage>() {
                        @Override
                        public void result(ResultMessage message) {
                            // Only errcode "0" continues. Any other errcode in a normal result
                            // does nothing, so the first dialog stays open and no message is
                            // shown.
                            if ("0".equals(message.getMessage().getErrcode())) {
                                firstDialog.dismiss();
                                // The lookup result is cast to UserInfo, and its nickname, name
                                // and phone fill the confirmation dialog.
                                UserInfo data = (UserInfo) message.getData();
                                createGiveConfirmDialog(context, data.getNickName(), data.getUserName(), data.getPhone(), new ConfirmActionListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The gift request sends the type, the text of the phone
                                        // view as it is at confirm time, and the item id.
                                        new GiveUseCase().execute(HtpUtils.givePramars(type, firstDialog.getPhoneView().getText() + "", id), new ResultCallBack<ResultMessage>() {
                                            @Override
                                            public void result(ResultMessage message) {
                                                if ("0".equals(message.getMessage().getErrcode())) {
                                                    ToastUtils.showShort("赠送成功");
                                                    // Only types "0" and "2" post an event (codes 6 and
                                                    // 7), so listeners can refresh after a gift. Any
                                                    // other type gets the success toast but no event.
                                                    if ("0".equals(type)) {
                                                        EventBus.getDefault().post(new CommonEvent(6));
                                                    } else if ("2".equals(type)) {
                                                        EventBus.getDefault().post(new CommonEvent(7));
                                                    }

                                                } else {
                                                    // A normal result with a non-"0" errcode shows the
                                                    // generic gift-failed dialog with no callback.
                                                    RxDialogUtils.createConfirmDialog(context, "提示", "赠送失败", null);
                                                }
                                            }

                                            @Override
                                            public void exception(Throwable error) {
                                                // Failures arrive as exceptions whose message is a
                                                // code string. 1306, 1302, 1304 and 1303 each map to
                                                // their own toast, and any other message falls
                                                // through to the generic gift-failed dialog.
                                                String message1 = error.getMessage();
                                                if ("1306".equals(message1)) {
                                                    ToastUtils.showShort("优惠券不能赠送");
                                                } else if ("1302".equals(message1)) {
                                                    ToastUtils.showShort("不能赠送给自己噢");

                                                } else if ("1304".equals(message1)) {
                                                    ToastUtils.showShort("课程已观看, 不可赠送");
                                                } else if ("1303".equals(message1)) {
                                                    ToastUtils.showShort("用户不存在, 请检查输入的手机号");
                                                } else {
                                                    RxDialogUtils.createConfirmDialog(context, "提示", "赠送失败", null);

                                                }

                                            }
                                        });
                                    }
                                });
                            }


                        }

                        @Override
                        public void exception(Throwable error) {
                            // For the account lookup, an exception message of "1" means the number
                            // is not a user of the platform. Every other failure is shown as a
                            // network error.
                            String message = error.getMessage();
                            if ("1".equals(message)) {
                                ToastUtils.showShort("您赠送的账号还不是平台用户");
                            } else {
                                ToastUtils.showShort("网络错误");
                            }
                        }
                    });
                } else {
                    ToastUtils.showShort("请输入正确的手机号");
                }
            }
        });
        firstDialog.show();
    }

    /**
     * 赠送给好友时的确认弹窗
     */
    public static void createGiveConfirmDialog(Context context, String nickName, String userName, String phone, ConfirmActionListener listener) {
        // The caller opens this confirmation after the lookup succeeds. It shows nickname, masked
        // name and phone, and reports only a confirm.
        GiveConfirmDialog pswErrorDialog = new GiveConfirmDialog(context);
        pswErrorDialog.getNickNameView().setText("昵    称:  " + nickName);
        TextView usernameView = pswErrorDialog.getUsernameView();
        // An empty name hides its row entirely instead of showing an empty label.
        if (RxDataTool.isEmpty(userName)) {
            usernameView.setVisibility(View.GONE);
        } else {
            // Masks the name to its first character plus two stars, whatever its length: "Abcd"
            // becomes "A**".
            usernameView.setText("姓    名:  " + userName.substring(0, 1) + "**");
        }

        pswErrorDialog.getPhoneView().setText("手机号:  " + phone);
        pswErrorDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so any follow-up dialog it opens appears while
                // this one is closing. Cancel only dismisses and never calls the listener.
                if (listener != null) {
                    listener.onConfirm();
                }
                pswErrorDialog.dismiss();
            }
        });
        pswErrorDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pswErrorDialog.dismiss();
            }
        });
        pswErrorDialog.show();
    }

    /**
     * 积分兑换优惠券
     */
    public static void createExchangeIntegralDialog(Context context, CouponDenomination couponDenomination, OnExchangeCouponListener listener) {
        // The selected denomination and the entered count together give the points cost shown
        // live. The sure button checks the count again and passes it on.
        ExchangeIntegralDialog myDialog = new ExchangeIntegralDialog(context);
        // A one-element array lets the anonymous spinner listener write the selected index that
        // the text watcher and sure button later read. It starts at 0, matching the spinner's
        // first item.
        final int[] position = new int[1];
        CouponDenominationAdapter adapter = new CouponDenominationAdapter(context, couponDenomination.getDenominations());
        Spinner spinner = myDialog.getSpinner();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                position[0] = position1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The adapter is set after the selection listener, so the initial selection event, if the
        // spinner fires one, already updates position.
        spinner.setAdapter(adapter);

        EditText editText = myDialog.getEditText();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips one leading zero from input of two or more characters, e.g. "05" becomes
                // "5" with the cursor set to 1 (2 - 1). setText fires this watcher again for the
                // new text.
                if (s.toString().length() >= 2) {
                    if (s.toString().startsWith("0")) {
                        myDialog.getEditText().setText(s.toString().substring(1));
                        myDialog.getEditText().setSelection(s.toString().length() - 1);
                    }
                }
                int number;
                // An empty field counts as 0, which clears the total below. Integer.parseInt("05")
                // is also 5, so the count is right even if s still holds the unstripped text.
                if (RxDataTool.isEmpty(s.toString())) {
                    number = 0;
                } else {
                    number = Integer.parseInt(s.toString());
                }
                // Counts above 10 show a toast and clear the total instead of showing a cost, so
                // the maximum of 10 coupons per exchange is visible while typing.
                if (number > 10) {
                    ToastUtils.showShort("一次最多可兑换10张优惠券");
                    myDialog.getTotalUseView().setText("");
                    return;
                }
                if (number > 0) {
                    // Cost = count × points of the denomination selected now. For example, 3
                    // coupons of a 50-point denomination shows "需花费150积分".
                    int integral = number * (couponDenomination.getDenominations().get(position[0]).getIntegral());
                    myDialog.getTotalUseView().setText("需花费" + integral + "积分");
                } else {
                    myDialog.getTotalUseView().setText("");
                }

            }
        });
        myDialog.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field or a count above 10 is rejected here. The count goes to the listener as the raw
                // text together with the denomination selected at the moment of the click.
                if (RxDataTool.isEmpty(myDialog.getEditText().getText().toString())) {
                    ToastUtils.showShort("请填写兑换数量");
                    return;
                }
                // Same limit of 10 as the watcher. Checking again is needed because the watcher
                // only warns and does not block the sure button.
                if (Integer.parseInt(myDialog.getEditText().getText().toString()) > 10) {
                    ToastUtils.showShort("一次最多可兑换10张优惠券");
                    return;
                }
                if (listener != null) {
                    listener.doSomething(couponDenomination.getDenominations().get(position[0]), myDialog.getEditText().getText().toString());
                }
                // cancel() closes the dialog after the listener returns, whether or not a listener
                // was given.
                myDialog.cancel();
            }
        });
        myDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.cancel();
            }
        });
        myDialog.show();
    }

    /**
     * 两个按钮 : 一个确定,一个取消
     */
    public static void createConfirmCancleDialog(Context context, String title, String content, ConfirmActionListener listener) {
        // Sure runs the optional listener and then closes. Cancel only closes, so a caller cannot
        // tell a cancel from a dismissal.
        RxDialogSureCancel rxDialogSure = new RxDialogSureCancel(context);
        rxDialogSure.getTitleView().setText(title);
        // The title colour comes from the tab_selector colour resource, matching the other confirm
        // dialogs here.
        rxDialogSure.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.tab_selector));
        rxDialogSure.getContentView().setText(content);
        rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                rxDialogSure.cancel();
            }
        });
        rxDialogSure.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSure.cancel();
            }
        });
        rxDialogSure.show();
    }

    /**
     * 只有一个确定按钮
     */
    public static void createConfirmDialog(Context context, String title, String content, ConfirmActionListener listener) {
        // Single-button notice. The listener, if any, runs before the dialog closes. The default
        // cancelable behaviour of RxDialogSure is left unchanged.
        RxDialogSure rxDialogSure = new RxDialogSure(context);
        rxDialogSure.getTitleView().setText(title);
        rxDialogSure.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.tab_selector));
        rxDialogSure.getContentView().setText(content);
        rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                rxDialogSure.cancel();
            }
        });
        rxDialogSure.show();
    }

    /**
     * 只有一个确定按钮, 可设置是否可取消
     */
    public static void createConfirmDialog(Context context, String title, String content, ConfirmActionListener listener, boolean isCanouch) {
        // Same as the four-argument overload, except that one flag controls both the back key and
        // outside touches.
        RxDialogSure rxDialogSure = new RxDialogSure(context);
        rxDialogSure.getTitleView().setText(title);
        rxDialogSure.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.tab_selector));
        rxDialogSure.getContentView().setText(content);
        // Passing false makes the sure button the only way to close the dialog, because both
        // back-key cancel and outside-touch cancel are disabled.
        rxDialogSure.setCancelable(isCanouch);
        rxDialogSure.setCanceledOnTouchOutside(isCanouch);

        rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                rxDialogSure.cancel();
            }
        });
        rxDialogSure.show();
    }

    /**
     * 只有一个输入框
     */
    public static void createEditDialog(Context context, String title, String hintText, int input, EditDialogListener editDialogListener) {
        // input is an InputType flag set applied as given, e.g. InputType.TYPE_CLASS_NUMBER for
        // digits only.
        RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(context);
        rxDialogEditSureCancel.getTitleView().setText(title);
        rxDialogEditSureCancel.getEditText().setHint(hintText);
        rxDialogEditSureCancel.getEditText().setInputType(input);
        rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editDialogListener != null) {
                    // The listener receives the EditText itself rather than its text, and is
                    // called before cancel(), so it can read or validate the field while the
                    // dialog is still showing.
                    editDialogListener.onEditDialogConfirm(rxDialogEditSureCancel.getEditText());
                }
                rxDialogEditSureCancel.cancel();
            }
        });
        rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogEditSureCancel.cancel();

            }
        });
        rxDialogEditSureCancel.show();
    }

    /**
     * 只有一个输入框
     */
    public static void sendDialog(Context context, EditDialogListener editDialogListener) {
        // The field takes phone-style input. The caller does not get the dialog back, and no close
        // handler is attached here.
        RxDialogSend rxDialogEditSureCancel = new RxDialogSend(context);
        rxDialogEditSureCancel.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sure only forwards the field and leaves the dialog showing, so each press calls
                // the listener again with the current contents.
                if (editDialogListener != null) {
                    editDialogListener.onEditDialogConfirm(rxDialogEditSureCancel.getEditText());
                }
            }
        });
        rxDialogEditSureCancel.show();
    }

    /**
     * 只有一个输入框,带描述
     */
    public static void createEditDialogDesc(Context context, String title, String desc, String hintText, int input,
                                            EditDialogListener editDialogListener) {
        RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(context);
        rxDialogEditSureCancel.getTitleView().setText(title);
        rxDialogEditSureCancel.getEditText().setHint(hintText);
        // The description row is filled and made visible only for non-empty text. Otherwise it
        // keeps whatever visibility the dialog layout gives it.
        if (!RxDataTool.isEmpty(desc)) {
            rxDialogEditSureCancel.getDescView().setText(desc);
            rxDialogEditSureCancel.getDescView().setVisibility(View.VISIBLE);
        }

        // Input type is applied after the hint, so the hint shows under any input type the caller
        // passes.
        rxDialogEditSureCancel.getEditText().setInputType(input);
        rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editDialogListener != null) {
                    editDialogListener.onEditDialogConfirm(rxDialogEditSureCancel.getEditText());
                }
                rxDialogEditSureCancel.cancel();
            }
        });
        rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogEditSureCancel.cancel();

            }
        });
        rxDialogEditSureCancel.show();
    }

    /**
     * 选择卡类型弹窗
     */
    public static void initCustomOptionPicker(Context context, List<OptionData.OptionBean> cardItem,
                                              OnSelectItemListener listener) {//条件选择器初始化，自定义布局
        // Single-level picker with a custom layout. The selected position is mapped back to the
        // matching OptionBean before it reaches the listener.
        pvCustomOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (listener != null) {
                    // Only the first-level index is used, and it indexes cardItem directly because
                    // the picker is filled from that same list.
                    listener.doSomething(cardItem.get(options1));
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final ImageView cancle = (ImageView) v.findViewById(R.id.iv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData() makes the picker fire onOptionsSelect with the
                                // current position. dismiss() follows, so the listener sees the
                                // choice before the picker closes.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes without returnData(), so no selection is reported.
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .build();
        // setPicker must run after build() and before show() so the picker has items to display.
        pvCustomOptions.setPicker(cardItem);
        pvCustomOptions.show();
    }

    /**
     * 二级选择器, 回调两级选中项拼接后的文字
     */
    public static void initOptionPicker(Context context,
                                        ArrayList<String> options1Items,
                                        List<ArrayList<String>> options2Items,
                                        OnDoStringListener listener) {//条件选择器初始化
        // Two-level picker. The result is the first-level text directly followed by the
        // second-level text, with no separator.
        pvCustomOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (String) options1Items.get(options1)
                        + (String) options2Items.get(options1).get(option2);

                if (listener != null) {
                    listener.doSomething(tx);
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final ImageView cancle = (ImageView) v.findViewById(R.id.iv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Like the single-level picker: report the selection, then close.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isRestoreItem(true)
                .setOutSideCancelable(true)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // Selection changes while scrolling are only logged. The result is
                        // delivered solely through onOptionsSelect.
                        RxLogTool.i("options1: " + options1 + "\noptions2: "
                                + options2 + "\noptions3: " + options3);
                    }
                })
                .build();

        pvCustomOptions.setPicker(options1Items, options2Items);//二级选择器
        pvCustomOptions.show();
    }

    public static void shareDialog(Context context) {
        // Builds a bottom sheet from a plain Dialog. The layout is inflated with no parent because
        // the dialog window supplies the layout params.
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.share_live_layout, null);
        final Dialog dialog = new Dialog(context, R.style.pub_dialog);
        dialog.setContentView(inflate);

        //设置弹出位置
        dialog.show();
        final Window window = dialog.getWindow();
        // Clearing the decor padding combined with MATCH_PARENT width lets the sheet span the full
        // screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attrs);
        window.setWindowAnimations(R.style.dailog_anim_enterorout_window_up);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Bottom gravity anchors the sheet to the screen edge that the window animation slides in
        // from.
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        LinearLayout ll_share_wechat = (LinearLayout) window.findViewById(R.id.ll_share_wechat);
        View tv_cancel = window.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout ll_share_wx_circle = (LinearLayout) window.findViewById(R.id.ll_share_wx_circle);
        LinearLayout ll_share_qq = (LinearLayout) window.findViewById(R.id.ll_share_qq);
        LinearLayout ll_share_qzone = (LinearLayout) window.findViewById(R.id.ll_share_qzone);
        LinearLayout ll_share_weibo = (LinearLayout) window.findViewById(R.id.ll_share_weibo);
        // Each share target only shows a toast naming it and closes the sheet. No sharing is
        // performed here.
        ll_share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("分享到微信");
                dialog.dismiss();
            }
        });
        ll_share_wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("分享到朋友圈");
                dialog.dismiss();
            }
        });
        ll_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("分享到QQ");
                dialog.dismiss();
            }
        });
        ll_share_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("分享到QQ 空间");
                dialog.dismiss();
            }
        });
        ll_share_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("分享到微博");
                dialog.dismiss();
            }
        });
    }

    /**
     * The caller gets the dialog back because no handler here dismisses it on success. The close
     * icon only reports onFail.
     */
    public static PayDialog creatPayDialog(Context context, String price, OnRxScanerListener scanerListener) {
        final PayDialog dialog = new PayDialog(context);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                //设置软键盘默认弹出
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput with HIDE_NOT_ALWAYS raises the keyboard when the dialog
                // appears, so the code field can be typed into right away.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        // Back key and outside touches are both disabled, so the close icon and the caller are the
        // only ways this dialog ends.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getTvTotalPrice().setText(price);
        dialog.getIvClose().setOnClickListener(v -> {
            if (scanerListener != null) {
                // Close reports failure with two empty strings and leaves the dialog showing.
                // Closing it is up to the listener or to whoever holds the returned dialog.
                scanerListener.onFail("", "");
            }
        });
        dialog.getEditSecurityCode().setInputCompleteListener(new SecurityCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                if (scanerListener != null) {
                    // Fires when the security-code view reports that the code is complete, passing
                    // the entered code as the first argument and null as the second.
                    scanerListener.onSuccess(dialog.getEditSecurityCode().getEditContent(), null);
                }

            }

            @Override
            public void deleteContent(boolean isDelete) {

            }
        });

        dialog.show();
        return dialog;
    }
    /**
     * 支付弹窗
     */
    public static PayBookDialog creatBoookPayDialog(Context context, String book,
                                                    double bookPrice, String postil,
                                                    double postilPrice,
                                                    OnDoStringListener scanerListener) {
        // Book-and-annotation payment. The total shown is the sum of both prices, and the entered
        // code goes to the listener.
        final PayBookDialog dialog = new PayBookDialog(context);
        // A price that RxDataTool.isEmpty reports as empty becomes 0, so the sum and the per-item
        // labels still get a number. For example, 12.5 and 3.0 sum to 15.5 before ArithUtils.trim
        // formats it.
        bookPrice=RxDataTool.isEmpty(bookPrice)?0:bookPrice;
        postilPrice=RxDataTool.isEmpty(postilPrice)?0:postilPrice;
        dialog.getTvTotalPrice().setText(ArithUtils.trim(bookPrice+ postilPrice));
        // Focus is requested here, and the keyboard is raised in the show listener below, so
        // typing goes straight into the code field.
        dialog.getEditSecurityCode().requestFocus();
        dialog.getEditSecurityCode().setFocusable(true);
        dialog.getEditSecurityCode().setFocusableInTouchMode(true);
        dialog.setBook(book, ArithUtils.trim(bookPrice));
        dialog.setPostil(postil, ArithUtils.trim(postilPrice));
        dialog.setOnShowListener(dialogInterface -> {
            //设置软键盘默认弹出
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        });
        dialog.getIvClose().setOnClickListener(view -> {
            // Unlike creatPayDialog, the close icon cancels the dialog directly and sends no
            // callback.
            dialog.cancel();
        });
        dialog.getEditSecurityCode().setInputCompleteListener(new SecurityCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                if (scanerListener != null) {
                    // The dialog stays open after the code is complete. The listener or the holder
                    // of the returned dialog decides when to close it.
                    scanerListener.doSomething(dialog.getEditSecurityCode().getEditContent());
                }

            }

            @Override
            public void deleteContent(boolean b) {

            }
        });
        dialog.show();
        return dialog;
    }
    /**
     * 输入提问积分弹窗
     */
    public static void creatAskIntegralDialog(Context context, int title, OnDoIntListener scanerListener) {
        final AskIntegralDialog dialog = new AskIntegralDialog(context);
        // The int parameter is shown as text in the points view of the dialog.
        dialog.getmTvIntegral().setText(title + "");
        dialog.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed before the empty check, so whitespace-only input counts as
                // empty and keeps the dialog open with a prompt.
                String s = dialog.getInputIntegral().trim();
                if (RxDataTool.isEmpty(s)) {
                    ToastUtils.showShort("请输入提问积分");
                } else {
                    // Integer.valueOf parses the trimmed text, and the dialog closes only after
                    // the listener has run.
                    scanerListener.doSomething(Integer.valueOf(s));
                    dialog.cancel();
                }
            }
        });
        dialog.show();
    }

    /**
     * 可设置标题、内容和左右按钮文字的确认弹窗
     */
    public static void creatConfirmDialog(Context context, String title, String content, String left, String right,
                                          OnConfirmListener scanerListener) {
        // Confirm dialog with custom button labels. Sure reports onSuccess and the other button
        // reports onFail, and both then dismiss.
        final PswErrorDialog dialog = new PswErrorDialog(context);
        dialog.setContent(content);
        // Empty content hides the content view so the dialog shows only the title and buttons.
        if (RxDataTool.isEmpty(content)) {
            dialog.getContentView().setVisibility(View.GONE);
        }
        dialog.setTitle(title);
        dialog.setLefttit(left);
        dialog.setRighttit(right);

        dialog.getSure().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is optional. Without one, either button simply dismisses.
                if (scanerListener != null) {
                    scanerListener.onSuccess();
                }
                dialog.dismiss();
            }
        });
        dialog.getCancle_yv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scanerListener != null) {
                    scanerListener.onFail();
                }
                dialog.dismiss();
            }
        });

        Window win = dialog.getWindow();
        // Layout and gravity are set on the window before show(), so the dialog opens sized to its
        // content and centred on both axes.
        win.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        win.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);// 设置弹出框在屏幕的中间
        dialog.show();
    }
}
