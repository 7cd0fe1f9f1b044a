package com.garmin.android.apps.gecko.troubleshooter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import com.garmin.android.apps.app.vm.TroubleshooterOnboardingLaunchViewModelIntf
import com.garmin.android.apps.gecko.main.GeckoApplication
import app.ui.binding.ActivityOnboardingTroubleshooterBinding
import app.ui.style.ColorUtils
import app.trouble.DeviceListAdapter
import app.trouble.TroubleshooterOnboardingLaunchViewModel
import app.startup.NoTrailingDividerDecoration
import android.net.Uri
import com.garmin.android.apps.app.vm.TroubleshooterDeviceState

/**
 * Activity that lists the devices for the troubleshooter models passed in its launching intent
 * during onboarding.
 */
class OnboardingTroubleshooterActivity : AppCompatActivity() {

    /**
     * The view model for this activity; it is created in onCreate from the troubleshooter
     * models passed in the launching intent.
     */
    private lateinit var viewModel: TroubleshooterOnboardingLaunchViewModel

    /**
     * The view binding inflated for this screen's layout.
     */
    private lateinit var binding: ActivityOnboardingTroubleshooterBinding

    /**
     * Standard Android lifecycle override called when the activity is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Obtain the launching intent, which carries the list of troubleshooter models.
        val argumentIntent = intent

        // Extract the string-array list from the intent if there is one; a missing list is
        // replaced by an empty one below.
        val troubleshooterModels = if (null != argumentIntent) {
            // This key must match the one written by createIntent; any mismatch yields null and
            // the view model receives an empty list.
            argumentIntent.getStringArrayListExtra(
                "troubleshooter.MODELS"
            )
        } else {
            null
        }

        // Create the shared view model implementation for the requested models.
        val viewModelIntf =
            TroubleshooterOnboardingLaunchViewModelIntf.create(troubleshooterModels ?: ArrayList())

        // The view model is built directly rather than through a provider, so it is recreated with
        // the activity and depends on the intent extras for its state.
        viewModel = TroubleshooterOnboardingLaunchViewModel(viewModelIntf)

        // Load the list separator and tint it with the view model's separator color.
        val separator = AppCompatResources.getDrawable(applicationContext, R.drawable.recycler_view_separator)
        // A null drawable leaves the separator untinted, and the decoration then receives null.
        separator?.setTint(ColorUtils.toArgb(viewModel.getSeparatorColor()))

        // Now inflate our view binding from the layout, and bind the view model and owner before we
        // set this as the layout for the content view.
        binding = ActivityOnboardingTroubleshooterBinding.inflate(layoutInflater).apply {
            setViewModel(this@OnboardingTroubleshooterActivity.viewModel)
            lifecycleOwner = this@OnboardingTroubleshooterActivity
        }

        // Add dividing lines to the recycler view, drawn with the tinted separator.
        val context = binding.recyclerView.context
        val dividingLines =
            NoTrailingDividerDecoration(context, DividerItemDecoration.VERTICAL, separator)

        // The decoration is added before the adapter is set, so the first layout already draws the
        // dividers.
        binding.recyclerView.addItemDecoration(dividingLines)

        // Now set this as the content view of the activity.
        setContentView(
            binding.root
        )

        // Finish this activity whenever the application's troubleshooter signals its launch event.
        (application as? GeckoApplication)?.troubleshooterDelegate?.let { delegate ->
            delegate.getLaunchState()?.observe(this) {
                // Any emission of the delegate's launch state closes this screen regardless of the
                // emitted value; if the application is not a GeckoApplication or has no delegate,
                // the screen stays open.
                finish()
            }
        }

        // Now configure the recycler view with an adapter for the list of devices; selecting
        // a device is forwarded to the view model.
        @Suppress("UNCHECKED_CAST")
        val currentList = viewModel.deviceListLiveData.value as ArrayList<TroubleshooterDeviceState>? ?: ArrayList()
        val deviceAdapter = DeviceListAdapter(
            currentList,
            viewModel::onDeviceSelected
        )
        binding.recyclerView.adapter = deviceAdapter

        // Now update the device adapter's backing items (already set above in its construction)
        // in response to a change in the livedata list of devices.
        viewModel.deviceListLiveData.observe(
            this
        ) { deviceItems ->
            @Suppress("UNCHECKED_CAST")
            deviceAdapter.setDevices(deviceItems as ArrayList<TroubleshooterDeviceState>? ?: ArrayList())
        }

        // Open URLs requested by the view model with an ACTION_VIEW intent.
        viewModel.urlEvent.observe(
            this
        ) { launchUrl ->
            val view = Intent(
                Intent.ACTION_VIEW,
                launchUrl as Uri
            )
            // The URL is handed to whatever app resolves ACTION_VIEW; no handler check is made
            // before starting it.
            startActivity(view)
        }

        // Register the back-press callback with the system dispatcher, routing system back
        // presses to the view model.
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /**
     * Called when a menu item is selected; the home item of the action bar acts as the close button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The user has chosen the close icon.
                viewModel.invokeCloseCommand()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The system back-press callback to register with the host Android OnBackPressedDispatcher.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        // This property is initialized during construction but only invoked after onCreate, so
        // viewModel is always assigned by the time it runs.
        override fun handleOnBackPressed() {
            viewModel.onCloseButtonPressed()
        }
    }

    /**
     * The colour is reapplied on every resume, not only once in onCreate; binding and viewModel
     * are set in onCreate, which always precedes onResume.
     */
    override fun onResume() {
        // Apply the view model-provided scrollbar color to the recycler view.
        val scrollbarColor = viewModel.getScrollbarColor()
        binding.recyclerView.setAndroidScrollbarColor(
            ColorUtils.toArgb(scrollbarColor)
        )

        super.onResume()
    }

    companion object IntentFactory {
        /**
         * Creates an intent that launches this activity for the given troubleshooter models.
         */
        fun createIntent(
            aContext: Context,
            aModels: ArrayList<String>
        ): Intent {
            // The list is stored under the same key that onCreate reads; passing an empty list
            // gives an empty device list.
            return Intent(aContext, OnboardingTroubleshooterActivity::class.java).putStringArrayListExtra(
                "troubleshooter.MODELS",
                aModels
            )
        }
    }
}
