/*
 * Background job queued when a push message carries data; doWork writes one debug log line and
 * returns success, so WorkManager treats the job as finished.
 */
package com.galtator.smartbarcode.scanner.services;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {
    // A worker that only logs that it is running.
    public MyWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Log.d("MyWorker", "Performing long running task in scheduled job");
        return ListenableWorker.Result.success();
    }
}
