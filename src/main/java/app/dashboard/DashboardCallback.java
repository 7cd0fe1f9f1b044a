package app.dashboard;

import com.garmin.android.apps.gecko.dashboard.MainDashboardFragment;

/**
 * Single-method callback that hands over a MainDashboardFragment instance.
 */
public interface DashboardCallback {
   void accept(MainDashboardFragment fragment);
}
