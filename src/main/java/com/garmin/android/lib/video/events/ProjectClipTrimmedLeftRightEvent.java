/*
 * Forwards a project id and index unchanged to ItemIndexEvent; the class itself holds no state.
 */
package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import project.change.ItemIndexEvent;

@Keep
public class ProjectClipTrimmedLeftRightEvent extends ItemIndexEvent {
    public ProjectClipTrimmedLeftRightEvent(String projectId, int index) {
        super(projectId, index);
    }
}
