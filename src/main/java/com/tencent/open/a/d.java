package com.tencent.open.a;

import android.os.Environment;
import android.os.StatFs;

public class d {
  public static class a {
    /** whether the level is in the mask */
    public static boolean a(int mask, int level)
    {
      // True only when all of level's bits are set. a(62, 4) is true, a(62, 1) is false, and level
      // 0 is always true.
      return (mask & level) == level;
    }
  }

  public static class b {
    /** the external storage's info, or null when it is not mounted */
    public static c b()
    {
      // A read-only mount is not MEDIA_MOUNTED, so it also gives null.
      if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
      {
        return null;
      }
      return new c(new StatFs(Environment.getExternalStorageDirectory().getPath()));
    }
  }

  public static class c {
    private final StatFs stat;

    c(StatFs stat)
    {
      this.stat = stat;
    }

    /** free bytes */
    public long c()
    {
      // Bytes available to the app, which can be fewer than the raw free blocks.
      return stat.getAvailableBytes();
    }
  }
}
