/*
 * Base fragment that owns child fragments. showChildFragment adds each child into a container
 * under a tag. Cleanup first calls the subclass's releaseChildren, then cleans every
 * CleanableFragment child, then pops the child back stack.
 */
package app.external

import com.garmin.android.lib.base.FragmentTransactionUtils
import com.garmin.android.lib.base.system.AppLogger

abstract class ChildFragmentHost : BaseCleanupFragment() {

    companion object {
        private val DEBUG3 = AppConstants.DO_DEBUGGING && false
        private val TAG = ChildFragmentHost::class.java.simpleName
    }

    override fun onCleanUp() {
        if (DEBUG3) AppLogger.debug(TAG, "onCleanUp")

        releaseChildren()
        removeChildFragments()
    }

    protected abstract fun releaseChildren()

    fun removeChildFragments() {
        if (DEBUG3) AppLogger.debug(TAG, "removeChildFragments")

        // Once state is saved, back-stack pops would throw, so the whole pass is skipped and the
        // children are left as they are.
        if (isStateSaved) {
            return
        }

        val fragments = childFragmentManager.fragments

        for (f in fragments) {
            if (f is CleanableFragment) {
                val cleanableFragment = f as CleanableFragment?

                cleanableFragment?.cleanUpIfNecessary()
            }
        }

        // The count is read once, so the loop pops exactly that many entries even though each pop
        // shrinks the stack; with 3 entries, three pops empty it.
        val bstackCount = childFragmentManager.backStackEntryCount

        for (i in 0..<bstackCount) {
            childFragmentManager.popBackStackImmediate()
        }
    }

    fun showChildFragment(aNewFragment: CleanableFragment, aContainerId: Int, aTag: String) {
        if (DEBUG3) AppLogger.debug(TAG, "showChildFragment, aTag: $aTag")

        FragmentTransactionUtils.addFragment(
            childFragmentManager,
            aContainerId,
            aNewFragment,
            true,
            aTag,
        )
    }
}
