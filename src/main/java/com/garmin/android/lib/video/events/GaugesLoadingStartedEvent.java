package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

/**
 * Event that is sent when gauges begin loading.
 */
@Keep
public class GaugesLoadingStartedEvent {
}
