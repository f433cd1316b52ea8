package com.tencent.open.utils;

import android.content.Context;

import java.io.File;

/**
 * The application context that the log takes its header and folder from.
 */
public class d {
  private static Context a;

  public static void a(Context context)
  {
    // Keeps only the application context, so an activity passed in is not held. A null context
    // throws here.
    a = context.getApplicationContext();
  }

  /** the log header's prefix, the app's package; null before a context is set */
  public static String b()
  {
    return a == null ? null : a.getPackageName();
  }

  /** the app's files folder; null before a context is set */
  public static File c()
  {
    return a == null ? null : a.getFilesDir();
  }
}
