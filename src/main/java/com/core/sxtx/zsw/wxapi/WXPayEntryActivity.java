/*
 * Receives payment results from the WeChat open SDK and turns them into an app-wide event plus a
 * toast. onCreate and onNewIntent both pass the launching intent to the SDK's handleIntent, which
 * calls back into onReq or onResp on this activity. For a pay response, onResp posts a CommonEvent
 * built from the error code on the default EventBus, so other screens can react, and then closes
 * this screen.
 */
package com.core.sxtx.zsw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent uses it too, so it must be set before any later intent is
     * delivered.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID",false);
        api.handleIntent(getIntent(), this);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance gets the new intent here; without this call a second payment result
        // would never reach onResp.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                Timber.i("=======" + req.toString());

                break;
            default:
                break;
        }

    }

    @Override
    public void onResp(BaseResp resp) {
        Timber.i("=======" + resp.toString());
        PayResp payResp= (PayResp) resp;
        Log.i("WXPayEntryActivity", "applyWeChatPay onResp......  errorCode:" + payResp.errCode + "  errorStr:" + payResp.errStr
                + "   transaction:" + payResp.transaction + "  prepareId:" + payResp.prepayId);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int errCode = resp.errCode;
            // Posted before the switch for every pay response code, so subscribers receive the raw
            // errCode even where the toast below groups several codes as failure.
            EventBus.getDefault().post(new CommonEvent(errCode));
            switch (errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.showShort("支付成功");
                    finish();
                    break;

                case BaseResp.ErrCode.ERR_COMM:
                    ToastUtils.showShort("支付失败");
                    finish();
                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showShort("支付取消");
                    finish();
                    break;

                default:
                    ToastUtils.showShort("支付失败");
                    // Only the catch-all branch sets a result code before finishing.
                    setResult(-1);
                    finish();
                    break;

            }
        }
    }
}
