/*
 * Hands its project id and index directly to ItemIndexEvent, declaring no fields of its own.
 */
package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import project.change.ItemIndexEvent;

@Keep
public class ProjectSongRemovedEvent extends ItemIndexEvent {
    public ProjectSongRemovedEvent(String projectId, int index) {
        super(projectId, index);
    }
}
