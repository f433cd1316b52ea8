/*
 * Tags where auth started; getType's string becomes the request state and is matched in
 * WXEntryActivity.
 */
package com.sysaren.linkme.lib.wxact.entity;

/**
 * 微信auth来源
 */
public enum AuthFrom {
    LOGIN("login"),         //登录页
    SETTING("setting");     //设置页

    private String mType;
    AuthFrom(String type) {
        mType = type;
    }
    public String getType() {
        return mType;
    }
}
