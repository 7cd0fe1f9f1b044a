/*
 * Supplies the troubleshooter device list as a remote config value. At construction the provider's
 * current devices are encoded as a JSON array of partNumber and deviceName objects, which becomes
 * the default value; applyRemoteConfig later reads the string stored under
 * "troubleshooting_devices", parses it back into devices and replaces the provider's list with
 * them.
 */
package app.bluetooth.komodo;

import com.garmin.android.apps.app.trouble.TroubleshooterDevice;
import com.garmin.android.apps.app.trouble.TroubleshooterDeviceProviderIntf;
import com.garmin.android.lib.base.system.AppLogger;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Iterator;

import app.external.RemoteConfigSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TroubleshooterDeviceRetriever extends RemoteConfigSource {
    private final TroubleshooterDeviceProviderIntf provider;
    private final String defaultDevicesJson;
    private String currentDevicesJson;

    public TroubleshooterDeviceRetriever() {
        this.provider = TroubleshooterDeviceProviderIntf.getSingleton();
        ArrayList<TroubleshooterDevice> supportedDevices = this.provider.getSupportedDevices();
        String devicesJson = encodeDevices(supportedDevices);
        this.defaultDevicesJson = devicesJson;
        this.currentDevicesJson = devicesJson;
    }

    /**
     * An empty string yields an empty list; a malformed array rethrows the JSONException
     * unchecked, while an entry missing either field is skipped, so
     * [{"partNumber":"A","deviceName":"B"},{"x":1}] yields one device.
     */
    private final ArrayList parseDevices(String json) {
        try {
            ArrayList devices = new ArrayList();
            if (json.length() > 0) {
                JSONArray jSONArray = new JSONArray(json);
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    try {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        devices.add(new TroubleshooterDevice(jSONObject.getString("partNumber"), jSONObject.getString("deviceName")));
                    } catch (JSONException unused) {
                    }
                }
            }
            return devices;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Appends one object per device followed by a comma, then drops the final comma: two devices
     * give "[{...},{...}]" rather than "[{...},{...},]".
     */
    private final String encodeDevices(ArrayList devices) {
        if (devices.isEmpty()) {
            return "[]";
        }
        String json = "[";
        Iterator it = devices.iterator();
        while (it.hasNext()) {
            TroubleshooterDevice troubleshooterDevice = (TroubleshooterDevice) it.next();
            json = ((json + "{\"partNumber\": \"") + troubleshooterDevice.getPartNumber()) + "\", \"deviceName\": \"" + troubleshooterDevice.getName() + "\"},";
        }
        return json.substring(0, json.length() - 1) + "]";
    }

    @Override
    public String getKey() {
        return "troubleshooting_devices";
    }

    @Override
    public Object getValue() {
        // Always the JSON captured at construction, not the most recently applied value.
        return this.defaultDevicesJson;
    }

    @Override
    public void applyRemoteConfig(FirebaseRemoteConfig remoteConfig) {
        String string = remoteConfig.getString(getKey());
        this.currentDevicesJson = string;
        // An empty remote value yields no devices, which replaces the provider's list with an
        // empty one.
        ArrayList devices = parseDevices(string);
        AppLogger.debug("TroubleshooterDeviceRetriever", "Retrieved trouble shooter devices from remote config.  Device count: " + devices.size());
        this.provider.setSupportedDevices(devices);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
        // accepts the method's end.
        throw (T) thrown;
    }
}
