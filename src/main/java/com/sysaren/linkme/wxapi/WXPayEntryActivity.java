/*
 * Receives WeChat's pay responses and rebroadcasts the result inside the app. The launch intent,
 * and any later one delivered through onNewIntent, is passed to the SDK, which calls onResp. Pay
 * responses become a local broadcast that receivers registered with LocalBroadcastManager can pick
 * up.
 */
package com.sysaren.linkme.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.sysaren.linkme.immutable.log.Lg;
import com.sysaren.linkme.lib.widget.activity.BasicActivity;
import com.sysaren.linkme.lib.wxact.entity.WXKey;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BasicActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this.getApplicationContext(), WXKey.WX_APP_KEY, false);
        api.registerApp(WXKey.WX_APP_KEY);
        api.handleIntent(this.getIntent(), this);
        finish();
    }

    protected void initComp() {

    }

    protected void initListener() {

    }

    protected void initData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the response just delivered.
        this.setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Lg.d("wx 返回结果：" + resp.getType() + ",  " + resp.errCode + ",  " + resp.errStr);
        //微信支付回调
        if (5 == resp.getType()) {
            Lg.d("wx 支付结果：" + resp.errStr);
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());

            Intent intent = new Intent();
            // Receivers filter on this action and read the int extra "wx_errorCode"; errStr is
            // only logged, not sent. Local broadcasts stay inside this app's process.
            intent.setAction("com.sysaren.linkme.wx.pay");
            intent.putExtra("wx_errorCode", resp.errCode);
            localBroadcastManager.sendBroadcast(intent);
        }
    }
}
