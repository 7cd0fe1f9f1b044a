package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import common.IndexedItemEvent;

@Keep
public class ProjectSongRemovedEvent extends IndexedItemEvent {
    /**
     * Carries the project id and the position of the removed song.
     */
    public ProjectSongRemovedEvent(String projectId, int index) {
        super(projectId, index);
    }
}
