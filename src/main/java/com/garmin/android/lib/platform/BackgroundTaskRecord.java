/*
 * Immutable, package-private pairing of a task's type with the work constraints built from its
 * requirements, so the constraints are built once and can be read back later.
 */
package com.garmin.android.lib.platform;

import androidx.work.Constraints;

/**
 * What the scheduler keeps of a registered background task: its type and the work constraints
 * built from its requirements.
 */
final class BackgroundTaskRecord {
    private final BackgroundTaskType type;
    private final Constraints constraints;

    BackgroundTaskRecord(BackgroundTaskType type, Constraints constraints) {
        this.type = type;
        this.constraints = constraints;
    }

    public BackgroundTaskType getType() {
        return type;
    }

    public Constraints getConstraints() {
        return constraints;
    }
}
