// Stand-in for WeChat's SDK (not served by any registry here): WeChat is the package
// com.tencent.mm on the device; requests are intents started for it, results are intent extras.
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public final class WXAPIFactory {
    /** The oldest WeChat versionCode that this stand-in takes as supporting the API. */
    public static final int MIN_SUPPORTED_VERSION = 1000;

    /**
     * checkSignature is ignored in this stub, whereas WeChat's SDK uses it to decide whether to
     * verify the installed WeChat's signature.
     */
    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registered = appId;

            // Here registering only stores the id that later requests carry and always returns
            // true, unlike the SDK's registerApp, which can return false.
            public boolean registerApp(String id) {
                registered = id;
                return true;
            }

            private int wechatVersion() {
                try {
                    return context.getPackageManager().getPackageInfo("com.tencent.mm", 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    return -1;
                }
            }

            public boolean isWXAppInstalled() {
                return wechatVersion() != -1;
            }

            public boolean isWXAppSupportAPI() {
                return wechatVersion() >= MIN_SUPPORTED_VERSION;
            }

            public boolean sendReq(BaseReq req) {
                Intent intent = new Intent().setPackage("com.tencent.mm").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("type", req.getType()).putExtra("appId", registered);
                if (req instanceof SendAuth.Req) {
                    intent.putExtra("scope", ((SendAuth.Req) req).scope).putExtra("state", ((SendAuth.Req) req).state);
                }
                try {
                    context.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }

            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra("type")) {
                    return false;
                }
                final int type = intent.getIntExtra("type", 0);
                BaseResp resp = new BaseResp() {
                    public int getType() {
                        return type;
                    }
                };
                if (type == SendAuth.TYPE) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra("code");
                    auth.state = intent.getStringExtra("state");
                    resp = auth;
                }
                // A result that gives no code is never taken as OK.
                resp.errCode = intent.getIntExtra("errCode", -1);
                resp.errStr = intent.getStringExtra("errStr");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
