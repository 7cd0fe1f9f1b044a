package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import common.IndexedItemEvent;

@Keep
public class ProjectClipTrimmedLeftEvent extends IndexedItemEvent {
    /**
     * Carries the project id and the index of the trimmed clip.
     */
    public ProjectClipTrimmedLeftEvent(String projectId, int index) {
        super(projectId, index);
    }
}
