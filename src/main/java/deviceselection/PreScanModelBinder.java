/*
 * Static helper that writes the given factory into the fragment's viewModelFactory field, which
 * must be visible in this package.
 */
package deviceselection;

import app.listener.DeviceSettingsFactory;

public abstract class PreScanModelBinder {
   public static void assignModel(DeviceOnboardingPrescanFragment fragment, DeviceSettingsFactory factory) {
      fragment.viewModelFactory = factory;
   }
}
