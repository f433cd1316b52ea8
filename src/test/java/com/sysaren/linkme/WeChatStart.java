/*
 * Runs the WeChat flow end to end under Robolectric and prints each outcome instead of asserting
 * it. It installs a fake WeChat package and starts a login auth. It answers that request through
 * WXEntryActivity using the state WeChat received, then delivers a pay result through
 * WXPayEntryActivity and a share result that a bus receiver prints. Finally it writes one line
 * through the open SDK log and prints the log file. Order matters: the auth callback, the
 * broadcast receiver and the bus receiver are each registered before the activity that triggers
 * them, and the log needs the application context set first.
 */
package com.sysaren.linkme;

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

import com.sysaren.linkme.lib.bisbus.ILibBisBusContract;
import com.sysaren.linkme.lib.wxact.ILibWxActContract;
import com.sysaren.linkme.lib.wxact.IWeChatAuthCallback;
import com.sysaren.linkme.lib.wxact.entity.AuthFrom;
import com.sysaren.linkme.wxapi.WXEntryActivity;
import com.sysaren.linkme.wxapi.WXPayEntryActivity;
import com.tencent.open.a.f;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * The start: plays the calling page and WeChat around the project's classes and prints what comes
 * back. Not a test: mvn -q test -Dtest=WeChatStart runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatStart {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // 2000 is at least the stub's MIN_SUPPORTED_VERSION of 1000, so goAuth finds WeChat both
        // installed and supported.
        wechat.versionCode = 2000;
        shadowOf(app.getPackageManager()).installPackage(wechat);

        // The login page asks WeChat for a sign-in code.
        ILibWxActContract wx = ILibWxActContract.Factory.getSingleInstance();
        wx.setAuthCallback(new IWeChatAuthCallback() {
            public void onAuthSuccess(String authCode) {
                System.out.println("auth callback: success, code " + authCode);
            }

            public void onAuthFailed(String errCode, String errMsg) {
                System.out.println("auth callback: failed " + errCode + " " + errMsg);
            }
        });
        // Prints whether the auth request was sent; the intent it started is read back just below.
        System.out.println("goAuth: " + wx.goAuth(Robolectric.setupActivity(Activity.class), AuthFrom.LOGIN));

        // WeChat answers that request with a code, then sends a pay and a share result.
        Intent request = shadowOf(app).getNextStartedActivity();
        System.out.println("WeChat got: " + request.getExtras());
        // Type 1 marks an auth response. It carries errCode 0, a code, and the same state that the
        // request put in its extras.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("type", 1).putExtra("errCode", 0)
                .putExtra("code", "CODE-123").putExtra("state", request.getStringExtra("state"))).setup();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                System.out.println("pay broadcast: wx_errorCode " + intent.getIntExtra("wx_errorCode", 99));
            }
        }, new IntentFilter("com.sysaren.linkme.wx.pay"));
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtra("type", 5).putExtra("errCode", 0)).setup();
        // Idling the main looper lets a broadcast posted through LocalBroadcastManager reach the
        // receiver before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        // Registered only after the auth and pay steps, so only events sent from here on, such as
        // the share result, reach it.
        ILibBisBusContract.Factory.getSingleInstance().register(
                event -> System.out.println("bus event " + event.getType() + ": " + event.getData()));
        // Type 2 is a share response; it is printed by the bus receiver registered just above.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("type", 2).putExtra("errCode", 0)
                .putExtra("errStr", "shared")).setup();

        // The open SDK's log, once it has the application context.
        com.tencent.open.utils.d.a(app);
        // Goes through the open SDK's log front with tag WeChatStart, once the application context
        // has been set.
        f.c("WeChatStart", "one line through com.tencent.open.a.f");
        // Called before the file is read, as fTest does before it reads the same file.
        f.b();
        // The path joins the app's files folder with the folder and file names that c gives:
        // openSDK_logs and openSDK.log.
        File log = new File(app.getFilesDir(), "openSDK_logs/openSDK.log");
        System.out.println(log + ":\n" + Files.readString(log.toPath()));
    }
}
