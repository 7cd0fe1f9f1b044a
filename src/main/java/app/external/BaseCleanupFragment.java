/*
 * Fragment base that calls the subclass's onCleanUp when the fragment is leaving for good, not
 * when it is only stopping for a while. onPause runs cleanup right away if the activity is
 * finishing or the fragment is being removed. onStop is a fallback: it runs cleanup only if
 * cleanupPending is still true. The flag is cleared before onCleanUp runs.
 */
package app.external;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.garmin.android.lib.base.system.AppLogger;

public abstract class BaseCleanupFragment extends Fragment {
    /**
     * Static and false, so none of the debug log lines run unless this value is changed.
     */
    private static boolean DEBUG = false;
    private String logTag = getClass().getSimpleName();
    /**
     * Stays true until performCleanUp runs. Subclasses can read and set it because it is
     * protected.
     */
    protected boolean cleanupPending = true;

    private void performCleanUp() {
        if (DEBUG) {
            AppLogger.debug(this.logTag, "onPerformCleanUp: " + System.identityHashCode(this));
        }
        // The flag is cleared before onCleanUp, so a call to performCleanUpIfNecessary from inside
        // onCleanUp does not run cleanup again.
        this.cleanupPending = false;
        onCleanUp();
    }

    @Override
    public void onPause() {
        Activity activity = getActivity();
        boolean activityFinishing = activity != null && activity.isFinishing();
        boolean fragmentRemoving = isRemoving();
        if (DEBUG) {
            AppLogger.debug(this.logTag, "onPause: " + System.identityHashCode(this) + " theActivityFinishing: " + activityFinishing + " theFragmentRemoving: " + fragmentRemoving);
        }
        if (activityFinishing || fragmentRemoving) {
            performCleanUp();
        }
        // Cleanup runs before the framework's own pause handling.
        super.onPause();
    }

    @Override
    public void onResume() {
        if (DEBUG) {
            AppLogger.debug(this.logTag, "onResume: " + System.identityHashCode(this));
        }
        super.onResume();
    }

    protected abstract void onCleanUp();

    /**
     * Subclasses may call this to clean up early. After the first cleanup it does nothing.
     */
    protected void performCleanUpIfNecessary() {
        if (DEBUG) {
            AppLogger.debug(this.logTag, "onPerformCleanUpIfNecessary: " + System.identityHashCode(this));
        }
        if (this.cleanupPending) {
            performCleanUp();
        }
    }

    @Override
    public void onStop() {
        if (DEBUG) {
            AppLogger.debug(this.logTag, "onStop: " + System.identityHashCode(this));
        }
        super.onStop();
        Activity activity = getActivity();
        // Returns early when the fragment will come back. For example, on a rotation the activity
        // is changing configurations and the fragment is not being removed. A null activity skips
        // this return and falls through to cleanup.
        if (activity != null && (activity.isChangingConfigurations() || !activity.isFinishing()) && !isRemoving()) {
            return;
        }
        performCleanUpIfNecessary();
    }
}
