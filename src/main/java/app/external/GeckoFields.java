/*
 * Installs a device-settings factory as the given main activity's fragment factory by assigning
 * its mFragmentFactory field directly, with no other setup.
 */
package app.external;

import app.listener.DeviceSettingsFactory;
import com.garmin.android.apps.gecko.main.GeckoMainActivity;

public abstract class GeckoFields {
    public static void setHandler(GeckoMainActivity mainActivity, DeviceSettingsFactory deviceSettingsFactory) {
        mainActivity.mFragmentFactory = deviceSettingsFactory;
    }
}
