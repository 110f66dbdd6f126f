/*
 * Shows the details of one invoice that arrives as the "invoice" intent extra, and offers
 * download, reopen or payment actions depending on its fields. onCreate binds the views, reads the
 * invoice, attaches an order adapter and starts a request for the invoice's orders. initData then
 * fills the labels and buttons from the same invoice. onActivityResult handles two returned flows.
 * Request 50 with result 49 re-submits a chosen invoice behind a loading dialog. Request 102 with
 * result 101 only reports success or failure.
 */
package com.core.sxtx.zsw.invoice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.uikit.util.ToastUtil;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.InvoiceBean;
import com.core.sxtx.zsw.bean.OrderBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.InvoiceOrderUseCase;
import com.core.sxtx.zsw.common.data.usecase.OpenInvoiceUseCase;
import com.core.sxtx.zsw.common.download.DownloadMager;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;
import com.core.sxtx.zsw.order.adapter.OrderAdapter;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.interfaces.ConfirmActionListener;
import com.vondear.rxtools.view.dialog.RxDialogLoading;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class InvoiceDetailActivity extends BaseActivity {


    @BindView(R.id.txt_invoice)
    TextView txtInvoice;
    @BindView(R.id.txt_invoice_type)
    TextView txtInvoiceType;
    @BindView(R.id.txt_invoice_title)
    TextView txtInvoiceTitle;
    @BindView(R.id.txt_express_company)
    TextView txtExpressCompany;
    @BindView(R.id.txt_express_number)
    TextView txtExpressNumber;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.btn_down)
    Button btnDown;
    @BindView(R.id.btn_reopen)
    Button btnReopen;

    /**
     * Set once in onCreate from the intent and read by initData and the button listeners.
     * onActivityResult uses its own local copy instead.
     */
    private InvoiceBean invoiceBean;

    private OrderAdapter orderCourseAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The extra must be present: getId is called on this value two lines later, and a missing
        // extra would fail there with a NullPointerException.
        invoiceBean = (InvoiceBean) getIntent().getSerializableExtra("invoice");
        orderCourseAdapter = new OrderAdapter(this, null);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(orderCourseAdapter);
        // The order request is keyed by the invoice id as a string. Its callback runs
        // independently of initData, which fills the rest of the screen right away.
        new InvoiceOrderUseCase()
                .execute(HtpUtils.getinvoiceorderMap(invoiceBean.getId() + ""),
                        new ResultCallBack<ResultMessage>() {
                            @Override
                            public void result(final ResultMessage msg) {

                                Gson gson = MyApplication.getGson();
                                Type type = new TypeToken<ArrayList<OrderBean>>() {
                                }.getType();
                                // msg.getData() arrives as Gson's untyped LinkedTreeMap. The
                                // "orderlist" entry is serialized back to JSON and parsed again
                                // with the TypeToken, so that its elements become OrderBean
                                // objects rather than maps.
                                String json = gson.toJson(((LinkedTreeMap) msg.getData()).get("orderlist"));
                                ArrayList<OrderBean> list = gson.fromJson(json, type);
                                orderCourseAdapter.getData().clear();
                                orderCourseAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void exception(Throwable throwable) {

                            }
                        });
        setTopTitle("发票详情");
        // initData must come after ButterKnife.bind and the invoiceBean read, because it writes to
        // the bound views and reads the invoice.
        initData();
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_invoice_detail;
    }


    /**
     * The type label depends on the type string: "1" means electronic, "2" means paper, and any
     * other value leaves the layout's default text. The download button starts hidden and is shown
     * only for type "1" with a non-empty download URL.
     */
    private void initData() {
        txtInvoice.setText("发票编号: " + invoiceBean.getCode());
        btnDown.setVisibility(View.GONE);
        if ("1".equals(invoiceBean.getType())) {
            txtInvoiceType.setText("发票类型: 电子发票");
            if (!TextUtils.isEmpty(invoiceBean.getDownloadurl())) {
                btnDown.setVisibility(View.VISIBLE);
                btnDown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The file is saved under the invoice code plus ".pdf". For example, code
                        // ABC gives ABC.pdf. A failure only prints the stack trace, and the user
                        // sees nothing.
                        DownloadMager.downLoad(
                                invoiceBean.getDownloadurl(), new DownloadMager.DownloadProgressListener() {
                                    @Override
                                    public void err(Call<ResponseBody> call, Throwable t) {
                                        t.printStackTrace();
                                    }

                                    @Override
                                    public void success(String filePath) {
                                        // The dialog only reports the saved path; its confirm
                                        // action does nothing.
                                        RxDialogUtils.createConfirmDialog(InvoiceDetailActivity.this, "下载", "文件已经下载到本地" + filePath, new ConfirmActionListener() {
                                            @Override
                                            public void onConfirm() {
                                            }
                                        });
                                    }
                                }, invoiceBean.getCode() + ".pdf");
                    }
                });

            }
        } else if ("2".equals(invoiceBean.getType())) {
            txtInvoiceType.setText("发票类型：纸质发票");
            // The courier name and number are shown only when both are non-empty. If either one is
            // missing, both labels keep the visibility set in the layout.
            if (!RxDataTool.isEmpty(invoiceBean.getExpresstype()) && !RxDataTool.isEmpty(invoiceBean.getExpressno())) {
                txtExpressCompany.setVisibility(View.VISIBLE);
                txtExpressNumber.setVisibility(View.VISIBLE);
                txtExpressCompany.setText(invoiceBean.getExpresstype());
                txtExpressNumber.setText(invoiceBean.getExpressno());
            }

        }

        // Only isperson == 2 gives "单位" (organization). Any other value, for example 1 or 0, gives
        // "个人" (personal).
        txtInvoiceTitle.setText("发票抬头：" + (invoiceBean.getIsperson() == 2 ? "单位" : "个人"));

        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(orderCourseAdapter);

        // canreopen is compared as the string "true", so a missing value or any other text hides
        // the button.
        if ("true".equals(invoiceBean.getCanreopen())) {
            btnReopen.setText("重开发票");
            btnReopen.setVisibility(View.VISIBLE);
            btnReopen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the invoice-choice screen with the reopen flag set to true, then
                    // closes this screen.
                    RouterUtils.startChoiceInvoiceActivity(InvoiceDetailActivity.this, invoiceBean, true);
                    finish();
                }
            });
        } else {
            btnReopen.setVisibility(View.GONE);
        }


        // This check runs after the reopen block. For an unpaid invoice ("0"), it replaces both
        // the button text and the listener, so the payment action wins even when reopening is
        // allowed.
        if ("0".equals(invoiceBean.getIspayed())) {
            btnReopen.setText("待支付");
            btnReopen.setVisibility(View.VISIBLE);

            btnReopen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the postage price through getAddress(), so the unpaid path requires
                    // the invoice to carry an address.
                    RouterUtils.startOpenMemberActivity2(InvoiceDetailActivity.this, invoiceBean.getId() + "",invoiceBean.getAddress().getPostprice());
                }
            });

        }

    }

    /**
     * Created on the first reopen result and reused for later ones.
     */
    OpenInvoiceUseCase openInvoiceUseCase;

    /**
     * A new dialog is created for each request. Both callbacks dismiss the one held here.
     */
    RxDialogLoading rxDialogLoading;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result pair 50/49 triggers a re-submission. The data Intent is expected to
        // carry "invoice" and a "reopen" boolean, which defaults to false.
        if (requestCode == 50 && resultCode == 49) {

            // This local copy shadows the field, so the request and both callbacks use the invoice
            // returned by the choice screen.
            final InvoiceBean invoiceBean = (InvoiceBean) data.getSerializableExtra("invoice");
            boolean reopen = data.getBooleanExtra("reopen", false);


            if (reopen) {

                if (openInvoiceUseCase == null) {
                    openInvoiceUseCase = new OpenInvoiceUseCase();
                }
                rxDialogLoading = new RxDialogLoading(this);
                // The dialog cannot be cancelled, so it stays on screen until one of the two
                // callbacks below dismisses it.
                rxDialogLoading.setCancelable(false);
                rxDialogLoading.show();

                // With no address, addressid is passed as null rather than as the string "null".
                String addressid = invoiceBean.getAddress() != null ? invoiceBean.getAddress().getId() + "" : null;

                openInvoiceUseCase.execute(HtpUtils.getOpenInvoiceMap(invoiceBean.getId() + "",
                        null,
                        invoiceBean.getType(),
                        invoiceBean.getCompanyname(),
                        invoiceBean.getTaxpayercode(),
                        invoiceBean.getIsperson() + "",
                        addressid, invoiceBean.getRemark()), new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(final ResultMessage msg) {

                        rxDialogLoading.dismiss();
                        // For a paper invoice, the response carries a new id, and the user is sent
                        // to payment for the postage. Any other type counts as done at this point.
                        if ("2".equals(invoiceBean.getType())) {
                            // Gson stores untyped JSON numbers as Double. DecimalFormat("0") turns
                            // the value into a whole-number string, so 1234.0 becomes "1234",
                            // which is parsed to 1234 and passed on as "1234".
                            double id = (Double) ((LinkedTreeMap) msg.getData()).get("id");
                            DecimalFormat df = new DecimalFormat("0");   //取整数
                            int i = Integer.parseInt(df.format(id));
                            RouterUtils.startOpenMemberActivity2(InvoiceDetailActivity.this, i + "",invoiceBean.getAddress().getPostprice());
                        } else {
                            // Broadcasts a CommonEvent with code 100 to EventBus subscribers, then
                            // confirms with a toast.
                            EventBus.getDefault().post(new CommonEvent(100));
                            ToastUtils.showShort("重开开发票成功");
                        }

                    }

                    @Override
                    public void exception(Throwable throwable) {
                        // The error code arrives as the exception message. Only 10088, 10091 and
                        // 10092 show a toast; any other code just closes the dialog.
                        String code = throwable.getMessage();
                        if ("10088".equals(code)) {
                            ToastUtils.showShort("开通电子发票失败");
                        } else if ("10091".equals(code)) {
                            ToastUtils.showShort("订单申请退款中, 请稍候操作");
                        } else if ("10092".equals(code)) {
                            ToastUtils.showShort("已经开通发票, 请勿重新操作");
                        }

                        rxDialogLoading.dismiss();
                    }
                });
            }

        }

        // A missing "flag" extra defaults to false, so it shows the failure toast.
        if (requestCode == 102 && resultCode == 101) {
            boolean reopen = data.getBooleanExtra("flag", false);
            if (reopen) {
                ToastUtil.shortShow(this, "重开开发票成功");
            } else {
                ToastUtil.shortShow(this, "重开开发票失败");
            }
        }
    }


}
