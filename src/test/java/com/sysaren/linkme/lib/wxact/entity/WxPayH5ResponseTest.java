/*
 * Checks that Gson maps the JSON key "package", a Java keyword, onto the field packageX, and that
 * toString lists all seven fields in order.
 */
package com.sysaren.linkme.lib.wxact.entity;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class WxPayH5ResponseTest {
    @Test
    public void gsonReadsPackageIntoPackageX() {
        // timestamp is a JSON number and prints unquoted, while the other six fields are strings.
        WxPayH5Response r = new Gson().fromJson("{\"appid\":\"wx1\",\"noncestr\":\"n\",\"package\":\"Sign=WXPay\","
                + "\"partnerid\":\"p\",\"prepayid\":\"pre\",\"sign\":\"s\",\"timestamp\":1700000000}", WxPayH5Response.class);
        assertEquals("WxPayH5Response{appid='wx1', noncestr='n', packageX='Sign=WXPay', partnerid='p', "
                + "prepayid='pre', sign='s', timestamp=1700000000}", r.toString());
    }
}
