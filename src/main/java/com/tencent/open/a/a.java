/*
 * Buffered file sink for the open SDK's log. b(level, …) formats one entry from the timestamp,
 * level, thread name, tag, message and optional throwable, joined by settings.separator; a()
 * flushes and b() closes. All three methods are synchronized on the instance, so entries from
 * different threads never interleave within a line.
 */
package com.tencent.open.a;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes log entries, one line each, to b's file; the first entry opens it. Logging never breaks
 * the caller: an entry that can't be written is lost.
 */
public class a {
  private final b settings;
  private final SimpleDateFormat timeFormat;
  private Writer writer;
  private int unflushed;

  public a(b settings)
  {
    this.settings = settings;
    this.timeFormat = new SimpleDateFormat(settings.timePattern, Locale.US);
  }

  public synchronized void b(int level, Thread thread, long time, String tag, String msg,
      Throwable throwable)
  {
    String sep = settings.separator;
    try
    {
      if (writer == null)
      {
        settings.file.getParentFile().mkdirs();
        // The file is appended to only while it is smaller than maxBytes; otherwise it is
        // truncated. For example, with maxBytes of 2 MiB, a 3 MiB file starts empty and a 1 MiB
        // file is extended.
        boolean append = settings.file.length() < settings.maxBytes;
        writer = new BufferedWriter(new OutputStreamWriter(
            new FileOutputStream(settings.file, append), settings.charset), settings.bufferSize);
      }
      writer.write(timeFormat.format(new Date(time)) + sep + level + sep + thread.getName() + sep
          + tag + sep + msg + (throwable == null ? "" : sep + throwable) + "\n");
      // Flushes once every flushEvery entries. With a flushEvery of 1, or of 0 or less, every
      // entry is flushed as soon as it is written.
      if (++unflushed >= settings.flushEvery)
      {
        a();
      }
    }
    catch (IOException ignored)
    {
    }
  }

  public synchronized void a()
  {
    // The counter is reset even when the flush then fails.
    unflushed = 0;
    try
    {
      if (writer != null)
      {
        writer.flush();
      }
    }
    catch (IOException ignored)
    {
    }
  }

  public synchronized void b()
  {
    try
    {
      if (writer != null)
      {
        writer.close();
      }
    }
    catch (IOException ignored)
    {
    }
    // The writer is cleared even when close fails, so the next entry reopens the file and runs the
    // size check again.
    writer = null;
  }
}
