/*
 * Builds on FlatVideoSource through its protected constructor, giving each instance its own empty
 * touch handler; view handling is inherited unchanged.
 */
package com.garmin.android.lib.video.videosource;

import android.view.View;

import com.garmin.android.lib.userinterface.TouchEventHandlerIntf;

/**
 * The touch input of a 360 player, whose player also follows the phone's rotation (see
 * RotationSensorTracker); kept across views like {@link FlatVideoSource}.
 */
public class SphericalVideoSource extends FlatVideoSource {
    public SphericalVideoSource(View view) {
        super(view, new TouchEventHandlerIntf() {
        });
    }
}
