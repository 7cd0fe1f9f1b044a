package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import common.AmazonLoginDelegate;

@Keep
public class ProjectClipIndexChangedEvent extends AmazonLoginDelegate {
    /**
     * Carries the project id plus the clip's source and destination positions.
     */
    public ProjectClipIndexChangedEvent(String projectId, int sourceIndex, int destIndex) {
        super(projectId, sourceIndex, destIndex);
    }
}
