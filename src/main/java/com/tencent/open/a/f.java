package com.tencent.open.a;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class f
{
  public static volatile f instance = null;
  // set once the instance is created; the header line is written before the first entry
  private static boolean headerPending = false;
  /**
   * Shared by every instance; built once in the static block from values in c.
   */
  protected static final b fileSettings;
  protected a fileWriter = new a(f.fileSettings);

  static
  {
    fileSettings = new b(c(), c.m, c.g, c.h, c.c, c.i, 10, c.e, c.n);
  }

  public static f a()
  {
    if (instance == null)
    {
      synchronized (f.class)
      {
        // Second check inside the lock keeps two threads from both creating an instance.
        if (instance == null)
        {
          headerPending = true;
          instance = new f();
        }
      }
    }
    return instance;
  }

  private f() {}

  /**
   * Writes the header line once before the first entry, only when the prefix is not empty; until
   * then headerPending stays true and the header is tried again.
   */
  protected synchronized void a(int level, String tag, String msg, Throwable throwable)
  {
    if (headerPending)
    {
      String prefix = com.tencent.open.utils.d.b();
      if (!TextUtils.isEmpty(prefix))
      {
        String header = prefix + " SDK_VERSION:3.2.0.lite";
        if (this.fileWriter == null)
        {
          return;
        }
        e.a.b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", header, null);
        this.fileWriter.b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", header, null);
        headerPending = false;
      }
    }
    e.a.b(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, throwable);
    // The entry always goes to e.a, but reaches fileWriter only when d.a.a accepts the level
    // against c.b.
    if (d.a.a(c.b, level) && this.fileWriter != null)
    {
      this.fileWriter.b(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, throwable);
    }
  }

  /**
   * Levels are bit flags: 1, 2, 4, 8, 16, with 32 used for the header.
   */
  public static final void a(String tag, String msg)
  {
    a().a(1, tag, msg, null);
  }

  public static final void b(String tag, String msg)
  {
    a().a(2, tag, msg, null);
  }

  public static final void a(String tag, String msg, Throwable throwable)
  {
    a().a(2, tag, msg, throwable);
  }

  public static final void c(String tag, String msg)
  {
    a().a(4, tag, msg, null);
  }

  public static final void d(String tag, String msg)
  {
    a().a(8, tag, msg, null);
  }

  public static final void e(String tag, String msg)
  {
    a().a(16, tag, msg, null);
  }

  public static final void b(String tag, String msg, Throwable throwable)
  {
    a().a(16, tag, msg, throwable);
  }

  /**
   * Closes the instance's fileWriter and clears the singleton, so the next a() builds a new one.
   */
  public static void b()
  {
    synchronized (f.class)
    {
      a().d();
      instance = null;
    }
  }

  protected static File c()
  {
    String dirName = c.d;
    d.c storageInfo = d.b.b();
    // Uses external storage only when d.b.b() reports more than c.f; otherwise it falls back to
    // com.tencent.open.utils.d.c().
    if (storageInfo != null && storageInfo.c() > c.f)
    {
      return new File(Environment.getExternalStorageDirectory(), dirName);
    }
    return new File(com.tencent.open.utils.d.c(), dirName);
  }

  protected synchronized void d()
  {
    if (this.fileWriter != null)
    {
      this.fileWriter.a();
      this.fileWriter.b();
      // Cleared after closing so later log calls skip writing instead of using a closed object.
      this.fileWriter = null;
    }
  }
}
