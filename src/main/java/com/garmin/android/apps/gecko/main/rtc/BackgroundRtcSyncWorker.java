/*
 * Runs an RTC sync as WorkManager work by handing control to the shared sync service and returning
 * a future that the service's observer resolves. startWork creates the future, installs an
 * observer that completes it with failure or success, and only then starts the service. Stopping
 * the work cancels the service if startWork has already fetched it.
 */
package com.garmin.android.apps.gecko.main.rtc;

import android.content.Context;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.garmin.android.apps.app.service.BackgroundRtcSyncServiceIntf;
import com.garmin.android.apps.app.service.BackgroundRtcSyncServiceObserverIntf;
import com.garmin.android.lib.base.system.AppLogger;
import com.google.common.util.concurrent.ListenableFuture;

public class BackgroundRtcSyncWorker extends ListenableWorker {
    private static final String TAG = "BackgroundRtcSyncWorker";
    private BackgroundRtcSyncServiceIntf rtcSyncService = null;
    private BackgroundRtcSyncServiceObserverIntf rtcSyncObserver = null;
    private ResolvableFuture<Result> completer;

    public BackgroundRtcSyncWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public void onStopped() {
        AppLogger.debug(TAG, "Cancelling rtc work...");

        // The null check covers a stop that arrives before startWork has assigned the service.
        if (rtcSyncService != null) {
            rtcSyncService.cancel();
        }
    }

    @Override
    public ListenableFuture<Result> startWork() {
        AppLogger.debug(TAG, "Starting rtc work...");
        // A new future is made for each run, and the observer below resolves whichever future the
        // field holds at that moment.
        completer = ResolvableFuture.create();

        rtcSyncService = BackgroundRtcSyncServiceIntf.getSingleton();

        rtcSyncObserver = new BackgroundRtcSyncServiceObserverIntf() {
            @Override
            public void RtcSyncFailed() {
                AppLogger.debug(TAG, "Finishing rtc work failure...");
                // Result.failure tells WorkManager the work finished unsuccessfully, and it does
                // not retry it.
                completer.set(Result.failure());
            }

            @Override
            public void RtcSyncSucceeded() {
                AppLogger.debug(TAG, "Finishing rtc work success...");
                completer.set(Result.success());
            }
        };

        // The observer is installed before start so that a result reported immediately is not
        // lost.
        rtcSyncService.setObserver(rtcSyncObserver);
        rtcSyncService.start();

        return completer;
    }
}
