/*
 * Two stream kinds: recorded content and a live broadcast.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public enum StreamType {

    RECORDED,

    LIVEBROADCAST;
}
