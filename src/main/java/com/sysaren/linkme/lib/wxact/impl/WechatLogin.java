/*
 * Starts WeChat authorization and relays its outcome to one registered callback. Callers set the
 * callback, then call goAuth, which sends an auth request to the installed WeChat app. When WeChat
 * answers, WXEntryActivity calls authSuccess, settingAuthSuccess or authFailed on this same
 * singleton, and each forwards to that callback, so it must be set before the answer arrives.
 */
package com.sysaren.linkme.lib.wxact.impl;

import android.content.Context;

import com.sysaren.linkme.immutable.log.Lg;
import com.sysaren.linkme.lib.widget.ToastUtil;
import com.sysaren.linkme.lib.wxact.IWeChatAuthCallback;
import com.sysaren.linkme.lib.wxact.entity.AuthFrom;
import com.sysaren.linkme.lib.wxact.entity.WXKey;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatLogin {
        public static final String WECHAT_SP_DATA = "wechat_sp_data";
        public static final String WECHAT_OPENID_KEY = "wechat_openid_key";
        public static final String SNSAPI_USERINFO = "snsapi_userinfo";
        private static WechatLogin instance = null;

        public static synchronized WechatLogin getInstance() {
            if (instance == null) {
                instance = new WechatLogin();
            }
            return instance;
        }

        private WechatLogin() {

        }

        /**
         * Only one callback is held: setting another replaces the previous one, and while it is
         * null every result is silently dropped.
         */
        private IWeChatAuthCallback authCallback;
        public void setAuthCallback(IWeChatAuthCallback authCallback) {
            this.authCallback = authCallback;
        }

        /**
         * 跳转系统微信、授权
         */
        public boolean goAuth(Context context, AuthFrom type) {
            boolean checkResult = false;
            // A fresh API handle is created and registered on each call, and nothing is kept
            // between requests.
            IWXAPI mWeChatAPI = WXAPIFactory.createWXAPI(context, WXKey.WX_APP_KEY, false);
            mWeChatAPI.registerApp(WXKey.WX_APP_KEY);
            // When WeChat is missing or unsupported, a failure toast is shown and false is
            // returned without sending anything.
            if (!mWeChatAPI.isWXAppInstalled()) {
                ToastUtil.toastWithIconFail(context, "请安装微信");
            } else if (!mWeChatAPI.isWXAppSupportAPI()) {
                ToastUtil.toastWithIconFail(context, "系统不支持微信");
            } else {
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = SNSAPI_USERINFO;
                // WeChat echoes the state back. WXEntryActivity compares it with LOGIN's "login"
                // to pick authSuccess, and any other value goes to settingAuthSuccess.
                req.state = type.getType();
                Lg.d("发送授权请求");
                // True only means the request was handed to WeChat, not that the user granted
                // access.
                checkResult = mWeChatAPI.sendReq(req);
            }
            return checkResult;
        }

        /**
         * 登录获取授权code成功
         * @param code
         */
        public void authSuccess(String code) {
            if (authCallback != null) {
                authCallback.onAuthSuccess(code);
            }
        }

        /**
         * 设置页-获取授权code成功
         * @param code
         */
        public void settingAuthSuccess(String code) {
            // Calls the same onAuthSuccess as authSuccess, so the callback cannot tell login from
            // setting by this call alone.
            if (authCallback != null) {
                authCallback.onAuthSuccess(code);
            }
        }

        public void authFailed(String code, String msg) {
            if (authCallback != null) {
                authCallback.onAuthFailed(code, msg);
            }
        }
    }
