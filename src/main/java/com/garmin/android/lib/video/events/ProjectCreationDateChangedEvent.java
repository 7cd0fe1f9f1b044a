/*
 * Passes only a project id to ProjectEvent; this class adds no date value of its own.
 */
package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import project.change.ProjectEvent;

@Keep
public class ProjectCreationDateChangedEvent extends ProjectEvent {
    public ProjectCreationDateChangedEvent(String projectId) {
        super(projectId);
    }
}
