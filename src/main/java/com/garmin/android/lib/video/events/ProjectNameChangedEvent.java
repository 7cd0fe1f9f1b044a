/*
 * Forwards only a project id to ProjectEvent; this class holds no name value.
 */
package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import project.change.ProjectEvent;

@Keep
public class ProjectNameChangedEvent extends ProjectEvent {
    public ProjectNameChangedEvent(String projectId) {
        super(projectId);
    }
}
