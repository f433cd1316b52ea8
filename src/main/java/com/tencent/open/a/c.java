package com.tencent.open.a;

/**
 * Log settings. Levels are bit flags: 1 verbose, 2 debug, 4 info, 8 warn, 16 error, 32 header.
 */
public class c {
  /** levels that reach the file: all but verbose */
  public static int b = 2 | 4 | 8 | 16 | 32;
  /** the log folder */
  public static String d = "openSDK_logs";
  /** free bytes that external storage must have to hold it */
  public static long f = 8 * 1024 * 1024;
  /** the file writer's buffer, in chars; the file's name, extension and charset */
  public static int m = 8 * 1024;
  public static String g = "openSDK";
  public static String h = ".log";
  /**
   * Must be a charset name Java knows, or opening the writer fails and every entry is lost.
   */
  public static String c = "UTF-8";
  /** an entry's time format, and what stands between its fields */
  public static String i = "yyyy-MM-dd HH:mm:ss.SSS";
  /**
   * An entry reads time, level, thread, tag and message with this between each, then the throwable
   * if any.
   */
  public static String e = " | ";
  /** a file of this size is started anew when opened */
  public static long n = 2 * 1024 * 1024;
}
