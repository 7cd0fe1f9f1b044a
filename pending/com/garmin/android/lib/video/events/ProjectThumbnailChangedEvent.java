package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import common.MediaCallback;

@Keep
public class ProjectThumbnailChangedEvent extends MediaCallback {
    /**
     * Carries only the project id; the thumbnail itself is not included.
     */
    public ProjectThumbnailChangedEvent(String projectId) {
        super(projectId);
    }
}
