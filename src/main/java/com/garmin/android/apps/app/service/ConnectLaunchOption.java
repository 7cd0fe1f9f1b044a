package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

/**
 * How the Connect app is to be opened; the Java launcher opens it the same way for every option.
 */
@Keep
public enum ConnectLaunchOption {
}
