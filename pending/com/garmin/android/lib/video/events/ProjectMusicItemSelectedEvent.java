package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import common.MediaCallback;

@Keep
public class ProjectMusicItemSelectedEvent extends MediaCallback {
    /**
     * Carries only the project id; no song index is included here.
     */
    public ProjectMusicItemSelectedEvent(String projectId) {
        super(projectId);
    }
}
