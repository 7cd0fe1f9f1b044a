package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

/**
 * Event that is sent before the overlay is updated.
 */
@Keep
public class BeforeOverlayUpdatedEvent {
}
