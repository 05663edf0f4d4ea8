/*
 * Background task that copies a map of named event queues and writes each non-empty queue to the
 * database through Utils.storeLogsToDB, keyed by its name. Afterwards, on the main thread, it
 * clears its map and starts EvaAnalyticsService with a killMe extra.
 */
package com.selsatec.analytics.plugin.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.selsatec.analytics.plugin.EvaAnalyticsService;
import com.selsatec.analytics.plugin.tools.CustomLogger;
import com.selsatec.analytics.plugin.tools.Utils;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;

public class SavingQueueTasks extends AsyncTask {
    HashMap<String, BlockingQueue> queues = new HashMap<String, BlockingQueue>();
    Context context;

    public SavingQueueTasks(Context context, HashMap<String, BlockingQueue> queues){
        this.context = context;
        // Only the map entries are copied; the queue objects themselves stay shared with the
        // caller.
        this.queues.putAll(queues);
    }

        @Override
        protected Object doInBackground(Object[] params) {
            // A queue that fails to save is logged and skipped, the others are still saved, and
            // onPostExecute still runs.
            for (String key : queues.keySet()) {
                BlockingQueue queue = queues.get(key);
                try {
                    // Null or empty queues are skipped, so storeLogsToDB is never called for them.
                    if(queue!= null && !queue.isEmpty()) {
                        CustomLogger.printLog("SAVING QUEUE TO STORAGE " + key);
                        Utils.storeLogsToDB(this.context, queue, key);
                    }
                } catch (Exception e) {
                    CustomLogger.printLog("SAVING QUEUE FAILED " + key + " " + e);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            queues.clear();
            queues = null;
            // The service is started even when some saves failed, because onPostExecute runs once
            // doInBackground returns.
            Intent intent = new Intent(context, EvaAnalyticsService.class).putExtra("killMe",true);
            context.startService(intent);
        }
    }
