/*
 * Forwards a project id and index to ItemIndexEvent; @Keep stops code shrinking from removing the
 * class.
 */
package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import project.change.ItemIndexEvent;

@Keep
public class ProjectClipRemovedEvent extends ItemIndexEvent {
    public ProjectClipRemovedEvent(String projectId, int index) {
        super(projectId, index);
    }
}
