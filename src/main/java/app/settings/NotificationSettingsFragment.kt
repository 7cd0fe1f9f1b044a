/*
 * Shows the notification settings screen as a Compose view driven by NotificationSettingsScreen,
 * which also observes this fragment's lifecycle. The view model's events go back, open the
 * system's per-app notification settings for this package, or request the notification permission
 * through a FragmentPermissionRequester. Any permission result, whatever it holds, makes the view
 * model dismiss.
 */
package app.settings

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.external.PermissionRequester
import app.external.FragmentPermissionRequester
import app.onboarding.AndroidPermissionsChecker
import app.onboarding.BackPressHandler2
import com.garmin.android.apps.app.service.PermissionType
import com.garmin.android.apps.gecko.main.GeckoApplication

class NotificationSettingsFragment : Fragment(), BackPressHandler2 {
    companion object {
        fun create(): NotificationSettingsFragment =
            NotificationSettingsFragment()
    }

    private lateinit var mPermissionsRequester: PermissionRequester
    private lateinit var mPermissionsChecker: AndroidPermissionsChecker
    private val viewModel: NotificationSettingsScreen by viewModels()

    /**
     * popBackStack only schedules the pop on the child fragment manager, and the method returns
     * false whether or not anything was popped.
     */
    override fun canGoBack(): Boolean {
        childFragmentManager.popBackStack()
        val backedOut =  false
        return backedOut
    }

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        // Ties the view model to the fragment's own lifecycle, while the event observers below use
        // viewLifecycleOwner and stop with the view.
        lifecycle.addObserver(viewModel)
        mPermissionsChecker = (requireActivity().application as GeckoApplication).androidPermissionsChecker

        // Rebuilt on every onCreateView; its callback discards the result and only calls
        // onPermissionsResult, and the last argument is null.
        mPermissionsRequester = FragmentPermissionRequester(
            this,
            mPermissionsChecker,
            { result -> onPermissionsResult(result) },
            null
        )
        
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            goBack()
        }

        viewModel.goToAppNotifSettingsEvent.observe(viewLifecycleOwner) {
            this.openAppNotificationSettings()
        }

        viewModel.requestPermissionEvent.observe(viewLifecycleOwner) {
            requestNotificationPermission()
        }
        
        return ComposeView(requireContext()).apply {
            // Clickable and focusable so touches on this root are taken here rather than passing
            // to views beneath it.
            isClickable = true
            isFocusable = true
            setContent {
                NotificationSettingsCompose(viewModel)
            }
        }
    }

    private fun onPermissionsResult(result: Any?) {
        viewModel.dismiss()
    }

    private fun goBack() {
        activity?.let {
            it.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun openAppNotificationSettings() {
        // ACTION_APP_NOTIFICATION_SETTINGS reads the target app from EXTRA_APP_PACKAGE, set here
        // to this activity's own package name.
        Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, requireActivity().packageName)
        }.let { startActivity(it) }
    }

    private fun requestNotificationPermission() {
        mPermissionsRequester.requestPermission(PermissionType.NOTIFICATIONS)
    }
}
