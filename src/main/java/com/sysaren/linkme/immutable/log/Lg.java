package com.sysaren.linkme.immutable.log;

import android.util.Log;

public class Lg {
    public static final String TAG = "linkme";

    /**
     * Debug output is on when the tag is loggable at DEBUG (adb shell setprop log.tag.linkme DEBUG).
     */
    public static boolean isDebug() {
        // Does not check isDebug(); callers that want debug-only output must check it first.
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
