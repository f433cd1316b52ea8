/*
 * Drives the WeChat auth, pay and share paths under Robolectric by playing WeChat with intents,
 * and records each callback, broadcast and bus event in results. Each test gets a fresh results
 * list, but the wx singleton is shared, so the @Before method rebinds its auth callback to the
 * current list before every test.
 */
package com.sysaren.linkme.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.sysaren.linkme.lib.bisbus.ILibBisBusContract;
import com.sysaren.linkme.lib.wxact.ILibWxActContract;
import com.sysaren.linkme.lib.wxact.IWeChatAuthCallback;
import com.sysaren.linkme.lib.wxact.entity.AuthFrom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WxapiTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ILibWxActContract wx = ILibWxActContract.Factory.getSingleInstance();
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setCallback() {
        wx.setAuthCallback(new IWeChatAuthCallback() {
            public void onAuthSuccess(String authCode) {
                results.add("ok " + authCode);
            }

            public void onAuthFailed(String errCode, String errMsg) {
                results.add(errCode + " " + errMsg);
            }
        });
    }

    /**
     * Installs a fake com.tencent.mm with the given versionCode; the stub treats 1000 or more as
     * supporting the API.
     */
    private void installWeChat(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.versionCode = versionCode;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Plays WeChat: a response of the given type, as the SDK reads it from the intent. */
    private static Intent response(int type, int errCode) {
        // The stub's handleIntent reads these extras: type chooses the kind of response, and
        // errCode gives its result.
        return new Intent().putExtra("type", type).putExtra("errCode", errCode);
    }

    /**
     * Type 1 is an auth response; state tells which page asked for it.
     */
    private Activity auth(int errCode, String code, String state) {
        return Robolectric.buildActivity(WXEntryActivity.class, response(1, errCode)
                .putExtra("code", code).putExtra("state", state)).setup().get();
    }

    @Test
    public void goAuthSendsTheRequestToWeChat() {
        installWeChat(2000);
        // With version 2000, WeChat is installed and supported, so the request is started as an
        // activity.
        assertTrue(wx.goAuth(app, AuthFrom.SETTING));
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        // The extras follow the stub's sendReq: type 1, the registered app id, scope
        // snsapi_userinfo, and a state of "setting" taken from AuthFrom.SETTING.
        assertEquals("Bundle[{type=1, appId=YOUR_WX_APP_ID, scope=snsapi_userinfo, state=setting}]",
                sent.getExtras().toString());
    }

    @Test
    public void goAuthWithoutUsableWeChatSendsNothing() {
        // With no package installed, goAuth refuses and shows the install toast.
        assertFalse(wx.goAuth(app, AuthFrom.LOGIN));
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        // Version 1 is below the stub's minimum of 1000, so WeChat counts as installed but
        // unsupported, which gives a different message.
        installWeChat(1);
        assertFalse(wx.goAuth(app, AuthFrom.LOGIN));
        assertEquals("系统不支持微信", ShadowToast.getTextOfLatestToast());
        // Neither refused call started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void authCodeReachesTheCallbackFromLoginAndSetting() {
        // The entry activity finishes itself once it has handled the response.
        assertTrue(auth(0, "C1", "login").isFinishing());
        auth(0, "C2", "setting");
        // Both the login and the setting states lead to onAuthSuccess with their code.
        assertEquals(List.of("ok C1", "ok C2"), results);
    }

    @Test
    public void authErrorsFailWithTheirMessageAndToastOnlyInDebug() {
        // A user cancel (-2) fails with its own message.
        auth(-2, null, "login");
        // An empty code fails even though errCode is 0, and it is reported with that errCode.
        auth(0, "", "login");
        // Denied (-4) falls back to the generic failure message.
        auth(-4, null, "login");
        assertEquals(List.of("-2 取消授权", "0 授权失败", "-4 授权失败"), results);
        // With debug logging off, none of these failures shows a toast.
        assertEquals(0, ShadowToast.shownToastCount());
        // Makes Lg.isDebug() true for the tag linkme; after this, the same cancel also shows its
        // message as a toast.
        ShadowLog.setLoggable("linkme", Log.DEBUG);
        auth(-2, null, "login");
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payResultIsBroadcastAlsoFromANewIntent() {
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                results.add(intent.getIntExtra("wx_errorCode", 99));
            }
        }, new IntentFilter("com.sysaren.linkme.wx.pay"));
        ActivityController<WXPayEntryActivity> pay = Robolectric.buildActivity(
                WXPayEntryActivity.class, response(5, 0)).setup();
        // newIntent delivers a second result to the activity that is already running, and that
        // result must be broadcast as well.
        pay.newIntent(response(5, -2));
        // LocalBroadcastManager delivers on the main looper, so the looper is idled before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // Both codes arrive in order: the first from creation, the second from the new intent.
        assertEquals(List.of(0, -2), results);
    }

    @Test
    public void shareResultReachesBusReceiversUntilTheyUnregister() {
        // Records the type and the bundle of each bus event.
        ILibBisBusContract.Receiver receiver = e -> results.add(e.getType() + " " + e.getData());
        ILibBisBusContract bus = ILibBisBusContract.Factory.getSingleInstance();
        bus.register(receiver);
        Intent share = response(2, -2).putExtra("errStr", "cancel");
        Robolectric.buildActivity(WXEntryActivity.class, share).setup();
        // After unregistering, the second, identical share result adds nothing.
        bus.unregister(receiver);
        Robolectric.buildActivity(WXEntryActivity.class, share).setup();
        // A share response goes out on the bus as type 30, with errCode and errStr in its bundle;
        // a single entry shows the second share was not delivered.
        assertEquals(List.of("30 Bundle[{errCode=-2, errStr=cancel}]"), results);
    }
}
