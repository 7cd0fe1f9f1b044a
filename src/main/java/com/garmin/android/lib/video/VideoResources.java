/*
 * Holds one static integer constant, resourceId, for other code to read.
 */
package com.garmin.android.lib.video;

public abstract class VideoResources {
    public static final int resourceId = 2131100308;
}
