package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

/**
 * Event that is sent when gauges have finished loading.
 */
@Keep
public class GaugesLoadingEndedEvent {
}
