package com.tencent.open.a;

import java.io.File;

/**
 * The file log's settings; see c for what each value means.
 */
public class b {
  final File file;
  final int bufferSize;
  final String charset;
  final String timePattern;
  /** entries written between two flushes */
  final int flushEvery;
  final String separator;
  /**
   * Compared with the file's length only when it is opened.
   */
  final long maxBytes;

  public b(File folder, int bufferSize, String name, String extension, String charset,
      String timePattern, int flushEvery, String separator, long maxBytes)
  {
    // Name and extension are joined as is, for example openSDK plus .log gives openSDK.log.
    this.file = new File(folder, name + extension);
    this.bufferSize = bufferSize;
    this.charset = charset;
    this.timePattern = timePattern;
    this.flushEvery = flushEvery;
    this.separator = separator;
    this.maxBytes = maxBytes;
  }
}
