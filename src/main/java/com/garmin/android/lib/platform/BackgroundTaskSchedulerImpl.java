/*
 * Bridges native background tasks onto WorkManager. setExecutor stores a shared executor and then
 * loads its registered tasks, mapping each task's requirements to WorkManager constraints in
 * taskInfos. scheduleTask looks up those constraints and enqueues a one-time request tagged with
 * the identifier, so it only acts after the tasks are loaded. runTask records a result callback in
 * pendingTasks and asks the executor to run the task, and taskCompleted later delivers the result
 * to that callback. All of this state is static and shared by every instance.
 */
package com.garmin.android.lib.platform;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class BackgroundTaskSchedulerImpl extends BackgroundTaskSchedulerIntf {

    public static final Companion Companion = new Companion();
    /**
     * Static field shared by all instances; each read and write goes through lock.
     */
    private static BackgroundTaskExecutorIntf executor;
    private static final ReentrantLock lock = new ReentrantLock();
    /**
     * Result callbacks keyed by task identifier, waiting for taskCompleted to pick them up.
     */
    private static ConcurrentHashMap<String, BackgroundTaskWorker.ResultCallback> pendingTasks = new ConcurrentHashMap<>();
    /**
     * Per-identifier type and constraints, filled by loadRegisteredTasks and read by scheduleTask.
     */
    private static ConcurrentHashMap<String, BackgroundTaskRecord> taskInfos = new ConcurrentHashMap<>();
    private static final String TAG = BackgroundTaskSchedulerImpl.class.getSimpleName();
    /**
     * The weak reference keeps the scheduler from holding the context alive; once it is cleared,
     * cancel and schedule do nothing.
     */
    private final WeakReference<Context> contextRef;

    public static final class Companion {
        private Companion() {
        }
    }

    public BackgroundTaskSchedulerImpl(Context aContext) {
        super();
        this.contextRef = new WeakReference<>(aContext);
    }

    public final void runTask(BackgroundTaskWorker.ResultCallback aTask, String aIdentifier) {
        // The callback is stored before executeTask, so a taskCompleted call for this identifier
        // can find it whenever it arrives. A second runTask with the same identifier replaces the
        // earlier callback. With no executor set, the entry stays until taskCompleted is called.
        pendingTasks.put(aIdentifier, aTask);
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            BackgroundTaskExecutorIntf backgroundTaskExecutorIntf = executor;
            if (backgroundTaskExecutorIntf != null) {
                backgroundTaskExecutorIntf.executeTask(aIdentifier);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Entries are added or overwritten but never removed, so identifiers from an earlier executor
     * remain schedulable.
     */
    public final void loadRegisteredTasks() {
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            BackgroundTaskExecutorIntf backgroundTaskExecutorIntf = executor;
            if (backgroundTaskExecutorIntf != null) {
                ArrayList<BackgroundTaskInfo> arrayList = backgroundTaskExecutorIntf.registeredTasks();
                for (BackgroundTaskInfo info : arrayList) {
                    // Translate the task's requirements into work constraints
                    Constraints.Builder builder = new Constraints.Builder();
                    for (BackgroundTaskRequirement backgroundTaskRequirement : info.getRequirements()) {
                        // Null entries are skipped because switching on a null enum throws
                        // NullPointerException.
                        if (backgroundTaskRequirement == null) {
                            continue;
                        }
                        // For example, [NETWORKCONNECTIVITY, EXTERNALPOWER] gives a connected
                        // network plus charging; any other value adds no constraint.
                        switch (backgroundTaskRequirement) {
                            case NETWORKCONNECTIVITY:
                                builder.setRequiredNetworkType(NetworkType.CONNECTED);
                                break;
                            case EXTERNALPOWER:
                                builder.setRequiresCharging(true);
                                break;
                            default:
                                break;
                        }
                    }

                    ConcurrentHashMap<String, BackgroundTaskRecord> concurrentHashMap = taskInfos;
                    String identifier = info.getIdentifier();
                    BackgroundTaskType type = info.getType();
                    Constraints constraints = builder.build();
                    // If the list repeats an identifier, the later entry replaces the earlier one.
                    concurrentHashMap.put(identifier, new BackgroundTaskRecord(type, constraints));
                }
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public void cancelScheduledTask(String aIdentifier) {
        Context context = this.contextRef.get();
        if (context != null) {
            // The tag matches the one addTag sets in scheduleTask, so every enqueued request for
            // this identifier is cancelled.
            WorkManager.getInstance(context).cancelAllWorkByTag(aIdentifier);
        }
    }

    @Override
    public void clearExecutor() {
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            // taskInfos is left as it is, so scheduling still works; runTask then only records the
            // callback.
            executor = null;
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public void scheduleTask(String aIdentifier, int aDelayHours) {
        Data.Builder dataBuilder = new Data.Builder();
        // The worker receives the identifier under the TASK_ID key.
        dataBuilder.put("TASK_ID", aIdentifier);
        Data data = dataBuilder.build();
        BackgroundTaskRecord taskRecord = taskInfos.get(aIdentifier);
        // An identifier that loadRegisteredTasks never saw is dropped without error and nothing is
        // enqueued.
        if (taskRecord != null) {
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(BackgroundTaskWorker.class)
                    .setConstraints(taskRecord.getConstraints())
                    .addTag(aIdentifier)
                    .setInitialDelay(aDelayHours, TimeUnit.HOURS)
                    .setInputData(data)
                    .build();
            Context context = this.contextRef.get();
            if (context != null) {
                WorkManager.getInstance(context).enqueue(workRequest);
            }
        }
    }

    @Override
    public void setExecutor(BackgroundTaskExecutorIntf executor) {
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            // The field is static, so this replaces the executor for every instance.
            BackgroundTaskSchedulerImpl.executor = executor;
        } finally {
            reentrantLock.unlock();
        }
        // This runs after the lock is released and takes the lock again itself, so taskInfos is
        // rebuilt from the new executor's task list.
        loadRegisteredTasks();
    }

    @Override
    public void taskCompleted(String aIdentifier, boolean success) {
        // The entry is removed even when no callback exists; if onResult throws, the removal is
        // skipped.
        BackgroundTaskWorker.ResultCallback callback = pendingTasks.get(aIdentifier);
        if (callback != null) {
            callback.onResult(success);
        }
        pendingTasks.remove(aIdentifier);
    }
}
