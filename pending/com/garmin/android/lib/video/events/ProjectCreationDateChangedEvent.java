package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import common.MediaCallback;

@Keep
public class ProjectCreationDateChangedEvent extends MediaCallback {
    /**
     * Carries only the project id; the new date is not included.
     */
    public ProjectCreationDateChangedEvent(String projectId) {
        super(projectId);
    }
}
