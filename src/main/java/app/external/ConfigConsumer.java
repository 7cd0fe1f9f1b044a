/*
 * Single-method callback that is handed the main activity; what happens to it depends entirely on
 * the implementation.
 */
package app.external;

import com.garmin.android.apps.gecko.main.GeckoMainActivity;

public interface ConfigConsumer {
    void accept(GeckoMainActivity mainActivity);
}
