package com.garmin.android.apps.gecko.troubleshooter

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ListToolbarBinding
import app.trouble.DeviceListAdapter
import app.trouble.TroubleshooterConnectionLaunchViewModel
import app.startup.DrawableUtilsKt
import com.garmin.android.apps.app.vm.TroubleshooterDeviceState
import com.garmin.android.lib.userinterface.IconButton

/**
 * Activity that lists the devices for which a connection troubleshooter can be started.
 */
class ConnectionTroubleshooterActivity : AppCompatActivity() {

    /**
     * The activity-scoped view model backing this screen.
     */
    private val viewModel: TroubleshooterConnectionLaunchViewModel by viewModels()

    /**
     * The system back-press callback to register with the host Android OnBackPressedDispatcher.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        // Back presses never finish the activity directly; the view model decides what closing
        // means, since this callback is always enabled and swallows the default behaviour.
        override fun handleOnBackPressed() {
            viewModel.onCloseButtonPressed()
        }
    }

    /**
     * The view binding inflated for this screen's layout.
     */
    private lateinit var binding: ListToolbarBinding

    /**
     * Standard Android lifecycle override called when the activity is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Create our data binding using the activity's layout inflater.
        binding = ListToolbarBinding.inflate(layoutInflater).apply {
            // Bind the activity's view model and use this activity as the lifecycle owner.
            setViewModel(this@ConnectionTroubleshooterActivity.viewModel)
            lifecycleOwner = this@ConnectionTroubleshooterActivity
        }

        // Now set this as the content view of the activity.
        setContentView(
            binding.root
        )

        // Use the layout's toolbar as the support action bar; its home item is handled in
        // onOptionsItemSelected.
        setSupportActionBar(binding.toolbar)

        // Observe the close button and apply its visibility and icon to the action bar.
        viewModel.closeButtonLiveData.observe(this) { iconButton: Any? ->
            iconButton as IconButton?
            if (null != iconButton) {
                val actionBar = supportActionBar

                // The observer may fire before or without a support action bar, so a missing one
                // is skipped rather than treated as an error.
                if (null != actionBar) {
                    // Show the close button as the home-as-up indicator; its drawable is
                    // resolved from the platform-independent resource name of the IconButton.
                    actionBar.apply {
                        // The action bar is apply's receiver here, so this setTitle call goes to it; the
                        // calls below then set the indicator visibility and drawable from the
                        // latest emitted button.
                        setTitle(null)
                        setDisplayHomeAsUpEnabled(iconButton.isVisible)
                        setHomeAsUpIndicator(
                            DrawableUtilsKt.getDrawableByName(
                                this@ConnectionTroubleshooterActivity,
                                iconButton.resource
                            )
                        )
                    }
                }
            }
        }

        // Now configure the recycler view with an adapter for the list of devices; selecting
        // a device is forwarded to the view model.
        @Suppress("UNCHECKED_CAST")
        val currentList = viewModel.deviceListLiveData.value as ArrayList<TroubleshooterDeviceState>? ?: ArrayList()
        // The adapter is seeded with whatever list the view model already holds, or an empty one,
        // so the screen renders before the first observer callback.
        val deviceAdapter = DeviceListAdapter(
            currentList,
            viewModel::onDeviceSelected
        )
        // The adapter must be attached before the observer below so that later list updates reach
        // the instance the recycler view is showing.
        binding.deviceList.adapter = deviceAdapter

        // Now update the device adapter's backing items (already set above in its construction)
        // in response to a change in the livedata list of devices.
        viewModel.deviceListLiveData.observe(
            this
        ) { deviceItems ->
            @Suppress("UNCHECKED_CAST")
            deviceAdapter.setDevices(deviceItems as ArrayList<TroubleshooterDeviceState>? ?: ArrayList())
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
            // Home is handled here because setSupportActionBar routes the toolbar's up button to
            // this id; returning true stops further handling.
            android.R.id.home -> {
                // The user has chosen the close icon.
                viewModel.invokeCloseCommand()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
