/*
 * Error codes the manager forwards to the discovery service's discoveryError callback.
 */
package com.garmin.android.lib.camera;

import androidx.annotation.Keep;

@Keep
public enum CameraDiscoveryError {
    SERVICEUNAVAILABLE,
    SERVICEDISCOVERYTIMEDOUT,
    RESOLVEFAILED;
}
