/*
 * Wraps a project id and index as its own ItemIndexEvent subtype, adding no fields.
 */
package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import project.change.ItemIndexEvent;

@Keep
public class ProjectClipTrimmedRightEvent extends ItemIndexEvent {
    public ProjectClipTrimmedRightEvent(String projectId, int index) {
        super(projectId, index);
    }
}
