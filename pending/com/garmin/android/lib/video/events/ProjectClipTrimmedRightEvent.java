package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import common.IndexedItemEvent;

@Keep
public class ProjectClipTrimmedRightEvent extends IndexedItemEvent {
    /**
     * Carries the project id and the index of the clip trimmed on right.
     */
    public ProjectClipTrimmedRightEvent(String projectId, int index) {
        super(projectId, index);
    }
}
