/*
 * Background task that stores one queue as a chunk through Utils.storeLogsChunk, naming it with
 * the current time in milliseconds and running at the lowest thread priority.
 */
package com.selsatec.analytics.plugin.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.selsatec.analytics.plugin.tools.Utils;

import java.util.concurrent.BlockingQueue;

public class SavingQueueChunk extends AsyncTask {
    Context context;
    BlockingQueue queue;
    String appLabel;

    public SavingQueueChunk(Context context, BlockingQueue queue, String appLabel){
        this.context = context;
        this.queue = queue;
        this.appLabel = appLabel;
    }

        @Override
        protected Object doInBackground(Object[] params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
            try {
                // The shared queue is cleared only when the store reports success; on a false
                // result or an exception its events stay in place for the caller.
                if(Utils.storeLogsChunk(context, queue, appLabel, String.valueOf(System.currentTimeMillis()))) {
                    queue.clear();
                    queue = null;
                }
            } catch (Exception ignored) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
        }
    }
