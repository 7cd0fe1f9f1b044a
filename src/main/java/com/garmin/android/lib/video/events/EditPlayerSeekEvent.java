package com.garmin.android.lib.video.events;

import androidx.annotation.Keep;

/**
 * Used to notify of a seek of the edit player.
 */
@Keep
public class EditPlayerSeekEvent {
}
