package app.dashboard;

import com.garmin.android.apps.gecko.dashboard.DashboardFragment2;

/**
 * Single-method callback that hands over a DashboardFragment2 instance.
 */
public interface DashboardCallback {
   void accept(DashboardFragment2 fragment);
}
