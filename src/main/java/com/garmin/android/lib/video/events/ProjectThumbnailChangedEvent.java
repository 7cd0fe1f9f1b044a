/*
 * Sends only a project id up to ProjectEvent; this class stores no thumbnail data.
 */
package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import project.change.ProjectEvent;

@Keep
public class ProjectThumbnailChangedEvent extends ProjectEvent {
    public ProjectThumbnailChangedEvent(String projectId) {
        super(projectId);
    }
}
