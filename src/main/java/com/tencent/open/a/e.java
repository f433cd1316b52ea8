/*
 * Sends a log entry to logcat. The level bit is mapped to an Android priority, and a throwable's
 * stack trace is appended to the message on a new line.
 */
package com.tencent.open.a;

import android.util.Log;

/**
 * The logcat side of the log.
 */
public class e {
  public static final e a = new e();

  public void b(int level, Thread thread, long time, String tag, String msg, Throwable throwable)
  {
    int priority;
    switch (level)
    {
      case 1: priority = Log.VERBOSE; break;
      case 2: priority = Log.DEBUG; break;
      case 8: priority = Log.WARN; break;
      case 16: priority = Log.ERROR; break;
      // Info (4), the header flag (32), and any combined or unknown value all print at INFO.
      default: priority = Log.INFO;
    }
    Log.println(priority, tag, throwable == null ? msg : msg + '\n' + Log.getStackTraceString(throwable));
  }
}
