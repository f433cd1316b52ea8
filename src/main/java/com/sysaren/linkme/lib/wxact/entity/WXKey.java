/*
 * The app ID that every WeChat entry point passes to createWXAPI and registerApp.
 */
package com.sysaren.linkme.lib.wxact.entity;

public class WXKey {
    public static final String WX_APP_KEY = "YOUR_WX_APP_ID";
}
