/*
 * Passes just a project id to ProjectEvent, so this event carries no item index.
 */
package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import project.change.ProjectEvent;

@Keep
public class ProjectMusicItemSelectedEvent extends ProjectEvent {
    public ProjectMusicItemSelectedEvent(String projectId) {
        super(projectId);
    }
}
