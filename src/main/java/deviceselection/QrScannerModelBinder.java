/*
 * Static helper that writes the given factory into the fragment's analyticsTracker field, with no
 * null check.
 */
package deviceselection;

import app.listener.DeviceSettingsFactory;

public abstract class QrScannerModelBinder {
   public static void assignModel(DeviceQrSelectionFragment fragment, DeviceSettingsFactory factory) {
      fragment.analyticsTracker = factory;
   }
}
