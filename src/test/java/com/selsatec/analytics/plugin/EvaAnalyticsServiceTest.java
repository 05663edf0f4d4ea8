/*
 * Drives EvaAnalyticsService the way Android would. Events are forwarded with
 * AnalyticsServiceTrigger, the startService intents recorded by Robolectric are then fed to
 * onStartCommand, and AsyncTask saves run at once on the calling thread. One test fills a queue up
 * to QUEUE_CHUNK_SIZE and expects one chunk file. The other closes the app and expects every open
 * queue in the database and the service stopped.
 */
package com.selsatec.analytics.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EvaAnalyticsServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final EvaAnalyticsService service = Robolectric.buildService(EvaAnalyticsService.class).create().get();

    @Before
    public void runTasksAtOnce() {
        // Makes AsyncTask work run inline on execute, so files and rows exist by the time the
        // asserts run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Delivers the intents that startService recorded to the service, as Android would. */
    public static void deliverStartedServices(Application app, EvaAnalyticsService service) {
        Intent intent;
        int startId = 1;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            service.onStartCommand(intent, 0, startId++);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFullQueueIsWrittenAsOneChunkOfItsLabel() throws Exception {
        List<String> gameEvents = new ArrayList<String>();
        // The 20th game event brings that queue to the limit: onStartCommand hands the queue to
        // SavingQueueChunk and drops it from the map. The three shop events stay below the limit,
        // so no shop folder is made.
        for (int i = 0; i < EvaAnalyticsService.QUEUE_CHUNK_SIZE; i++) {
            gameEvents.add("{\"n\":" + i + "}");
            AnalyticsServiceTrigger.forwardEventToEva(activity, gameEvents.get(i), "game");
            if (i < 3) {
                AnalyticsServiceTrigger.forwardEventToEva(activity, "{\"shop\":" + i + "}", "shop");
            }
        }
        deliverStartedServices(app, service);

        File[] chunks = new File(app.getExternalFilesDir(null), "game").listFiles();
        // One file holding all 20 lines, in the order they were sent, shows that the whole queue
        // went into a single chunk.
        assertEquals(1, chunks.length);
        assertEquals(gameEvents, Files.readAllLines(chunks[0].toPath()));
        assertFalse(new File(app.getExternalFilesDir(null), "shop").exists());
    }

    @Test
    public void closingTheAppSavesEveryQueueToTheDatabaseAndStopsTheService() {
        // Each queue holds one event, below the limit, so both are still in the map when the app
        // is closed.
        AnalyticsServiceTrigger.forwardEventToEva(activity, "{\"a\":1}", "game");
        AnalyticsServiceTrigger.forwardEventToEva(activity, "{\"b\":2}", "shop");
        deliverStartedServices(app, service);

        service.onTaskRemoved(null);
        shadowOf(Looper.getMainLooper()).idle();
        // The test expects the save to end by starting the service again with killMe, and
        // delivering that intent makes the service call stopSelf.
        assertTrue(shadowOf(app).peekNextStartedService().getBooleanExtra("killMe", false));
        deliverStartedServices(app, service);
        assertTrue(shadowOf(service).isStoppedBySelf());

        SQLiteDatabase database = SQLiteDatabase.openDatabase(app.getDatabasePath("eva_logs.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Rows are sorted by label because the service's HashMap gives no fixed order of queues.
        Cursor rows = database.rawQuery("SELECT app_label, event FROM logs ORDER BY app_label", null);
        List<String> saved = new ArrayList<String>();
        while (rows.moveToNext()) {
            saved.add(rows.getString(0) + " " + rows.getString(1));
        }
        rows.close();
        database.close();
        assertEquals(List.of("game {\"a\":1}", "shop {\"b\":2}"), saved);
    }
}
