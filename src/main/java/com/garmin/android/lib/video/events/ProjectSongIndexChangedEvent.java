package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import project.change.ItemMovedEvent;

@Keep
public class ProjectSongIndexChangedEvent extends ItemMovedEvent {
    /**
     * Carries the project id plus the song's source and destination positions.
     */
    public ProjectSongIndexChangedEvent(String projectId, int sourceIndex, int destIndex) {
        // ItemMovedEvent takes the new (destination) index before the old (source) one.
        super(projectId, destIndex, sourceIndex);
    }
}
