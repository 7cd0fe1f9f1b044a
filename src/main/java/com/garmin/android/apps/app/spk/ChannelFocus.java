/*
 * Two focus values a channel can have: foreground or background.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public enum ChannelFocus
{
    FOREGROUND, 
    BACKGROUND;
}
