/*
 * Declares one callback method that receives the application object.
 */
package app.external;

import com.garmin.android.apps.gecko.main.GeckoApplication;

public interface ApplicationReadyCallback {
    void onApplicationReady(GeckoApplication app);
}
