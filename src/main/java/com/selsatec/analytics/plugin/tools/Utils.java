package com.selsatec.analytics.plugin.tools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class Utils {
    private static final long MIN_FREE_SPACE = 1024 * 1024;
    private static final String LOGS_DATABASE = "eva_logs.db";

    /**
     * Writes one event at once as its own chunk under the unity tracker's label, with no service in
     * between, since a crash is reported while the process dies. Throws nothing, so the crash
     * handler still reaches the handler installed before it.
     */
    public static void sendEvent(Context context, String category, String label, String value) {
        try {
            JSONObject event = new JSONObject();
            event.put(Constants.EVA_EVENT_CATEGORY, category);
            event.put(Constants.EVA_EVENT_LABEL, label);
            event.put(Constants.EVA_EVENT_VALUE, value);
            BlockingQueue<String> queue = new LinkedBlockingQueue<String>();
            queue.add(event.toString());
            storeLogsChunk(context, queue, Constants.EVA_UNITY_TRACKER, String.valueOf(System.currentTimeMillis()));
        } catch (Exception e) {
            CustomLogger.printLog("EVENT NOT SAVED " + e);
        }
    }

    public static void sendEvent(Context context, String category, String label, Throwable ex) {
        StringWriter stackTrace = new StringWriter();
        ex.printStackTrace(new PrintWriter(stackTrace));
        sendEvent(context, category, label, stackTrace.toString());
    }

    /**
     * Writes the queue's events, one a line, into file chunkName of folder appLabel under the
     * app's external files folder (Android/data/<package>). With less than 1 MB usable there it
     * writes nothing and returns false.
     */
    public static boolean storeLogsChunk(Context context, BlockingQueue queue, String appLabel, String chunkName) throws IOException {
        File root = context.getExternalFilesDir(null);
        if (root.getUsableSpace() < MIN_FREE_SPACE) {
            CustomLogger.printLog(Constants.EVA_NO_SPACE_EXCEPTION);
            return false;
        }
        File folder = new File(root, appLabel);
        folder.mkdirs();
        Writer writer = new OutputStreamWriter(new FileOutputStream(new File(folder, chunkName), true), "UTF-8");
        try {
            for (Object event : queue) {
                writer.write(event + "\n");
            }
        } finally {
            writer.close();
        }
        return true;
    }

    /**
     * Writes each event of the queue as a row (app label, event) of the app's logs database.
     */
    public static void storeLogsToDB(Context context, BlockingQueue queue, String appLabel) {
        SQLiteDatabase database = context.openOrCreateDatabase(LOGS_DATABASE, Context.MODE_PRIVATE, null);
        try {
            database.execSQL("CREATE TABLE if not exists logs( _id INTEGER PRIMARY KEY AUTOINCREMENT, app_label text not null, event text);");
            for (Object event : queue) {
                database.execSQL("INSERT INTO logs(app_label, event) VALUES (?, ?)", new Object[]{appLabel, event});
            }
        } finally {
            database.close();
        }
    }
}
