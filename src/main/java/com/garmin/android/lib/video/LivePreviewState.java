/*
 * Lists the lifecycle states a live preview reports, including the error and stream-end outcomes.
 */
package com.garmin.android.lib.video;

import androidx.annotation.Keep;

@Keep
public enum LivePreviewState {
    STOPPED,
    READY_TO_LOAD,
    STARTING,
    STARTED,
    STOPPING,
    ERROR,
    STREAM_ENDED,
}
