/*
 * Shows one order in one of two modes, chosen by whether the passed OrderBean already has an order
 * number. Without one, it is a confirmation screen: it fetches usable coupons, lets the user pick
 * a coupon and an invoice, and submits the order. With one, it is a read-only detail view that
 * offers pay, cancel, copy-number or refund depending on status. onCreate reads the "order" and
 * "isInvoice" extras, sets view visibility for the mode and calls totalPrice, which runs again
 * from onActivityResult whenever a coupon or invoice comes back. The fields coupon, invoiceBean
 * and json carry those choices into the submit request, while refunds go from showDialog2 to
 * backpay.
 */
package com.core.sxtx.zsw.pay;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.CouponBean;
import com.core.sxtx.zsw.bean.CourseBean;
import com.core.sxtx.zsw.bean.InvoiceBean;
import com.core.sxtx.zsw.bean.OrderBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.BackpayUseCase;
import com.core.sxtx.zsw.common.data.usecase.CanelOrderUseCase;
import com.core.sxtx.zsw.common.data.usecase.SubmitOrderUseCase;
import com.core.sxtx.zsw.common.data.usecase.YuOrderUseCase;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.rx.FastClickUtils;
import com.core.sxtx.zsw.common.rx.RxBackpayDialog;
import com.core.sxtx.zsw.coupon.activity.ChoiceCouponActivity;
import com.core.sxtx.zsw.fragment.AddressPickerDialogFragment;
import com.core.sxtx.zsw.order.adapter.OrderCourseAdapter;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtools.RxDataTool;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.txt_order_code)
    TextView txtOrderCode;
    @BindView(R.id.txt_create_time)
    TextView txtCreateTime;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.txt_invoice_type)
    TextView txtInvoiceType;
    @BindView(R.id.txt_invoice_title)
    TextView txtInvoiceTitle;
    @BindView(R.id.txt_invoice_status)
    TextView txtInvoiceStatus;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_info)
    TextView txtInfo;
    @BindView(R.id.txt_coupon)
    TextView txtCoupon;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_sum)
    TextView txt_sum;
    @BindView(R.id.btn_sub)
    Button btnSub;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_coupon)
    RelativeLayout llCoupon;
    @BindView(R.id.txt_invoice)
    TextView txtInvoice;
    @BindView(R.id.ll_invoice)
    RelativeLayout llInvoice;
    @BindView(R.id.btn_backpag)
    Button btnBackpag;
    /**
     * Order passed in through the "order" extra; its invoice is replaced when an invoice result
     * (request 50, result 49) arrives.
     */
    OrderBean orderBean;
    /**
     * Set from the "isInvoice" extra; when true, the refund button stays hidden in detail mode.
     */
    private boolean isInvoice;
    /**
     * Invoice used for the price summary; totalPrice clears it when the payable amount is not
     * positive, so the submit path re-reads it from orderBean instead.
     */
    private InvoiceBean invoiceBean;
    OrderCourseAdapter adapter;

    /**
     * Coupon returned by the coupon chooser, or null; its money is subtracted in totalPrice and
     * its id is sent on submit.
     */
    CouponBean coupon;
    /**
     * Comma-separated scid list built only in confirmation mode, e.g. scids 5 and 8 give "5,8";
     * both the coupon prefetch and the submit request send it.
     */
    public String json;
    /**
     * Coupons from the pre-order response; passed to ChoiceCouponActivity, and its size is shown
     * in the coupon row.
     */
    ArrayList<CouponBean> couponlist;
    /**
     * Each use case is created on first use and reused on later taps; only the pre-order one is
     * created in onCreate.
     */
    SubmitOrderUseCase submitOrderUseCase;
    YuOrderUseCase yuOrderUseCase;
    CanelOrderUseCase canelOrderUseCase;
    BackpayUseCase backpayUseCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Precondition: the extra must hold an OrderBean, because it is dereferenced right away.
        orderBean = (OrderBean) getIntent().getSerializableExtra("order");
        isInvoice = getIntent().getBooleanExtra("isInvoice", false);
        invoiceBean = orderBean.getInvoice();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setNestedScrollingEnabled(false);
        StringBuilder stringBuilder = new StringBuilder();
        // A null order number means the order is not yet created, so this branch builds the
        // confirmation view.
        if (orderBean.getOrdernumber() == null) {//确认订单
            // Joins the scids with commas and adds none after the last one; an empty course list
            // gives an empty string.
            for (int i = 0; i < orderBean.getCourses().size(); i++) {
                if (i == orderBean.getCourses().size() - 1) {
                    stringBuilder.append(orderBean.getCourses().get(i).getScid());
                } else {
                    stringBuilder.append(orderBean.getCourses().get(i).getScid() + ",");
                }
            }
            json = stringBuilder.toString();
            setTopTitle("生成订单");
            llCoupon.setVisibility(View.VISIBLE);
            txtInvoiceStatus.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            txtOrderCode.setVisibility(View.GONE);
            txtCreateTime.setVisibility(View.GONE);
            txtInvoiceType.setText("无");
            txtInvoiceTitle.setVisibility(View.GONE);
            txtAddress.setVisibility(View.GONE);
            yuOrderUseCase = new YuOrderUseCase();
            yuOrderUseCase.execute(HtpUtils.getYuorderMap(json), new ResultCallBack<ResultMessage>() {
                @Override
                public void result(ResultMessage data) {
                    Gson gson = MyApplication.getGson();
                    Type type = new TypeToken<ArrayList<CouponBean>>() {
                    }.getType();
                    // The response data arrives as a Gson LinkedTreeMap, so its "list" entry is
                    // turned back into JSON and parsed again with the TypeToken to get typed
                    // CouponBean objects.
                    String string1 = gson.toJson(((LinkedTreeMap) data.getData()).get("list"));

                    couponlist = gson.fromJson(string1, type);
                    // With coupons, tapping the status text opens the chooser with request code
                    // 100; otherwise the listener is removed so the chooser cannot open with an
                    // empty list.
                    if (couponlist != null && couponlist.size() > 0) {
                        txtCoupon.setText(couponlist.size() + "张可用优惠券");
                        txtStatus.setText("选择优惠券 >");
                        txtStatus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(OrderDetailActivity.this, ChoiceCouponActivity.class);
                                intent.putExtra("couponlist", couponlist);
                                startActivityForResult(intent, 100);
                            }
                        });
                    } else {
                        txtCoupon.setText("");
                        txtStatus.setText("暂无可用优惠券");
                        txtStatus.setOnClickListener(null);
                    }
                }

                @Override
                public void exception(Throwable throwable) {
                    // A failure whose message is "888" is handled as a finished purchase: it posts
                    // "TO_MY_COURSE", opens the main screen and closes this one. Any other failure
                    // message is ignored.
                    if ("888".equals(throwable.getMessage())) {
                        ToastUtils.showShort("购买完成");
                        EventBus.getDefault().post("TO_MY_COURSE");
                        RouterUtils.startMainActivity(OrderDetailActivity.this);
                        finish();
                    }
                }
            });
            llPay.setVisibility(View.GONE);
            btnBackpag.setVisibility(View.GONE);
        } else {//订单详情
            // Hides both actions first, then shows them by status: "1" shows the pay/cancel row,
            // and "2" shows the refund button and enables the copy-number popup.
            llPay.setVisibility(View.GONE);
            btnBackpag.setVisibility(View.GONE);

            if ("1".equals(orderBean.getStatus())) {
                llPay.setVisibility(View.VISIBLE);
            } else if ("2".equals(orderBean.getStatus())) {
                btnBackpag.setVisibility(View.VISIBLE);

                txtOrderCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copyOrderNum();
                    }
                });
            }
            // A zero total price or the isInvoice flag hides refund even for status "2".
            // getTotalprice must parse as a number, or NumberFormatException is thrown here.
            if (Double.parseDouble(orderBean.getTotalprice())==0){
                btnBackpag.setVisibility(View.GONE);
            }
            if (isInvoice)
                btnBackpag.setVisibility(View.GONE);

            setTopTitle("订单详情");
            txtOrderCode.setText("订单号：" + orderBean.getOrdernumber());
            txtCreateTime.setText("创建时间：" + orderBean.getCreatetime());
            llCoupon.setVisibility(View.GONE);
            txtInvoiceStatus.setVisibility(View.GONE);
            setInvoiceData();
            llBottom.setVisibility(View.GONE);
        }
        // The height is 91dp per course, e.g. three courses give 273dp converted to pixels.
        rv.getLayoutParams().height = (int) (ScreenUtils.dp2px(91) * (orderBean.getCourses().size()));
        rv.setAdapter(adapter);
        // Fills the summary and total once at start; the boolean result is not used here.
        totalPrice();
    }

    /**
     * Shows a popup over the order number; tapping it dismisses the popup, copies the order number
     * to the clipboard and shows a toast.
     */
    private void copyOrderNum() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup, null, false);
        final PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // The x offset centres a 110dp-wide popup on the text. The y offset moves it up by the
        // text height plus 40dp, so it appears above the text instead of below.
        popupWindow.showAsDropDown(txtOrderCode, (txtOrderCode.getWidth() - ScreenUtils.dp2px(110)) / 2, -(txtOrderCode.getHeight() + ScreenUtils.dp2px(40)));
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(orderBean.getOrdernumber());
                ToastUtils.showShort("复制成功");
            }
        });
    }

    /**
     * Sums count times price over the courses, then subtracts the coupon money and, for members,
     * the price of vipfree courses. It writes the summary and total and shows or hides the invoice
     * row. It returns true when the shown total is not above zero; otherwise it returns whether
     * the member exemption equals the whole sum. It returns false on any exception, e.g. a price
     * that does not parse.
     */
    public boolean totalPrice() {
        float sumPrice, vipYes;
        int count;
        // The chained assignment zeroes all three; the int count is widened to float for the
        // floats.
        sumPrice = vipYes = count = 0;
        try {
            // Member status is getIsMember() == 1; any other value counts as non-member.
            boolean isVip = 1 == MyApplication.getUserInfo().getIsMember() ? true : false;
            for (int i = 0; i < orderBean.getCourses().size(); i++) {
                CourseBean bean = orderBean.getCourses().get(i);
                int count2 = bean.getCount();
                float price = Float.parseFloat(bean.getPrice());
                if (isVip) {//是否是vip
                    if (bean.isVipfree()) {//是否免费，是免费课程
                        vipYes += count2 * price;
                    }
                }
                count += count2;
                sumPrice += count2 * price;
            }
            float youhui = 0;
            if (coupon != null) {
                youhui = Float.parseFloat(coupon.getCouponMoney() == null ? "0" : coupon.getCouponMoney());
            }
            // Example: a member has two courses at 50, count 1 each, one vipfree, and a 10 coupon:
            // sumPrice 100, vipYes 50, youhui 10, so v is 40.
            float v = sumPrice - youhui - vipYes;
            // When nothing is payable, the invoice row is hidden and invoiceBean is cleared;
            // orderBean's own invoice is left as it is.
            if (!(v > 0)) {
                llInvoice.setVisibility(View.GONE);
                invoiceBean = null;
            } else {
                llInvoice.setVisibility(View.VISIBLE);
                invoiceBean = orderBean.getInvoice();
            }
            // Postage is read whenever the order's invoice has an address. The summary shows it
            // only for type "2", while the total leaves it out only for type "1".
            float yunfei = 0;
            if (orderBean.getInvoice()!=null){
                if (orderBean.getInvoice().getAddress() != null) {
                    yunfei = Float.parseFloat(orderBean.getInvoice().getAddress().getPostprice());
                }
            }
            // Two fixed decimals, e.g. 40 gives "40.00" and 5.5 gives "5.50".
            DecimalFormat format = new DecimalFormat("##0.00");


            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(count + "件商品");
            if (vipYes > 0) {
                stringBuilder.append(" 会员减免" + format.format(vipYes) + "元");
            }
            if (youhui > 0) {
                stringBuilder.append("\n优惠" + format.format(youhui) + "元");
            }
            if (yunfei > 0 && invoiceBean != null && "2".equals(invoiceBean.getType())) {
                stringBuilder.append(" 邮费" + format.format(yunfei));
            }
            txtInfo.setText(stringBuilder.toString());
            String format1;
            if (invoiceBean != null && "1".equals(invoiceBean.getType())) {
                format1 = format.format(v);
            } else {
                format1 = format.format(v + yunfei);
            }

            // Compares the rounded string, not v itself, e.g. 0.004 formats as "0.00", so the
            // screen shows "共0元" and the method returns true.
            double aDouble = Double.parseDouble(format1);
            if (!(aDouble > 0)) {
                txt_sum.setText("共0元");
                return true;
            } else {
                txt_sum.setText("共" + format1 + "元");
                return sumPrice == vipYes;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Fills the invoice rows for type "0", "1" or "2"; any other type, or no invoice, leaves the
     * views as they are. isperson 2 shows the company heading, and any other value shows the
     * personal heading.
     */
    public void setInvoiceData() {
        if (orderBean.getInvoice() == null) {
            return;
        }
        if ("0".equals(orderBean.getInvoice().getType())) {
            txtInvoiceType.setText("无");
            txtInvoiceTitle.setVisibility(View.GONE);
            txtAddress.setVisibility(View.GONE);
        } else if ("1".equals(orderBean.getInvoice().getType())) {
            txtInvoiceTitle.setVisibility(View.VISIBLE);
            txtInvoiceType.setText("发票类型：电子发票 ");
            txtInvoiceTitle.setText("发票抬头：" + (orderBean.getInvoice().getIsperson() == 2 ? "单位" : "个人"));
            txtAddress.setVisibility(View.GONE);
        } else if ("2".equals(orderBean.getInvoice().getType())) {
            txtInvoiceTitle.setVisibility(View.VISIBLE);
            txtInvoiceType.setText("发票类型：纸质发票");
            txtInvoiceTitle.setText("发票抬头：" + (orderBean.getInvoice().getIsperson() == 2 ? "单位" : "个人"));
            // Prefers the address2 text; otherwise it joins province, city and area names from
            // getCityName with the street address. If both are null, the address view is still
            // shown with its previous text.
            if (orderBean.getInvoice().getAddress2() != null) {
                txtAddress.setText("邮寄地址：" + orderBean.getInvoice().getAddress2());
            } else {
                if (orderBean.getInvoice().getAddress() != null) {
                    txtAddress.setText("邮寄地址："
                            + AddressPickerDialogFragment.getCityName(orderBean.getInvoice().getAddress().getProvince())
                            + AddressPickerDialogFragment.getCityName(orderBean.getInvoice().getAddress().getCity())
                            + AddressPickerDialogFragment.getCityName(orderBean.getInvoice().getAddress().getArea())
                            + orderBean.getInvoice().getAddress().getAddress());
                }
            }
            txtAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 99 stores the returned coupon and shows its amount as a minus. Result 100 stores
        // whatever coupon comes back, possibly null, and restores the count prompt. Both then
        // recompute the total.
        if (requestCode == 100 && resultCode == 99) {//有可用优惠券
            CouponBean coupon1 = (CouponBean) data.getSerializableExtra("coupon");
            coupon = coupon1;
            if (coupon1 != null) {
                txtCoupon.setText("优惠券");
                txtStatus.setText("-" + coupon1.getCouponMoney());
            }
            totalPrice();
        } else if (requestCode == 100 && resultCode == 100) {//选中优惠券
            CouponBean coupon_war = (CouponBean) data.getSerializableExtra("coupon");
            coupon = coupon_war;
            // couponlist is set by the prefetch callback, which is the only place the chooser can
            // be opened from.
            txtCoupon.setText(couponlist.size() + "张可用优惠券");
            txtStatus.setText("选择优惠券 >");
            totalPrice();
        }
        // An invoice result replaces the order's invoice, then redraws the invoice rows and
        // recomputes the total, since postage and the type checks depend on it.
        if (requestCode == 50 && resultCode == 49) {
            InvoiceBean invoice = (InvoiceBean) data.getSerializableExtra("invoice");
            this.orderBean.setInvoice(invoice);
            invoiceBean = invoice;
            setInvoiceData();
            totalPrice();
        }
    }

    @OnClick({R.id.ll_invoice, R.id.btn_sub, R.id.btn_pay, R.id.btn_cancel, R.id.btn_backpag, R.id.txt_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sub:
                // Ignores rapid repeat taps so the same order is not submitted twice.
                if (FastClickUtils.isFastClick()) return;

                if (submitOrderUseCase == null) {
                    submitOrderUseCase = new SubmitOrderUseCase();
                }
                // Re-read because totalPrice may have cleared invoiceBean; a missing invoice is
                // sent as type "0" with empty fields.
                invoiceBean = orderBean.getInvoice();
                if (invoiceBean == null) {
                    invoiceBean = new InvoiceBean();
                    invoiceBean.setType("0");
                }
                String couponId = "";
                if (coupon != null)
                    couponId = coupon.getCouponId();
                // Sends the scid list, the coupon id ("" when none) and the invoice fields; the
                // address id is sent only when an address exists, otherwise null.
                submitOrderUseCase.execute(HtpUtils.getSubmitOrderMap(json, couponId,
                        invoiceBean.getType() == null ? "0" : invoiceBean.getType()//1:电子发票 2：纸质发票,0：无
                        , invoiceBean.getCompanyname()//公司名称
                        , invoiceBean.getTaxpayercode()//税号
                        , invoiceBean.getIsperson() + ""//1:个人 2:单位
                        , invoiceBean.getAddress() != null ? invoiceBean.getAddress().getId() + "" : null
                        , invoiceBean.getRemark()//备注
                ), new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage data) {
                        Gson gson = MyApplication.getGson();
                        String s = gson.toJson(data.getData());
                        // Gson parses JSON numbers into a LinkedTreeMap as Double, so orderId is
                        // cast to Double and later formatted with "0" to drop the fraction, e.g.
                        // 1234.0 becomes "1234". couponOver must be present as a boolean, or the
                        // cast fails.
                        Double id = (Double) ((LinkedTreeMap) data.getData()).get("orderId");
                        String price = ((LinkedTreeMap) data.getData()).get("realPrice") + "";
                        boolean b = (boolean) ((LinkedTreeMap) data.getData()).get("couponOver");
                        // When couponOver is true, it finishes the same way as the "888" path;
                        // otherwise it opens the payment screen with the integer order id and
                        // realPrice as text.
                        if (b) {//b = true 购买完成
                            ToastUtils.showShort("购买完成");
                            EventBus.getDefault().post("TO_MY_COURSE");
                            RouterUtils.startMainActivity(OrderDetailActivity.this);
                            finish();
                        } else {
                            DecimalFormat format = new DecimalFormat("0");
                            String orderid = format.format(id);
                            int id1 = Integer.parseInt(orderid);
                            RouterUtils.startOpenMemberActivity(OrderDetailActivity.this, id1 + "", price);
                            finish();
                        }
                    }

                    @Override
                    public void exception(Throwable throwable) {
                        String message = throwable.getMessage();
                        // These codes get their own message. Other failures get a general one.
                        if ("10086".equals(message)) {
                            ToastUtils.showShort("课程不存在");
                        } else if ("10087".equals(message)) {
                            ToastUtils.showShort("订单已提交");
                        } else if ("10090".equals(message)) {
                            ToastUtils.showShort("请换个优惠券");
                        } else {
                            ToastUtils.showShort("提交订单失败");
                        }
                    }
                });
                break;
            case R.id.ll_invoice:
                // Invoice editing works only in confirmation mode; a new InvoiceBean is passed
                // when the order has none.
                if (orderBean.getOrdernumber() == null) {//只能在确认订单编辑
                    RouterUtils.startChoiceInvoiceActivity(this, orderBean.getInvoice() == null ? new InvoiceBean() : orderBean.getInvoice(), false);
                }
                break;
            case R.id.btn_pay://支付
                // The amount is postage, when present, plus the total price, e.g. "10" and "99.5"
                // give 109.5, passed as the float's string.
                float price = 0;
                if (orderBean.getInvoice() != null && orderBean.getInvoice().getPostprice() != null) {
                    price += Float.parseFloat(orderBean.getInvoice().getPostprice());
                }
                price += Float.parseFloat(orderBean.getTotalprice());
                RouterUtils.startOpenMemberActivity(this, orderBean.getId() + "", price + "");
                break;
            case R.id.btn_cancel:
                if (canelOrderUseCase == null) {
                    canelOrderUseCase = new CanelOrderUseCase();
                }
                // On success it posts CommonEvent(9) and closes; on failure it only shows a toast.
                canelOrderUseCase.execute(HtpUtils.getcanelpayMap(orderBean.getId() + ""), new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage data) {
                        EventBus.getDefault().post(new CommonEvent(9));
                        ToastUtils.showShort("取消支付成功");
                        finish();
                    }

                    @Override
                    public void exception(Throwable throwable) {
                        ToastUtils.showShort("取消支付失败");
                    }
                });
                break;
            case R.id.txt_status:

                break;
            // Refund for the whole order: no detail id, and the quantity field is hidden.
            case R.id.btn_backpag:
                showDialog2(null, false);
                break;
        }
    }

    /**
     * Sends order id, detail id, quantity and reason. On success it closes the dialog, posts
     * CommonEvent(9), hides the button and finishes. Failure codes 1101 to 1108 each show their
     * own message; any other code shows nothing.
     */
    public void backpay(String detailId, String num, String cause) {
        if (backpayUseCase == null) {
            backpayUseCase = new BackpayUseCase();
        }
        backpayUseCase.execute(HtpUtils.getbackpayMap(orderBean.getId() + "", detailId, num, cause), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                if (editSureCancel != null) {
                    editSureCancel.cancel();
                }
                ToastUtils.showShort("提交退款成功");
                EventBus.getDefault().post(new CommonEvent(9));
                btnBackpag.setVisibility(View.GONE);
                finish();
            }

            @Override
            public void exception(Throwable throwable) {
                String message = throwable.getMessage();
                if ("1101".equals(message)) {
                    ToastUtils.showShort("退款数量有误, 请重新填写");
                } else if ("1102".equals(message)) {
                    ToastUtils.showShort("已申请退款, 不可重复申请");
                } else if ("1103".equals(message)) {
                    ToastUtils.showShort("抱歉, 该订单不能退款");
                } else if ("1104".equals(message)) {
                    ToastUtils.showShort("课程已观看或赠送,不能退款");
                } else if ("1105".equals(message)) {
                    ToastUtils.showShort("抱歉, 未找到你的订单");
                } else if ("1106".equals(message)) {
                    ToastUtils.showShort("订单支付超过30天,不能退款");
                } else if ("1107".equals(message)) {
                    ToastUtils.showShort("已申请重开票不能退款");
                } else if ("1108".equals(message)) {
                    ToastUtils.showShort("由于您当前订单发票已关联了其它正在退款的订单，因此当前订单无法再次发起退款");
                }
            }
        });
    }

    /**
     * The latest refund dialog; backpay's success callback reads it to close it. Each call to
     * showDialog2 replaces it.
     */
    private RxBackpayDialog editSureCancel;

    /**
     * Builds a new dialog on each call. The confirm button requires a quantity only when
     * shownumber is true and always requires a reason. Both inputs are read as strings by
     * appending "", so an empty field gives "".
     */
    public void showDialog2(String detailid, boolean shownumber) {
        editSureCancel = new RxBackpayDialog(this);
        editSureCancel.setTitle("退款");
        if (!shownumber) {
            editSureCancel.setNoNumber();
        }
        editSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = editSureCancel.getEditTextNum().getText() + "";
                String cause = editSureCancel.getEditTextCause().getText() + "";
                if (shownumber && RxDataTool.isEmpty(num)) {
                    ToastUtils.showShort("退款数量不能为空");
                    return;
                }
                if (RxDataTool.isEmpty(cause)) {
                    ToastUtils.showShort("退款原因不能为空");
                    return;
                }
                backpay(detailid, num, cause);
            }
        });
        editSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editSureCancel.dismiss();
            }
        });
        editSureCancel.show();
    }


    /**
     * Returns the layout resource this screen uses as its content.
     */
    @Override
    public int setContentView2() {
        return R.layout.activity_order_detail;
    }
}
