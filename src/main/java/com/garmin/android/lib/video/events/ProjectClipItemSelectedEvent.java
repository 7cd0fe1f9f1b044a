package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import project.change.ProjectEvent;

/**
 * An event indicating that a particular clip item should be the active item now.
 */
@Keep
public class ProjectClipItemSelectedEvent extends ProjectEvent {
    /**
     * Signals which project's clip item becomes active; carries only the project id.
     */
    public ProjectClipItemSelectedEvent(String projectId) {
        super(projectId);
    }
}
