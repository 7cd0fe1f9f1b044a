/*
 * Shares the navigation plumbing for the wifi setup screens, with each subclass supplying its own
 * WifiConnectionsScreen view model. The fragment registers itself as the view model's listener and
 * activates it only while resumed, undoing both in onPause. Releasing the view model is deferred:
 * onFinished or backOutOfWifiConnections set cleanupPending, and a later onCleanUp calls cleanUp
 * only if that flag is set. The protected helpers use the activity's supportFragmentManager to
 * push, replace or pop to a tagged screen, or to show and dismiss the add-network dialog, and they
 * log and stop when no activity is attached.
 */
package app.onboarding

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.external.BaseCleanupFragment
import com.garmin.android.lib.base.FragmentTransactionUtils
import com.garmin.android.lib.base.system.AppLogger

/**
 * Base fragment which manages the Wifi Connections fragments
 */
abstract class BaseWifiFragment :
    BaseCleanupFragment(),
    WifiConnectionsScreen.NavigationListener,
    BackPressHandler, BackPressHandler2 {

    companion object {
        private val TAG = BaseWifiFragment::class.java.simpleName

        /**
         * Back-stack name that backOutOfWifiConnections pops inclusively, so every entry from the
         * one added under this name upward is removed.
         */
        val SCREEN_NAME = "WIFINETWORKSETUP"
    }

    abstract val viewModel: WifiConnectionsScreen

    private var cleanupPending = false

    override fun canGoBack() : Boolean{
        // The view model decides whether the system back press may proceed, and its answer is
        // returned unchanged.
        return viewModel.onSystemBackPressed()
    }

    override fun onFinished() {
        // Only records the finish; the view model is released later in onCleanUp.
        cleanupPending = true
    }

    override fun onPause() {
        // Deactivates before dropping the listener, reversing the order used in onResume.
        viewModel.deactivate()
        viewModel.setListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            // The listener is attached before activate so events raised during activation can
            // reach this fragment.
            setListener(this@BaseWifiFragment)
            activate()
        }
    }

    override fun onCleanUp() {
        // Without a prior onFinished or back-out, cleanup leaves the view model untouched.
        if (cleanupPending)
            viewModel.cleanUp()
    }

      /*
    * UI related util methods
    * */

    protected fun showAddNetworkFragment() {
        // Shown under the "add_network_frag" tag, which finishAddNetwork looks up to dismiss it;
        // with no activity the dialog is simply not shown.
        val fragment = SecurityOptionsDialog.create()
        val manager = activity?.supportFragmentManager
        manager?.let {
            fragment.show(it, "add_network_frag")
        }
    }

    protected fun popToFragment(tag: String): Boolean {
        val manager = activity?.supportFragmentManager

        if (manager == null) {
            AppLogger.error(TAG, "No supportFragmentManager, cannot pop to fragment")
            return false
        }

        // Flag 0 pops only the entries above the tagged one, leaving it on top; returns false when
        // nothing matched or no manager exists.
        return manager.popBackStackImmediate(
            tag,
            0
        )
    }
     protected fun replaceWithFragment(fragment: BaseCleanupFragment, tag: String) {

        val manager: FragmentManager? = activity?.supportFragmentManager

        if (manager == null) {
            AppLogger.error(TAG, "No supportFragmentManager, cannot replace with previous fragment")
            return
        }

        // Passes false where proceedToFragment passes true, using the reverse animation for
        // returning to an earlier screen.
        FragmentTransactionUtils.addFragmentWithReverseRtlAnimation(manager, R.id.wrapper, fragment, false, tag)
    }

    /**
     * Back out of wifi connections flow
     */
    protected fun backOutOfWifiConnections() {
        val manager: FragmentManager? = activity?.supportFragmentManager

        if (manager == null) {
            AppLogger.error(TAG, "No supportFragmentManager, cannot back out of wifi connection screens")
            return
        }
        // Set before popping so that the cleanup of the popped fragments also releases the view
        // model.
        cleanupPending  = true
        manager.popBackStackImmediate(
            SCREEN_NAME,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    protected fun finishAddNetwork() {
        ( activity?.supportFragmentManager?.findFragmentByTag("add_network_frag") as? DialogFragment)?.let {
            it.dismiss()
        }
    }

    protected fun proceedToFragment(fragment: BaseCleanupFragment, tag: String) {
        val manager: FragmentManager? = activity?.supportFragmentManager

        if (manager == null) {
            AppLogger.error(TAG, "No supportFragmentManager, cannot proceed to fragment")
            return
        }

        FragmentTransactionUtils.addFragmentWithRtlAnimation(
            manager,
            R.id.wrapper,
            fragment,
            true, tag
        )
    }
}
