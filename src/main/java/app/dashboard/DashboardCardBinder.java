package app.dashboard;

import com.garmin.android.apps.gecko.dashboard.MainDashboardFragment;

import app.listener.DeviceSettingsFactory;

/**
 * Static helper with no state; it only writes a field on the dashboard fragment.
 */
public abstract class DashboardCardBinder {
   /**
    * Hands the settings factory to the dashboard fragment.
    *
    * @param aFragment the fragment owning the cards
    * @param aSettingsFactory the factory to store on the fragment
    */
   public static void setState(MainDashboardFragment aFragment, DeviceSettingsFactory aSettingsFactory) {
      // Overwrites any factory already set on the fragment; passing null clears it.
      aFragment.mFragmentFactory = aSettingsFactory;
   }
}
