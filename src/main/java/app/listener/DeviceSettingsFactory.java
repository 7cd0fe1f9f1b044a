/*
 * Builds the settings table fragment, storing the given device id, which may be null, in its
 * arguments under the key device_id.
 */
package app.listener;

import androidx.core.os.BundleKt;
import com.garmin.android.apps.gecko.settings.BaseTableFragment;
import com.garmin.android.apps.gecko.settings.SettingsTableFragment;
import kotlin.TuplesKt;

public final class DeviceSettingsFactory {

    /**
     * Default-argument bridge: when bit 0 of mask is set the passed id is replaced by null, e.g.
     * mask 1 yields a null device_id while mask 0 keeps the id given.
     */
    public static BaseTableFragment newInstance$default(DeviceSettingsFactory factory, String deviceId, int mask, Object obj) {
        if ((mask & 1) != 0) {
            deviceId = null;
        }

        return factory.newInstance(deviceId);
    }

    public final BaseTableFragment newInstance(String deviceId) {
        SettingsTableFragment settingsFragment2 = new SettingsTableFragment();
        settingsFragment2.setArguments(BundleKt.bundleOf(TuplesKt.to("device_id", deviceId)));
        return settingsFragment2;
    }
}
