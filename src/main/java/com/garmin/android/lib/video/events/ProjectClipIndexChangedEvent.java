package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import project.change.ItemMovedEvent;

@Keep
public class ProjectClipIndexChangedEvent extends ItemMovedEvent {
    /**
     * Carries the project id plus the clip's source and destination positions.
     */
    public ProjectClipIndexChangedEvent(String projectId, int sourceIndex, int destIndex) {
        // ItemMovedEvent takes the new (destination) index before the old (source) one.
        super(projectId, destIndex, sourceIndex);
    }
}
