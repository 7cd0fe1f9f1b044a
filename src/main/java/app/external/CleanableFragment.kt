/*
 * Base fragment whose cleanup hook delegates to onCleanUpSubclass. cleanUpIfNecessary lets a
 * parent such as ChildFragmentHost run the inherited performCleanUpIfNecessary, but only while
 * cleanupPending is set.
 */
package app.external

import com.garmin.android.lib.base.system.AppLogger

abstract class CleanableFragment : BaseCleanupFragment() {

    companion object {
        private val DEBUG2 = AppConstants.DO_DEBUGGING && false;
        private val TAG = CleanableFragment::class.java.simpleName
    }

    protected abstract fun onCleanUpSubclass()

    override fun onCleanUp() {
        if (DEBUG2) AppLogger.debug(TAG, "onCleanUp")

        onCleanUpSubclass()
    }

    fun cleanUpIfNecessary() {
        if (DEBUG2) AppLogger.debug(TAG, "cleanUpIfNecessary, mNeedsCleanup: $cleanupPending")

        if (cleanupPending) {
            performCleanUpIfNecessary()
        }
    }
}
