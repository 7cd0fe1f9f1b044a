/*
 * A distinct ItemIndexEvent type whose constructor hands its project id and index straight to the
 * superclass.
 */
package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

import project.change.ItemIndexEvent;

@Keep
public class ProjectClipTrimmedLeftEvent extends ItemIndexEvent {
    public ProjectClipTrimmedLeftEvent(String projectId, int index) {
        super(projectId, index);
    }
}
