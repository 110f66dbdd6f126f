/*
 * Share-result listener that reports each outcome of a share to the user as a short toast, with
 * one message for success, one for failure and one for cancellation, whatever the platform or
 * action code.
 */
package com.core.sxtx.zsw.common.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.core.sxtx.common.utils.ToastUtils;

import java.util.HashMap;

public class OnMobShareCallback implements PlatformActionListener {
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort("取消分享");
    }
}
