/*
 * Assigns a DeviceSettingsFactory to a DeviceSelectionFragment's presenterModel field from outside
 * the fragment.
 */
package deviceselection;

import app.listener.DeviceSettingsFactory;

public abstract class ModelAssigner {

    public static void setContent(DeviceSelectionFragment fragment, DeviceSettingsFactory model) {
        fragment.presenterModel = model;
    }
}
