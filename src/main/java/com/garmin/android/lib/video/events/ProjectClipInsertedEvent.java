/*
 * Carries a project id and index unchanged to ItemIndexEvent, adding nothing but a distinct type.
 */
package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import project.change.ItemIndexEvent;

@Keep
public class ProjectClipInsertedEvent extends ItemIndexEvent {
    public ProjectClipInsertedEvent(String projectId, int index) {
        super(projectId, index);
    }
}
