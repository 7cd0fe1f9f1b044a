package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

/**
 * Used to notify that the video being edited changed and its frame has to be drawn again.
 */
@Keep
public class VideoUpdateEvent {
}
