/*
 * Writes a verbose, an info and an error entry through f, then reads the file back. It checks that
 * the header line comes first, that the verbose entry is filtered out, and that the error entry
 * carries its exception.
 */
package com.tencent.open.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class fTest {
    @Test
    public void entriesReachTheFileAfterTheHeaderAndVerboseDoesNot() throws Exception {
        com.tencent.open.utils.d.a(RuntimeEnvironment.getApplication());
        f.a("T", "verbose entry");
        f.c("T", "info entry");
        f.b("T", "error entry", new IllegalStateException("boom"));
        f.b();
        List<String> lines = Files.readAllLines(f.fileSettings.file.toPath(), StandardCharsets.UTF_8);
        // There are three lines: the header, the info entry and the error entry; the level mask
        // keeps the verbose entry out.
        assertEquals(3, lines.size());
        assertTrue(lines.get(0), lines.get(0).endsWith("openSDK_LOG | com.sysaren.linkme SDK_VERSION:3.2.0.lite"));
        // Level field 4 marks the info entry.
        assertTrue(lines.get(1), lines.get(1).matches(".* \\| 4 \\| .* \\| T \\| info entry"));
        // The throwable is written as its toString, not as a stack trace.
        assertTrue(lines.get(2), lines.get(2).endsWith("error entry | java.lang.IllegalStateException: boom"));
    }
}
