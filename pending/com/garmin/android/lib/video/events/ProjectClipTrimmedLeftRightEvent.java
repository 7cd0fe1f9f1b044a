package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import common.IndexedItemEvent;

@Keep
public class ProjectClipTrimmedLeftRightEvent extends IndexedItemEvent {
    /**
     * Carries the project id and the index of the clip trimmed both sides.
     */
    public ProjectClipTrimmedLeftRightEvent(String projectId, int index) {
        super(projectId, index);
    }
}
