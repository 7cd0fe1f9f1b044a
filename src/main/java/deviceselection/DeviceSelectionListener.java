/*
 * The single callback through which the adapter reports the tapped device.
 */
package deviceselection;

import com.garmin.android.apps.app.vm.DeviceSelectionInfo;

public interface DeviceSelectionListener {
   void onDeviceSelected(DeviceSelectionInfo info);
}
