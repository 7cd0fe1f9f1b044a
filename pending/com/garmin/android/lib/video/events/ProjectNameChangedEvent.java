package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import common.MediaCallback;

@Keep
public class ProjectNameChangedEvent extends MediaCallback {
    /**
     * Carries only the project id; the new name is not included.
     */
    public ProjectNameChangedEvent(String projectId) {
        super(projectId);
    }
}
