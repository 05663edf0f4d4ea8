package com.selsatec.analytics.plugin;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.selsatec.analytics.plugin.tasks.SavingQueueChunk;
import com.selsatec.analytics.plugin.tasks.SavingQueueTasks;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Queues the events that Unity forwards, one queue per app label. A full queue is written to
 * storage as one chunk; when the user closes the app, every queue is saved and the service stops.
 */
public class EvaAnalyticsService extends Service {
    public static final int QUEUE_CHUNK_SIZE = 20;
    HashMap<String, BlockingQueue> queues = new HashMap<String, BlockingQueue>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent.getBooleanExtra("killMe", false)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String appLabel = intent.getStringExtra("appLabel");
        BlockingQueue queue = queues.get(appLabel);
        if (queue == null) {
            queue = new LinkedBlockingQueue<String>();
            queues.put(appLabel, queue);
        }
        queue.add(intent.getStringExtra("stringJsonEvent"));
        if (queue.size() >= QUEUE_CHUNK_SIZE) {
            new SavingQueueChunk(this, queue, appLabel).execute();
            queues.remove(appLabel);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // SavingQueueTasks copies the entries, so the map can be cleared at once.
        new SavingQueueTasks(this, queues).execute();
        queues.clear();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
