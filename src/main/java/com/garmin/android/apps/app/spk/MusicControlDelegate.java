/*
 * Abstract delegate that starts and stops metadata update subscriptions and carries out a
 * ControlCommand handed to it.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public abstract class MusicControlDelegate {

    public abstract void subscribeToMetadataUpdates();

    public abstract void unsubscribeToMetadataUpdates();

    public abstract void handleCommand(ControlCommand command);
}
