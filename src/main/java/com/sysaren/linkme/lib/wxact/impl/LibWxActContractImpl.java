/*
 * Implements the contract by delegating both calls to the WechatLogin singleton, so the callback
 * set here is the one WechatLogin later invokes from WXEntryActivity's results.
 */
package com.sysaren.linkme.lib.wxact.impl;

import android.content.Context;

import com.sysaren.linkme.lib.wxact.ILibWxActContract;
import com.sysaren.linkme.lib.wxact.IWeChatAuthCallback;
import com.sysaren.linkme.lib.wxact.entity.AuthFrom;

public class LibWxActContractImpl implements ILibWxActContract {
    @Override
    public void setAuthCallback(IWeChatAuthCallback callback) {
        WechatLogin.getInstance().setAuthCallback(callback);
    }

    @Override
    public boolean goAuth(Context context, AuthFrom type) {
        return WechatLogin.getInstance().goAuth(context, type);
    }
}
