package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import common.AmazonLoginDelegate;

@Keep
public class ProjectSongIndexChangedEvent extends AmazonLoginDelegate {
    /**
     * Carries the project id plus the song's source and destination positions.
     */
    public ProjectSongIndexChangedEvent(String projectId, int sourceIndex, int destIndex) {
        super(projectId, sourceIndex, destIndex);
    }
}
