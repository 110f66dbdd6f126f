/*
 * Binds one invoice per row. Each row shows a cancel badge, the number, amount and title, and
 * extras that depend on the type: a download button for type "1" and courier details for type "2".
 * Tapping the row header flips the item's isShow flag. The first expansion of an item with no
 * order list asks InvoiceOrderUseCase for its orders. A single button serves both reissue and
 * pending payment, and payment wins when both apply. Both actions open other screens through
 * RouterUtils, which requires the context to be an Activity.
 */
package com.core.sxtx.zsw.invoice.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.bean.InvoiceBean;
import com.core.sxtx.zsw.bean.OrderBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.InvoiceOrderUseCase;
import com.core.sxtx.zsw.common.download.DownloadMager;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.interfaces.ConfirmActionListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class InvoiceAdapter2 extends BaseQuickAdapter<InvoiceBean, BaseViewHolder> {

    Context context;
    /**
     * Created on the first expand tap that needs a request, then reused for every row of this
     * adapter.
     */
    InvoiceOrderUseCase invoiceOrderUseCase;

    public InvoiceAdapter2(Context context, int layoutResId, @Nullable List<InvoiceBean> data) {
        super(layoutResId, data);
        this.context = context;
    }
    public InvoiceAdapter2(Context context, @Nullable List<InvoiceBean> data) {
        super(R.layout.invoice_item, data);
        this.context = context;
    }


    boolean canReOpen = false;
    @Override
    protected void convert(BaseViewHolder helper, InvoiceBean item) {
        Button btn_down = (Button) helper.getView(R.id.btn_down);
        Button btn_reopen = (Button) helper.getView(R.id.btn_reopen);

            // Cancel states "1" and "2" both show the cancel badge. Any other value, null
            // included, hides it, which also clears a badge left over from a recycled row.
            if("1".equals(item.getCancelstate())){
                helper.getView(R.id.iv_invoice_cancel).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_invoice_cancel).setBackgroundResource(R.drawable.invoice_cancel);
            }else if("2".equals(item.getCancelstate())){
                helper.getView(R.id.iv_invoice_cancel).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_invoice_cancel).setBackgroundResource(R.drawable.invoice_cancel);
            }else{
                helper.getView(R.id.iv_invoice_cancel).setVisibility(View.GONE);
            }

        helper.setText(R.id.txt_invoice, "发票编号："+item.getCode());
        helper.setText(R.id.txt_invoice_money, "金额："+item.getInvoicmoney()+"元");
        // Optional views are hidden on every bind, so a row reused from another invoice type
        // starts clean and only the branches below reveal them.
        btn_down.setVisibility(View.GONE);
        helper.getView(R.id.txt_express_company).setVisibility(View.GONE);
        helper.getView(R.id.txt_express_number).setVisibility(View.GONE);
        if("1".equals(item.getType())){
            helper.setText(R.id.txt_invoice_type, "类型：电子发票");
            // Without a download URL the button stays hidden and no listener is attached.
            if(!TextUtils.isEmpty(item.getDownloadurl())){
                btn_down.setVisibility(View.VISIBLE);
                btn_down.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The file is saved under the invoice code plus .pdf, so code 123 becomes
                        // 123.pdf. On success the dialog appends the string returned by the
                        // download to its message.
                        DownloadMager.downLoad(item.getDownloadurl(), new DownloadMager.DownloadProgressListener() {
                            @Override
                            public void success(String str) {
                                RxDialogUtils.createConfirmDialog(context, "下载", "文件已经下载到本地"+str, new ConfirmActionListener() {
                                    @Override
                                    public void onConfirm() {

                                    }
                                });
                            }

                            @Override
                            public void err(Call<ResponseBody> call, Throwable t) {
                                // Download failures are logged and reported to the user.
                                ThrowableExtension.printStackTrace(t);
                                RxDialogUtils.createConfirmDialog(context, "下载", "下载失败", new ConfirmActionListener() {
                                    @Override
                                    public void onConfirm() {

                                    }
                                });
                            }
                        }, item.getCode()+".pdf");
                    }
                });
            }
        }else if("2".equals(item.getType())){
            helper.setText(R.id.txt_invoice_type, "类型：纸质发票");
            // The courier company and number appear only when both are non-empty; if either is
            // missing, both stay hidden.
            if (RxDataTool.isEmpty(item.getExpresstype()) ||RxDataTool.isEmpty(item.getExpressno())){
            } else {
                helper.getView(R.id.txt_express_company).setVisibility(View.VISIBLE);
                helper.getView(R.id.txt_express_number).setVisibility(View.VISIBLE);
                helper.setText(R.id.txt_express_company, "快递公司："+item.getExpresstype());
                helper.setText(R.id.txt_express_number, "快递单号："+item.getExpressno());
            }
        }
        helper.setText(R.id.txt_invoice_title, "抬头："+item.getTitle());
        final RecyclerView rv = (RecyclerView) helper.getView(R.id.rv);
        //显示内容布局
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The tag records which item this row's list now belongs to. The request callback below
        // compares against it because the row may be rebound to another item before the response
        // is handled.
        rv.setTag(item);
        // Visibility follows the stored flag, so a recycled row shows the expansion state of its
        // current item, not of the item it held before.
        if (item.isShow()){
            rv.setVisibility(View.VISIBLE);
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }else{
            rv.setVisibility(View.GONE);
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        }
        helper.getView(R.id.rl_invoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更新view
                if (item.isShow()){
                    //收缩
                    helper.getView(R.id.view_line).setVisibility(View.GONE);
                    rv.setVisibility(View.GONE);
                }else{
                    // With no order list on the item, the list stays hidden and orders are
                    // requested using the invoice id converted to a string.
                    if (item.getOrderlist()==null){
                        rv.setVisibility(View.GONE);
                        //请求网络
                        if (invoiceOrderUseCase == null) {
                            invoiceOrderUseCase = new InvoiceOrderUseCase();
                        }
                        invoiceOrderUseCase.execute(HtpUtils.getinvoiceorderMap(item.getId()+""), new ResultCallBack<ResultMessage>() {
                            @Override
                            public void result(ResultMessage result) {
                                Gson gson = MyApplication.getGson();
                                //显示列表
                                if (item.isShow() && rv.getTag() == item) {
                                    rv.setVisibility(View.VISIBLE);
                                    helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                                }
                                Type type = new TypeToken<ArrayList<OrderBean>>() {}.getType();
                                // The response data is a map, and its orderlist entry is written
                                // back to JSON and parsed into OrderBean objects. The TypeToken
                                // carries the full ArrayList<OrderBean> type, which a plain class
                                // literal cannot express because of erasure.
                                ArrayList<OrderBean> list = gson.fromJson(gson.toJson(((LinkedTreeMap) result.getData()).get("orderlist")), type);

                            }
                            @Override
                            public void exception(Throwable throwable) {
                                // Clears the expanded flag, so when this runs after the toggle at
                                // the end of the click handler, a later tap takes the expand path
                                // again.
                                item.setShow(false);
                                ThrowableExtension.printStackTrace(throwable);
                                RxDialogUtils.createConfirmDialog(context, "订单", "加载失败", new ConfirmActionListener() {
                                    @Override
                                    public void onConfirm() {

                                    }
                                });
                            }
                        });
                    } else {
                        //显示列表
                        helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                        rv.setVisibility(View.VISIBLE);
                    }
                }
                // The flag flips after either path, so an item whose orders were just requested
                // counts as shown even though its list only becomes visible in the callback.
                item.setShow(!item.isShow());
            }
        });
        // Nested scrolling is turned off so the inner order list does not run its own nested
        // scroll against the outer list.
        rv.setNestedScrollingEnabled(false);
        // canreopen is compared with the string "true"; any other value, null included, hides the
        // button.
        if("true".equals( item.getCanreopen())){
            btn_reopen.setText("重开发票");
           btn_reopen.setVisibility(View.VISIBLE);
           btn_reopen.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   RouterUtils.startChoiceInvoiceActivity((Activity) context ,item,true);
               }
           });
        }else{
            btn_reopen.setVisibility(View.GONE);
        }
        // This check runs after the reissue check and overwrites its text and listener. An unpaid
        // invoice that could also be reissued therefore shows the payment action.
        if("0".equals(item.getIspayed())){
            btn_reopen.setText("待支付");
            btn_reopen.setVisibility(View.VISIBLE);
            //打开支付页面
            btn_reopen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the invoice id as a string and the postage price from the invoice
                    // address to the payment screen.
                    RouterUtils.startOpenMemberActivity2((Activity) context,item.getId()+"",item.getAddress().getPostprice());
                }
            });
        }
    }
    public void setCanReOpen(boolean canReOpen) {
        this.canReOpen = canReOpen;
    }
}
