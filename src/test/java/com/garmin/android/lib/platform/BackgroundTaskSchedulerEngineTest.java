/*
 * Starts WorkManager as the app process would, then takes the scheduler the app handed the engine
 * at start. It drives that scheduler the way the engine does: set an executor, schedule two tasks,
 * complete one and cancel the other. The Engine and EngineObject helpers record the executor's
 * calls and answer its registeredTasks call with the two task infos. waitFor idles the main looper
 * between sleeps and fails the test after about five seconds. After each test, AppProcess.forget
 * and Engine.reset clear the process-wide state.
 */
package com.garmin.android.lib.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.garmin.android.apps.app.IocContainerIntf;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.start.AppProcess;

/**
 * A background task that the engine schedules runs through the scheduler that the app hands it at
 * start and BackgroundTaskWorker on the WorkManager that the manifest starts, reaches the engine's
 * executor, and finishes when the engine reports it completed; a task scheduled for later is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskSchedulerEngineTest {

    @After
    public void endTheProcess() throws Exception {
        AppProcess.forget();
        Engine.reset();
    }

    @Test
    public void engineTaskRunsAsWorkAndReportsBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The default process named as a device names it (Robolectric leaves the manifest's unset);
        // then the manifest's startup provider starts WorkManager, as the process starts.
        context.getApplicationInfo().processName = context.getPackageName();
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, context.getPackageName() + ".androidx-startup");
        // The scheduler that the app handed the engine at start (AppInitializer, IocContainerIntf.setUp).
        BackgroundTaskSchedulerIntf engineScheduler = (BackgroundTaskSchedulerIntf) Engine.staticArgs(IocContainerIntf.class, "setUp")[3];

        // The engine registers its executor with one task, and schedules it, and another for later.
        BackgroundTaskExecutorIntf executor = Engine.standIn(BackgroundTaskExecutorIntf.class);
        EngineObject engine = Engine.of(executor);
        ArrayList<BackgroundTaskInfo> tasks = new ArrayList<>();
        tasks.add(new BackgroundTaskInfo("syncDevices", BackgroundTaskType.ONESHOT, new ArrayList<>()));
        tasks.add(new BackgroundTaskInfo("refreshMaps", BackgroundTaskType.ONESHOT, new ArrayList<>()));
        // The executor's registeredTasks call now returns these two ONESHOT tasks, each with an
        // empty list.
        engine.answer("registeredTasks", tasks);
        engineScheduler.setExecutor(executor);
        // syncDevices gets 0 and runs. refreshMaps gets 1 and is still only scheduled when it is
        // cancelled further down.
        engineScheduler.scheduleTask("syncDevices", 0);
        engineScheduler.scheduleTask("refreshMaps", 1);

        // The worker runs the task on the engine's executor and waits for the engine's answer.
        waitFor(() -> engine.callNames().contains("executeTask"));
        // Takes the first executeTask call, whose first argument is the task name.
        assertEquals("syncDevices", engine.calls().get(engine.callNames().indexOf("executeTask")).args[0]);
        // The success report lets the work finish. The syncDevices work reaches SUCCEEDED only
        // after this call.
        engineScheduler.taskCompleted("syncDevices", true);

        WorkManager workManager = WorkManager.getInstance(context);
        // The task name doubles as the WorkManager tag used to look up each task's state.
        waitFor(() -> state(workManager, "syncDevices") == WorkInfo.State.SUCCEEDED);
        engineScheduler.cancelScheduledTask("refreshMaps");
        waitFor(() -> state(workManager, "refreshMaps") == WorkInfo.State.CANCELLED);
        engineScheduler.clearExecutor();
    }

    /**
     * Reads only the first WorkInfo for the tag. Returns null when none is tagged yet, so waitFor
     * keeps polling.
     */
    private static WorkInfo.State state(WorkManager workManager, String tag) {
        try {
            List<WorkInfo> infos = workManager.getWorkInfosByTag(tag).get();
            return infos.isEmpty() ? null : infos.get(0).getState();
        } catch (Exception e) {
            // Wraps the checked exceptions from the future's get, so the lambdas in waitFor can
            // call this.
            throw new AssertionError(e);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Without this final check, a timeout would pass silently.
        assertTrue(condition.getAsBoolean());
    }
}
