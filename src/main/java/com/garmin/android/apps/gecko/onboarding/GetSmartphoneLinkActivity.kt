/*
 * Shows a screen, bound to a SmartphoneLinkViewModel, for a device whose name arrives in the
 * launching intent, and reports an analytics event each time it is created. onCreate builds the
 * view model, binds it to the layout and then subscribes to its two events. A navigation event
 * opens the fixed store page and closes this screen, while a dismiss event goes back.
 */
package com.garmin.android.apps.gecko.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.onboarding.SmartphoneLinkViewModel
import app.ui.binding.ActivityGetSmartphoneLinkBinding
import com.garmin.android.apps.app.spkvm.GetSmartphoneLinkViewModelIntf
import com.garmin.android.apps.gecko.R
import com.garmin.android.lib.analytics.Attribute
import com.garmin.android.lib.analytics.Event
import com.garmin.android.lib.analytics.FirebaseAnalyticsClient
import java.util.ArrayList

class GetSmartphoneLinkActivity : AppCompatActivity() {

    companion object {
        private val playStoreUri: Uri = Uri.parse("https://play.google.com/store/apps/details?id=com.garmin.android.apps.phonelink")
    }

    private lateinit var mViewModel: SmartphoneLinkViewModel

    private fun observeStoreRequests() {
        mViewModel.navigationEvent.observe(this) { openPlayStore(it) }
    }

    private fun openPlayStore(event: Any?) {
        val intent = Intent(Intent.ACTION_VIEW, playStoreUri)
        startActivity(intent)
        // Finishing right after starting the store activity means this screen does not stay on the
        // stack behind it.
        finish()
    }

    private fun observeBackRequests() {
        mViewModel.dismissEvent.observe(this) { navigateBack(it) }
    }

    private fun navigateBack(event: Any?) {
        // Going through the back dispatcher lets any registered back callbacks run before the
        // default handling.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalyticsClient.getInstance().reportEvent(Event("discovered_legacy_spl_device", ArrayList<Attribute>()))
        val foundDeviceName = intent.getStringExtra("EXTRA_FOUND_DEVICE")
        // Without this extra, no view model is created and no layout is set, so the observers are
        // never registered.
        if (foundDeviceName != null) {
            // The singleton must be non-null, or the !! throws. mViewModel is lateinit, so it has
            // to be assigned here before the observe calls below read it.
            mViewModel = SmartphoneLinkViewModel(foundDeviceName,GetSmartphoneLinkViewModelIntf.getSingleton()!!)
            val binding = DataBindingUtil.setContentView<ActivityGetSmartphoneLinkBinding>(this,R.layout.activity_get_smartphone_link)
            binding.setButtonModel(mViewModel)
            binding.setLifecycleOwner(this)
            observeBackRequests()
            observeStoreRequests()
        }
    }
}
