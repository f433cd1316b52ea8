/*
 * Callback pair reporting whether binding a WeChat account succeeded.
 */
package com.sysaren.linkme.lib.wxact;

/**
 * 绑定微信回调
 */
public interface IWeChatBindCallback {
    void onBindSuccess();
    void onBindFailed(String errMsg);
}
