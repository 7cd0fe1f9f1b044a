package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import project.change.ProjectEvent;

/**
 * An event indicating that no item should be focused right now.
 */
@Keep
public class ProjectNullItemSelectedEvent extends ProjectEvent {
    /**
     * Carries only the project id, since no item is selected there.
     */
    public ProjectNullItemSelectedEvent(String projectId) {
        super(projectId);
    }
}
