/*
 * Contract with one method through which a component injects a TransitionsReceiver.
 * StatusCardsCallbacks calls it once per receiver.
 */
package app.external;

import com.garmin.android.apps.gecko.main.TransitionsReceiver;

public interface TransitionsRegistrar {
    void registerTransitionsReceiver(TransitionsReceiver transitionsReceiver);
}
