/*
 * Hosts a troubleshooter screen with up to six step slots. Each slot holds a fragment chosen from
 * the attachment type that the activity-scoped TroubleshooterViewModel publishes. Whenever the
 * list of attachment types changes, all slots are rebuilt in one transaction. The view model's
 * tag-to-index map is also refilled so the fragments can find their own state. Back presses and
 * the launch-state signal go to the view model or to finish(), and stopping the activity ends it.
 */
package com.garmin.android.apps.gecko.troubleshooter

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.external.RestartHelper
import app.trouble.TroubleshooterViewModel
import app.ui.binding.FragmentPagerBinding
import com.garmin.android.apps.app.service.PermissionType
import com.garmin.android.apps.app.trouble.TroubleshooterAttachment
import com.garmin.android.apps.gecko.main.GeckoApplication
import com.garmin.android.lib.base.system.AppLogger

/**
 * Activity that houses the troubleshooter flow
 */
class TroubleshooterActivity : AppCompatActivity() {

    private val viewModel by viewModels<TroubleshooterViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<FragmentPagerBinding>(this, R.layout.activity_troubleshooter)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // The view model observes this activity's lifecycle events.
        lifecycle.addObserver(viewModel)

        (application as? GeckoApplication)?.troubleshooterDelegate?.getLaunchState()?.observe(this) {
            // Any emission from the launch state closes this screen; LiveData also delivers a
            // value that is already set when observing starts.
            finish()
        }

        // backPressedCallback is declared below, but property initializers run during
        // construction, so it is set before onCreate runs.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    private val backPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Closing goes through the view model rather than the default back handling.
            viewModel.onCloseButtonPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.attachmentTypesLiveData.observe(this) {
            // A null layout is ignored, and the current slots stay in place.
            if (it != null) {
                @Suppress("UNCHECKED_CAST")
                showAttachments(it as List<TroubleshooterAttachment>)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping ends the flow, so it never resumes from the background; the check avoids
        // calling finish() again while it is already finishing.
        if (!this.isFinishing) {
            AppLogger.debug(TroubleshooterActivity::class.java.simpleName, "calling finish()")
            finish()
        }
    }

    fun restartApp(view: View) {
        // Only the restart button triggers an app restart
        if (view.id == R.id.action_restart_app) {
            RestartHelper(this).restartApp()
        }
    }

    private fun createFragmentFor(attachmentType: TroubleshooterAttachment): Fragment {
        // The when has no else branch, so a new TroubleshooterAttachment constant won't compile
        // until it is mapped here. All three input counts share InputFragment, which sizes its row
        // from the view state.
        return when (attachmentType) {
            TroubleshooterAttachment.STATICHEADERIMAGE -> StaticStepFragment.newInstance()
            TroubleshooterAttachment.DYNAMICHEADERIMAGE -> DynamicHeaderFragment.newInstance()
            TroubleshooterAttachment.TEXT -> ResultStepFragment.newInstance()
            TroubleshooterAttachment.ONEINPUT -> InputFragment()
            TroubleshooterAttachment.TWOINPUT -> InputFragment()
            TroubleshooterAttachment.THREEINPUT -> InputFragment()
            TroubleshooterAttachment.PROGRESS -> WifiStepFragment.newInstance()
            TroubleshooterAttachment.RESTARTAPP -> ProblemStepFragment.newInstance()
            TroubleshooterAttachment.BLUETOOTH -> BluetoothTroubleshooterFragment.newInstance()
            TroubleshooterAttachment.AUDIOOUTPUT -> AudioOutputFragment.create()
            TroubleshooterAttachment.TOGGLEWIFI -> WifiResetFragment.newInstance()
            TroubleshooterAttachment.WIFISETTING -> WifiSettingsFragment.newInstance()
            TroubleshooterAttachment.BLUETOOTHUNAUTHORIZED -> PermissionTroubleshooterFragment.newInstance(PermissionType.BLUETOOTH)
            TroubleshooterAttachment.WIFIPERMISSION -> PermissionTroubleshooterFragment.newInstance(PermissionType.WIFI)
        }
    }

    private fun addAttachmentFragment(
        fragmentTransaction: FragmentTransaction,
        layout: List<TroubleshooterAttachment>,
        attachmentIndex: Int,
        containerId: Int,
        fragmentTag: String
    ) {
        // Drops the fragment that the previous layout left in this slot before anything new is
        // added.
        supportFragmentManager.findFragmentByTag(fragmentTag)?.let {
            fragmentTransaction.remove(it)
        }
        if (layout.count() > attachmentIndex) {
            fragmentTransaction.add(containerId, createFragmentFor(layout[attachmentIndex]), fragmentTag)
        }
        // Recorded even when the slot stays empty; for example, a two-entry layout still maps
        // TroubleshooterAttachment2 through TroubleshooterAttachment5 to indices 2 through 5.
        viewModel.attachmentStates[fragmentTag] = attachmentIndex
    }

    private fun showAttachments(layout: List<TroubleshooterAttachment>) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Cleared first so the map holds only this layout's slots.
        viewModel.attachmentStates.clear()
        addAttachmentFragment(fragmentTransaction, layout, 0, R.id.step1, "TroubleshooterAttachment0")
        addAttachmentFragment(fragmentTransaction, layout, 1, R.id.step2, "TroubleshooterAttachment1")
        addAttachmentFragment(fragmentTransaction, layout, 2, R.id.step3, "TroubleshooterAttachment2")
        addAttachmentFragment(fragmentTransaction, layout, 3, R.id.step4, "TroubleshooterAttachment3")
        addAttachmentFragment(fragmentTransaction, layout, 4, R.id.step5, "TroubleshooterAttachment4")
        addAttachmentFragment(fragmentTransaction, layout, 5, R.id.step6, "TroubleshooterAttachment5")
        // Entries past the sixth are never shown, and all removals and additions are committed
        // together.
        fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left).commit()
    }
}
