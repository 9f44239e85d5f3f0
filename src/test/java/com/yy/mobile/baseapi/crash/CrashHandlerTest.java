/*
 * Exercises CrashHandler end to end. A crash is logged, and its stack trace is appended with a
 * timestamp to uncaught_exception.txt. The shown activities and fragments go to log_activity.txt,
 * and the throwable is passed to the previous handler. An UnsatisfiedLinkError instead lists the
 * so folder and is not passed on. The trace file is restarted once it exceeds two MiB.
 */
package com.yy.mobile.baseapi.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.yy.mobile.util.log.MLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    private static final int TWO_MIB = 2 * 1024 * 1024;

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    private final List<Throwable> handedOn = new ArrayList<>();
    /**
     * Takes the place of the handler that CrashHandler wraps, and records whatever is passed on to
     * it.
     */
    private final Thread.UncaughtExceptionHandler previous = (thread, throwable) -> handedOn.add(throwable);
    private final File traceFile = new File(MLog.getLogPath(), "uncaught_exception.txt");
    private final File activityFile = new File(MLog.getLogPath(), "log_activity.txt");
    /**
     * CrashHandler's constructor installs itself as the default handler, so the handler found at
     * start is kept and put back after each test.
     */
    private Thread.UncaughtExceptionHandler original;

    @Before
    public void setUp() {
        original = Thread.getDefaultUncaughtExceptionHandler();
        // Both files live in the shared log folder, so leftovers from an earlier test would break
        // the content checks.
        traceFile.delete();
        activityFile.delete();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void crashIsReportedWrittenAndHandedOn() throws IOException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "shown").commitNow();
        CrashHandler handler = new CrashHandler(previous, null);
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
        RuntimeException crash = new RuntimeException("boom");

        handler.uncaughtException(Thread.currentThread(), crash);

        assertEquals(Collections.singletonList(crash), handedOn);
        assertTrue(logged("crash report, type 2"));
        String trace = handler.collectStackTrace(crash);
        assertTrue(trace.startsWith("java.lang.RuntimeException: boom"));
        // The whole file must be one entry: two newlines, a millisecond timestamp, a space, then
        // exactly the text that collectStackTrace returns.
        assertTrue(read(traceFile).matches("(?s)\n\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} "
                + Pattern.quote(trace)));
        String activities = read(activityFile);
        // Each activity and fragment is written by its toString, on its own CRLF-ended line.
        assertTrue(activities.contains(activity + "\r\n"));
        assertTrue(activities.contains(fragment + "\r\n"));
        assertTrue(read(new File(MLog.getLogPath(), "mlog.txt")).contains("writeActivityId() called."));
    }

    @Test
    public void unsatisfiedLinkErrorListsTheSoFilesInsteadOfHandingOn() throws IOException {
        File soDir = temporaryFolder.newFolder("so");
        new File(soDir, "libplayer.so").createNewFile();

        // soDir is the folder whose file names are logged as find so:<name>.
        new CrashHandler(previous, soDir).uncaughtException(Thread.currentThread(), new UnsatisfiedLinkError("player"));

        assertTrue(handedOn.isEmpty());
        assertTrue(logged("find so:libplayer.so"));
    }

    @Test
    public void traceFileIsAppendedUpToTwoMiBThenRestarted() throws IOException {
        traceFile.getParentFile().mkdirs();
        // Exactly two MiB of zeros: the limit itself, which must not yet trigger a restart.
        Files.write(traceFile.toPath(), new byte[TWO_MIB]);
        CrashHandler handler = new CrashHandler(previous, null);

        handler.uncaughtException(Thread.currentThread(), new RuntimeException("appended"));
        long appended = traceFile.length();
        assertTrue(appended > TWO_MIB);

        // The file is now over two MiB, so this entry replaces the old contents instead of
        // appending.
        handler.uncaughtException(Thread.currentThread(), new RuntimeException("restarted"));
        String restarted = read(traceFile);
        assertTrue(restarted.startsWith("\n\n"));
        assertTrue(restarted.contains("restarted"));
        // appended - TWO_MIB is the size of the first entry, about the size of this one. For
        // example, a 3000-byte entry gives a bound of 4000 chars, far below the two MiB a kept
        // file would exceed.
        assertTrue(restarted.length() < appended - TWO_MIB + 1000);
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
