/*
 * Runs the plug-ins through one scenario in a fixed order and prints numbered steps. The steps are
 * the advertising ID sent to Unity, the Android ID, a full queue written as a chunk, the app
 * closing with the rest saved to the database, a Unity exception log and a thread crash stored as
 * unity tracker events, the install referrer, and the session settings. Each step reads what
 * earlier ones left in files, the database or the service, so the order of calls matters.
 */
package example;

import static com.selsatec.analytics.plugin.EvaAnalyticsServiceTest.deliverStartedServices;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.provider.Settings;

import com.pritelio.plugins.UnityIdBridge;
import com.selsatec.analytics.plugin.AnalyticsServiceTrigger;
import com.selsatec.analytics.plugin.EvaAnalyticsService;
import com.selsatec.analytics.plugin.tools.Constants;
import com.selsatec.analytics.plugin.tools.SettingsDAO;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

/**
 * Plays the Unity host's part, which can't be had here, on Robolectric's Android: calls the
 * plug-ins as the game does, delivers the started service intents and broadcasts as Android would,
 * and prints what came back and what was written where. The test suite skips it (its name ends
 * in Example); the README runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    private final Application app = RuntimeEnvironment.getApplication();
    private final EvaAnalyticsService service = Robolectric.buildService(EvaAnalyticsService.class).create().get();

    /**
     * Prints every chunk file of a label's folder with its lines. listFiles returns null for a
     * folder that doesn't exist, so it is called only for labels that have been written.
     */
    private void printChunks(String appLabel) throws Exception {
        for (File chunk : new File(app.getExternalFilesDir(null), appLabel).listFiles()) {
            System.out.println("   " + chunk + ":");
            for (String line : Files.readAllLines(chunk.toPath())) {
                System.out.println("     " + line);
            }
        }
    }

    @Test
    public void run() throws Exception {
        // Runs AsyncTask work inline so that chunks and rows are written before they are printed.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // The bridge is called as the game would call it, with UnityPlayer holding the game's
        // activity.
        UnityPlayer.currentActivity = game;

        UnityIdBridge bridge = new UnityIdBridge();
        bridge.Init("Player", "OnAdId");
        // TakeId runs on its own thread because the advertising-ID client throws on the main
        // thread; join makes the log complete before it is printed.
        Thread unityWorker = new Thread(bridge::TakeId);
        unityWorker.start();
        unityWorker.join();
        for (ShadowLog.LogItem message : ShadowLog.getLogsForTag("UnityPlayer")) {
            System.out.println("1. TakeId: Unity was sent " + message.msg);
        }

        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "5b1d0c3a9e7f2468");
        System.out.println("2. GetAndroidID: " + bridge.GetAndroidID());

        // Twenty candyhouse events reach QUEUE_CHUNK_SIZE, so the 20th writes them all as one
        // chunk file; the single shop event stays queued.
        for (int i = 0; i < EvaAnalyticsService.QUEUE_CHUNK_SIZE; i++) {
            AnalyticsServiceTrigger.forwardEventToEva(game, "{\"event_category\":\"level\",\"event_label\":\"won\",\"event_value\":\"" + i + "\"}", "candyhouse");
        }
        AnalyticsServiceTrigger.forwardEventToEva(game, "{\"event_category\":\"shop\",\"event_label\":\"open\"}", "shop");
        deliverStartedServices(app, service);
        System.out.println("3. forwardEventToEva: the full candyhouse queue was written as one chunk");
        printChunks("candyhouse");

        // Starts a fresh candyhouse queue with one event, so at closing two queues, candyhouse and
        // shop, with one event each are saved to the database.
        AnalyticsServiceTrigger.forwardEventToEva(game, "{\"event_category\":\"level\",\"event_label\":\"lost\"}", "candyhouse");
        deliverStartedServices(app, service);
        service.onTaskRemoved(null);
        // Idling runs what the closing posted to the main thread, which leaves the killMe intent
        // to be delivered next.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("4. The app was closed; the service got killMe: " + shadowOf(app).peekNextStartedService().getBooleanExtra("killMe", false));
        deliverStartedServices(app, service);
        System.out.println("   The service stopped itself: " + shadowOf(service).isStoppedBySelf());
        File logs = app.getDatabasePath("eva_logs.db");
        SQLiteDatabase database = SQLiteDatabase.openDatabase(logs.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // With no ORDER BY, rows print in the order the save wrote them, which follows the
        // service's HashMap and not the labels.
        Cursor rows = database.rawQuery("SELECT app_label, event FROM logs", null);
        System.out.println("   Rows of " + logs + ":");
        while (rows.moveToNext()) {
            System.out.println("     " + rows.getString(0) + " | " + rows.getString(1));
        }
        rows.close();
        database.close();

        AnalyticsServiceTrigger.handleUnityExLog(game, "Exception", "NullReferenceException: Board is null", "Board.Update () (at Assets/Board.cs:42)");
        System.out.println("5. handleUnityExLog recorded:");
        printChunks(Constants.EVA_UNITY_TRACKER);
        // Deletes the Unity log's chunk so that step 6 prints only the crash: both events land in
        // the same folder as chunks named by time.
        new File(app.getExternalFilesDir(null), Constants.EVA_UNITY_TRACKER).listFiles()[0].delete();

        // The exception is uncaught, so the default handler runs on that thread; join waits for it
        // to finish before the chunk is printed.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("game thread crashed");
        });
        crashing.start();
        crashing.join();
        System.out.println("6. A crash was recorded by the handler of CustomApplication:");
        printChunks(Constants.EVA_UNITY_TRACKER);

        // Given InstallReferrerTest's rule, the stored setting should be the part from "referrer="
        // on.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=ads&referrer=spring_campaign"));
        shadowOf(Looper.getMainLooper()).idle();
        SettingsDAO settings = new SettingsDAO(app);
        System.out.println("7. INSTALL_REFERRER broadcast, stored setting: " + settings.getSettingsValue(Constants.EVA_INSTALL_REFERRER));

        // Only session_count is written; last_known_event_time and session_open print their
        // defaults, 0 and false.
        settings.updateSetting(Constants.EVA_SESSION_ID, 7);
        System.out.println("8. Settings: session_count " + settings.getSettingsValue(Constants.EVA_SESSION_ID)
                + ", last_known_event_time " + settings.getSettingsValue(Constants.EVA_LAST_KNOWN_EVENT_TIME)
                + ", session_open " + settings.getSettingsValue(Constants.EVA_SESSION_OPEN));
    }
}
