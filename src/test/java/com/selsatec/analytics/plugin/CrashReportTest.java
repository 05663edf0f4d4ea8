/*
 * Checks that each kind of crash reaches storage as a single event under the unity tracker's
 * label. A Unity exception log is stored with its message and stack trace. An uncaught Java
 * exception is stored and then handed to the handler that was the default before. Both tests read
 * the written chunk file back through onlyEvent.
 */
package com.selsatec.analytics.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    /** The one event recorded under the unity tracker's label. */
    private static JSONObject onlyEvent(Context context) throws Exception {
        // Utils.sendEvent writes each event as a new chunk named by the current time, so one file
        // holding one line means exactly one event was recorded.
        File[] chunks = new File(context.getExternalFilesDir(null), "unitytracker").listFiles();
        assertEquals(1, chunks.length);
        List<String> lines = Files.readAllLines(chunks[0].toPath());
        assertEquals(1, lines.size());
        JSONObject event = new JSONObject(lines.get(0));
        assertEquals("crashlog", event.getString("event_category"));
        assertEquals("error", event.getString("event_label"));
        return event;
    }

    @Test
    public void aUnityExceptionLogIsRecordedWithItsStackTrace() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnalyticsServiceTrigger.handleUnityExLog(activity, "Exception", "boom", "at Game.Update");
        // The expected value is the message and the stack trace joined by a newline.
        assertEquals("boom\nat Game.Update", onlyEvent(activity).getString("event_value"));
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void aCrashIsRecordedThenHandedToTheHandlerInstalledBefore() throws Exception {
        // The lambda installed below stands for the earlier handler. Lazy loading delays creating
        // the application until getApplication runs, so any handler the application installs then
        // finds this one already in place.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<Throwable>();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
        try {
            Context app = RuntimeEnvironment.getApplication();
            RuntimeException crash = new RuntimeException("crash");
            // Calls whatever handler is now the default, as the runtime would for an uncaught
            // exception, but on the test thread, so nothing dies.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            // printStackTrace output starts with the exception's toString, followed by
            // tab-indented frames.
            assertTrue(onlyEvent(app).getString("event_value").startsWith("java.lang.RuntimeException: crash\n\tat "));
            assertEquals(Collections.singletonList(crash), handedOn);
        } finally {
            // Puts the earlier handler back so later tests don't see the test's one.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
