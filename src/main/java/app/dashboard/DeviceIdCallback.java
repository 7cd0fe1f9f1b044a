/*
 * Single-method callback that receives a device id string selected elsewhere.
 */
package app.dashboard;

public interface DeviceIdCallback {
    void onDeviceIdSelected(String aDeviceId);
}
