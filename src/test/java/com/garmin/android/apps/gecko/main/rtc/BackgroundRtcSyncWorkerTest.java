/*
 * Runs BackgroundRtcSyncWorker through a real WorkManager, as the system would, and follows its
 * state. Before each test, WorkManager's static instances are cleared by reflection and it is
 * initialized on two single-thread executors. In the test, work is enqueued and await spins the
 * main looper until the engine's sync service is started. The work stays RUNNING until the
 * observer kept from setObserver reports success, and then it reaches SUCCEEDED. Teardown shuts
 * down the executors and clears WorkManager and the process again.
 */
package com.garmin.android.apps.gecko.main.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.garmin.android.apps.app.service.BackgroundRtcSyncServiceIntf;
import com.garmin.android.apps.app.service.BackgroundRtcSyncServiceObserverIntf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.start.AppProcess;

/**
 * The clock-sync worker, run by WorkManager as the system runs it: it starts the engine's clock
 * sync and its work ends as the engine reports.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundRtcSyncWorkerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set in the Before method after initialize, so it always belongs to this test's application.
     */
    private WorkManager workManager;

    /**
     * workers runs the work itself and tasks runs WorkManager's internal tasks. Both are shut down
     * in the After method so no thread outlives the test.
     */
    private final ExecutorService workers = Executors.newSingleThreadExecutor();
    private final ExecutorService tasks = Executors.newSingleThreadExecutor();

    /**
     * WorkManager starts from the library's manifest entry, which Robolectric does not merge:
     * started here for this test's application, with executors the test ends. Robolectric leaves
     * the application's process name unset where the manifest names none (a device takes the
     * package name), and WorkManager runs work only in the default process: it is named here.
     */
    @Before
    public void startWorkManager() throws Exception {
        // Cleared first because WorkManager.initialize refuses to run while an instance is already
        // set.
        forgetWorkManager();
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(workers).setTaskExecutor(tasks)
                .setDefaultProcessName(app.getPackageName()).build());
        workManager = WorkManager.getInstance(app);
    }

    @After
    public void endTheProcess() throws Exception {
        workers.shutdownNow();
        tasks.shutdownNow();
        forgetWorkManager();
        AppProcess.forget();
        Engine.reset();
    }

    /** WorkManager keeps its instance for the process; each test here has its own application. */
    private static void forgetWorkManager() throws ReflectiveOperationException {
        // Both static fields must be nulled; if either one stayed set, getInstance could still
        // return an earlier test's WorkManager.
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Runs the main thread (where WorkManager starts a worker) until the condition holds, for at most 10 s. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // A deadline of 10 000 ms; at about 10 ms per round that is roughly 1000 rounds at most.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Fails with "timed out" once the deadline has passed and the condition is still
            // false.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private WorkInfo.State state(UUID id) {
        try {
            // get blocks until WorkManager answers. Checked exceptions are rethrown unchecked so
            // that state can be called inside a BooleanSupplier lambda.
            return workManager.getWorkInfoById(id).get().getState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theWorkSucceedsWhenTheEngineReportsTheClockSynced() throws Exception {
        EngineObject sync = Engine.of(BackgroundRtcSyncServiceIntf.getSingleton());
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(BackgroundRtcSyncWorker.class).build();

        workManager.enqueue(request);
        await(() -> sync.callNames().contains("start"));

        // The worker is still RUNNING after starting the sync, because it waits for the engine's
        // report.
        assertEquals(WorkInfo.State.RUNNING, state(request.getId()));
        ((BackgroundRtcSyncServiceObserverIntf) sync.kept("setObserver")).RtcSyncSucceeded();
        await(() -> state(request.getId()) == WorkInfo.State.SUCCEEDED);
    }
}
