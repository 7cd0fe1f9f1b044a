package com.garmin.android.lib.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * A background task that the engine schedules runs through the app's scheduler and
 * BackgroundTaskWorker on WorkManager, reaches the engine's executor, and finishes when the engine
 * reports it completed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackgroundTaskSchedulerEngineTest {

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    @Test
    public void engineTaskRunsAsWorkAndReportsBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The default process named as on a device (Robolectric leaves the manifest's unset).
        WorkManager.initialize(context, new Configuration.Builder()
                .setExecutor(Executors.newSingleThreadExecutor()).setDefaultProcessName(context.getPackageName()).build());
        BackgroundTaskSchedulerImpl scheduler = new BackgroundTaskSchedulerImpl(context);

        // The app hands this scheduler to the engine at start (AppInitializer.initialize, through
        // IocContainerIntf.setUp, which waits in pending/ for types of other parts).
        BackgroundTaskSchedulerIntf engineScheduler = scheduler;

        // The engine registers its executor with one task, and schedules it.
        BackgroundTaskExecutorIntf executor = Engine.standIn(BackgroundTaskExecutorIntf.class);
        EngineObject engine = Engine.of(executor);
        ArrayList<BackgroundTaskInfo> tasks = new ArrayList<>();
        tasks.add(new BackgroundTaskInfo("syncDevices", BackgroundTaskType.ONESHOT, new ArrayList<>()));
        engine.answer("registeredTasks", tasks);
        engineScheduler.setExecutor(executor);
        scheduler.loadRegisteredTasks();
        engineScheduler.scheduleTask("syncDevices", 0);

        // The worker runs the task on the engine's executor and waits for the engine's answer.
        waitFor(() -> engine.callNames().contains("executeTask"));
        assertEquals("syncDevices", engine.calls().get(engine.callNames().indexOf("executeTask")).args[0]);
        engineScheduler.taskCompleted("syncDevices", true);

        WorkManager workManager = WorkManager.getInstance(context);
        waitFor(() -> state(workManager, "syncDevices") == WorkInfo.State.SUCCEEDED);
        engineScheduler.clearExecutor();
    }

    private static WorkInfo.State state(WorkManager workManager, String tag) {
        try {
            List<WorkInfo> infos = workManager.getWorkInfosByTag(tag).get();
            return infos.isEmpty() ? null : infos.get(0).getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
