package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

/**
 * Platform check of whether a resource exists.
 */
@Keep
public abstract class ResourcesValidatorIntf {
    /**
     * Implemented on the platform side; the answer is reported for the given resource name.
     */
    public abstract boolean resourceExists(String resourceName);
}
