/*
 * Receives WeChat's responses to share and auth requests and routes them back into the app. The
 * activity hands its launch intent to the SDK in onCreate and finishes at once, so onResp runs
 * during creation. Share results are posted on the business bus. Auth results go to the
 * WechatLogin singleton, which passes them to whatever callback was set before goAuth.
 */
package com.sysaren.linkme.wxapi;

import android.os.Bundle;
import android.text.TextUtils;

import com.sysaren.linkme.immutable.log.Lg;
import com.sysaren.linkme.lib.bisbus.ILibBisBusContract;
import com.sysaren.linkme.lib.bisbus.entity.BusEvent;
import com.sysaren.linkme.lib.tracking.IDataRecord;
import com.sysaren.linkme.lib.tracking.ILibTrackingContract;
import com.sysaren.linkme.lib.widget.ToastUtil;
import com.sysaren.linkme.lib.widget.activity.BasicActivity;
import com.sysaren.linkme.lib.wxact.entity.AuthFrom;
import com.sysaren.linkme.lib.wxact.entity.WXKey;
import com.sysaren.linkme.lib.wxact.impl.WechatLogin;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BasicActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    private IDataRecord dataRecord;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataRecord = ILibTrackingContract.Factory.getSingleInstance().getDataRecord();
        api = WXAPIFactory.createWXAPI(this.getApplicationContext(), WXKey.WX_APP_KEY, false);
        api.registerApp(WXKey.WX_APP_KEY);
        api.handleIntent(this.getIntent(), this);
        // Finishing right after handling keeps this activity out of sight, since its only job is
        // dispatching this one intent.
        finish();
    }

    protected void initComp() {

    }

    protected void initListener() {

    }

    protected void initData() {

    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        //微信分享回调
        if(2 == resp.getType()){
            // Bus listeners read the outcome from the "errCode" and "errStr" keys of this bundle,
            // carried by event id 30.
            Bundle bundle = new Bundle();
            bundle.putInt("errCode", resp.errCode);
            bundle.putString("errStr", resp.errStr);
            BusEvent busEvent = new BusEvent(30, bundle);
            ILibBisBusContract.Factory.getSingleInstance().send(busEvent);
            Lg.d("##### wechat share callBack");
        }

        //微信授权回调
        if(1 == resp.getType()){
            String msg = "授权失败";
            // Any errCode not listed here keeps the default message and is still reported as a
            // failure below.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK://同意授权
                    String code = ((SendAuth.Resp) resp).code;
                    // An OK response with an empty code is treated as a failure and falls through
                    // to authFailed.
                    if (!TextUtils.isEmpty(code)) {
                        Lg.d("AuthCode received");
                        // The state is the one goAuth set: "login" calls authSuccess, while
                        // "setting" or any other value calls settingAuthSuccess.
                        if (AuthFrom.LOGIN.getType().equals(((SendAuth.Resp) resp).state)) {
                            WechatLogin.getInstance().authSuccess(code);
                            Lg.d("登录界面授权成功");
                        } else {
                            WechatLogin.getInstance().settingAuthSuccess(code);
                            Lg.d("设置页面授权成功");
                        }
                        // Returning here skips the failure report below, so a success reaches only
                        // the success callback.
                        return;
                    }
                    msg = "授权失败";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消授权
                    msg = "取消授权";
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                    msg = "授权失败";
                    break;
            }
            Lg.i("微信auth结果:" + msg);
            // The failure toast appears only when Lg.isDebug() is true; otherwise the user sees
            // nothing here.
            if (Lg.isDebug()) {
                ToastUtil.toastWithIconFail(mContext, msg);
            }
            // The errCode is passed as its decimal string; for example, an OK response with an
            // empty code arrives as "0".
            WechatLogin.getInstance().authFailed(resp.errCode + "", msg);
        }
    }
}
