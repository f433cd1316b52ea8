/*
 * Serializable data holder for a pay response's fields, filled by Gson from JSON. Because it is
 * Serializable, it can travel in an Intent or Bundle.
 */
package com.sysaren.linkme.lib.wxact.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WxPayH5Response implements Serializable {

    public String appid;
    public String noncestr;
    /**
     * Gson maps the JSON key "package" here because package is a Java keyword and cannot be a
     * field name.
     */
    @SerializedName("package")
    public String packageX;
    public String partnerid;
    public String prepayid;
    public String sign;
    public int timestamp;

    @Override
    public String toString() {
        return "WxPayH5Response{" +
                "appid='" + appid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", packageX='" + packageX + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", sign='" + sign + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
