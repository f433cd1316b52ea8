/*
 * Receiver for auth results that WechatLogin forwards from each WeChat response.
 */
package com.sysaren.linkme.lib.wxact;

/**
 * 微信授权回调。成功拿到code授权码
 */
public interface IWeChatAuthCallback {
    void onAuthSuccess(String authCode);
    void onAuthFailed(String errCode, String errMsg);
}
