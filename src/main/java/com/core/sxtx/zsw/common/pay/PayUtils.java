/*
 * Starts payments through the WeChat and Alipay SDKs. weChatPay copies signed order fields from a
 * WeChatBean into a PayReq and sends it to the WeChat app. aliPay stores the listener on the
 * shared instance, runs the blocking PayTask on a new thread and posts the raw result to a
 * Handler, which reads its status and calls one listener method.
 */
package com.core.sxtx.zsw.common.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtools.interfaces.OnConfirmListener;

import java.lang.ref.WeakReference;
import java.util.TreeMap;

public class PayUtils {


    static PayUtils payUtils;

    /**
     * Lazily creates one shared instance on the first call. Its Handler field is built at that
     * point, so the first call must happen on a thread with a Looper, normally the main thread,
     * and results are then delivered there.
     */
    public static PayUtils getInstance() {
        if (payUtils == null) {
            payUtils = new PayUtils();
        }
        return payUtils;
    }

    public void weChatPay(Context context, WeChatBean bean) {

        // The app id from the bean is registered before the availability check and the request.
        IWXAPI api = WXAPIFactory.createWXAPI(context, bean.getAppid(), false);
        api.registerApp(bean.getAppid());

        // If WeChat is missing, confirming the dialog opens its store page; the method does not
        // return here, so the request below is still sent.
        if (!api.isWXAppInstalled()) {
            RxDialogUtils.creatConfirmDialog(context,
                    "提示",
                    "您还未安装微信，请安装后使用微信支付",
                    "取消",
                    "确认",
                    new OnConfirmListener() {
                        @Override
                        public void onSuccess() {
                            Uri uri = Uri.parse("market://details?id=" + "com.tencent.mm");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
        }

        // Each field is copied as-is from the bean, which must already carry the signed order
        // values.
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.packageValue = bean.getPackagevalue();
        request.sign = bean.getSign();
        api.sendReq(request);
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Shared by all aliPay calls; each call replaces it, and MyHandler reads it when the result
     * arrives.
     */
    PayResultListener payCallBackListener;

    public void aliPay(Activity activity, PayBean bean, PayResultListener listener) {
        payCallBackListener = listener;
        pay(activity,bean.getOrderInfo());
    }

    private MyHandler handler = new MyHandler(this);

    /**
     * Holds PayUtils weakly so a queued message does not keep it alive; if it has been collected,
     * the result is dropped.
     */
    static class MyHandler extends Handler{

        WeakReference<PayUtils> mActivity;

        MyHandler(PayUtils activity){
            mActivity = new WeakReference<PayUtils>(activity);
        }

        @Override
        public void handleMessage(Message msg){
            PayUtils theActivity = mActivity.get();
            if(theActivity == null){
                return;
            }
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw string from PayTask.pay, and the status taken from it
                    // drives the branch below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // 9000 calls paySuccessCallBack and 8000 calls payWaitCallBack. 6001, 4000 and
                    // every other value, null included, call payFailCallBack with the status in
                    // the message, e.g. resultStatus = 6001.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        theActivity.payCallBackListener.paySuccessCallBack();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        theActivity.payCallBackListener.payWaitCallBack();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        theActivity.payCallBackListener.payFailCallBack(new Exception("resultStatus = " + resultStatus));
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        theActivity.payCallBackListener.payFailCallBack(new Exception("resultStatus = " + resultStatus));
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        theActivity.payCallBackListener.payFailCallBack(new Exception("resultStatus = " + resultStatus));
                    }
                    break;
                }
                default:
                    break;
            }
        }

    }

    private String total_fee;

    private String out_trade_no;
    /**
     * Joins key="value" pairs with & in a fixed key order, storing out_trade_no and total_fee in
     * fields along the way. A missing key becomes the text null, e.g. no total_fee yields
     * &total_fee="null".
     */
    private String orderInfo(TreeMap<String, String> params) {

        String service = params.get("service");
        String partner = params.get("partner");
        String _input_charset = params.get("_input_charset");
        String notify_url = params.get("notify_url");
        out_trade_no = params.get("out_trade_no");
        String subject = params.get("subject");
        String payment_type = params.get("payment_type");
        String seller_id = params.get("seller_id");
        total_fee = params.get("total_fee");
        String body = params.get("body");
        String sign = params.get("sign");
        String sign_type = params.get("sign_type");
        String it_b_pay = params.get("it_b_pay");
        String orderInfo;

        orderInfo = "_input_charset" + "=\"" + _input_charset + "\"";
        orderInfo += "&" + "body" + "=\"" + body + "\"";
        orderInfo += "&" + "it_b_pay" + "=\"" + it_b_pay + "\"";
        orderInfo += "&" + "notify_url" + "=\"" + notify_url + "\"";
        orderInfo += "&" + "out_trade_no" + "=\"" + out_trade_no + "\"";
        orderInfo += "&" + "partner" + "=\"" + partner + "\"";
        orderInfo += "&" + "payment_type" + "=\"" + payment_type + "\"";
        orderInfo += "&" + "seller_id" + "=\"" + seller_id + "\"";
        orderInfo += "&" + "service" + "=\"" + service + "\"";
        orderInfo += "&" + "subject" + "=\"" + subject + "\"";
        orderInfo += "&" + "total_fee" + "=\"" + total_fee + "\"";
        orderInfo += "&" + "sign" + "=\"" + sign + "\"";
        orderInfo += "&" + "sign_type" + "=\"" + sign_type + "\"";

        return orderInfo;
    }

    private void pay(Activity activity,String orderInfo) {

        /**
         * 准备发起支付请求,开启线程去发起支付
         */
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                //第二个参数  表示是否需要显示支付结果的等待框
                String result =  alipay.pay(orderInfo, true);
                // what selects the SDK_PAY_FLAG case in MyHandler, and obj carries the result
                // string.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // 把支付结果通过Handler回调到原线程中
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // Each call starts its own thread, so overlapping payments all post to the same handler
        // and listener field.
        payThread.start();
    }
}
