/*
 * Walks the user through granting and switching on the location, Bluetooth and Wi-Fi access that
 * the launching intent's boolean extras ask for, and returns a result once they are in place. A
 * single stage field drives a chain of stages. setStage stores a stage and runs it. Stages that
 * need nothing from the user pass straight to the next one. A stage that needs user action (a
 * permission request, a dialog or a settings screen) stops the chain, and the stage stays where it
 * is. From there, three things move the flow on: activity-result callbacks, the Bluetooth state
 * broadcast receiver, or another Continue press. onStart and onResume skip the flow and finish at
 * once when allRequirementsMet already holds. Every exit goes through finishSuccess or
 * finishDenied, and both return the device type extra.
 */
package com.garmin.android.apps.gecko.onboarding

import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.garmin.android.apps.gecko.R
import com.garmin.android.apps.app.spkvm.EnableSystemAccessViewModelIntf
import com.garmin.android.lib.base.string.Resource
import com.garmin.android.lib.network.WifiUtils
import com.garmin.android.lib.base.ApplicationContext
import com.garmin.android.lib.base.system.AppLogger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import app.bindingadapters.ViewBinder
import app.connectivity.ConnectivityHelper
import app.ui.binding.PlaceDetailBinding
import app.permissions.PermissionRequester

class EnableSystemAccessActivity : AppCompatActivity() {
  private lateinit var mBinding: PlaceDetailBinding

  /**
   * Both location launchers report to handleLocationResult: this one for the Play services
   * resolution dialog, the next one for the system location settings screen.
   */
  private val resolutionLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { handleLocationResult(it) }
  private val locationSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleLocationResult(it) }

  /**
   * Only issues permission requests. Their outcome is picked up later, by the onResume re-check or
   * by a Continue press re-running the current stage.
   */
  private val permissionRequester = PermissionRequester(this)

  /**
   * Holds only the "enabling Bluetooth" loading dialog, so the receiver, a denial or onDestroy can
   * dismiss it.
   */
  private var dialog: AlertDialog? = null

  /**
   * Declared in the order the flow moves through: location, then Bluetooth, then Wi-Fi.
   */
  private enum class EnableStage {
    INITIAL,
    CHECK_IF_LOCATION_NEEDED,
    ENABLE_LOCATION_SERVICE,
    ACQUIRING_LOCATION_PERMISSION,
    CHECK_IF_BLUETOOTH_NEEDED,
    ACQUIRING_BLUETOOTH_PERMISSION,
    ENABLE_BLUETOOTH,
    CHECK_IF_WIFI_NEEDED,
    ACQUIRING_WIFI_PERMISSION,
    ENABLE_WIFI
  }

  /**
   * INITIAL means no flow is running, so Continue starts again from the location check. Any other
   * value is the stage a Continue press re-runs.
   */
  private var stage: EnableStage = EnableStage.INITIAL

  /**
   * Not tied to any stage: whenever the helper reports a Bluetooth state change, the loading
   * dialog is dropped and the flow jumps to the Wi-Fi check.
   */
  private val stateReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      if (ConnectivityHelper.isBluetoothStateChanged(this@EnableSystemAccessActivity)) {
        dismissDialog()
        setStage(EnableStage.CHECK_IF_WIFI_NEEDED)
      }
    }
  }

  /**
   * Defaults to true when the extra is missing, unlike the location and Bluetooth flags, which
   * default to false.
   */
  private val wifiNeeded: Boolean by lazy {
    intent.getBooleanExtra(INTENT_ARG_WIFI_ENABLED, true)
  }

  private val handleBackButton: Boolean by lazy {
    intent.getBooleanExtra(INTENT_ARG_HANDLE_BACK_BUTTON, true)
  }

  private val locationNeeded: Boolean by lazy {
    intent.getBooleanExtra(INTENT_ARG_LOCATION_NEEDED, false)
  }

  private val bluetoothNeeded: Boolean by lazy {
    intent.getBooleanExtra(INTENT_ARG_BLUETOOTH_NEEDED, false)
  }

  private val onboarding: Boolean by lazy {
    intent.getBooleanExtra(INTENT_ARG_ON_BOARDING, false)
  }

  /**
   * buildIntent stores a null name when none is given, and getStringExtra then returns null, so
   * the "Speak" fallback applies.
   */
  private val deviceName: String by lazy {
    intent.getStringExtra(INTENT_ARG_DEVICE_NAME) ?: "Speak"
  }

  private val deviceType: String by lazy {
    intent.getStringExtra(INTENT_ARG_DEVICE_TYPE) ?: ""
  }

  /**
   * With handleBackButton set, the callback returns a cancel result and disables itself before
   * re-dispatching. That lets the dispatcher fall through to the default back handling, which
   * finishes the activity, instead of calling this callback again. Without it, the task only moves
   * to the background and the activity stays alive.
   */
  private val backPressCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      if (handleBackButton) {
        setResult(Activity.RESULT_CANCELED)
        this.isEnabled = false
        onBackPressedDispatcher.onBackPressed()
      } else {
        moveTaskToBack(true)
      }
    }
  }

  /**
   * Registered when the activity is constructed, as the activity-result API requires registration
   * before the activity is started.
   */
  private val bluetoothEnableLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleBluetoothEnableResult(it) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_enable_system_access)
    mBinding.lifecycleOwner = this
    mBinding.backButton.setOnClickListener(::onBackPressedClick)
    onBackPressedDispatcher.addCallback(this, backPressCallback)
    mBinding.actionButton.setOnClickListener(::onContinueButtonClick)
  }

  override fun onDestroy() {
    dismissDialog()
    super.onDestroy()
  }

  /**
   * Catches the case where the user granted access while away, such as in the settings app or a
   * permission dialog, and closes the activity without another Continue press.
   */
  override fun onResume() {
    super.onResume()
    if (allRequirementsMet()) {
      finishSuccess()
    }
  }

  /**
   * The view state is bound again on every start. On Android 12 (S) and later, the flow starts
   * right away at the Bluetooth check and skips location. On older versions it waits for Continue.
   */
  override fun onStart() {
    super.onStart()
    bindViewState()

    if (allRequirementsMet()) {
      finishSuccess()
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        setStage(EnableStage.CHECK_IF_BLUETOOTH_NEEDED)
      }

      try {
        val intentFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)

        // Registered only when requirements are still open. onStop therefore tolerates
        // unregistering a receiver that was never registered.
        registerReceiver(stateReceiver, intentFilter)
      } catch (e: IllegalArgumentException) {
        // Ignore registration failure
      }
    }
  }

  override fun onStop() {
    try {
      unregisterReceiver(stateReceiver)
    } catch (e: IllegalArgumentException) {
      // Receiver was not registered
    }

    super.onStop()
  }

  /**
   * Onboarding mode shows a page built around the device name; otherwise a location-services page
   * is shown.
   */
  private fun bindViewState() {
    val pageViewState = if (onboarding) {
      EnableSystemAccessViewModelIntf.createOnboardingViewState(deviceName)
    } else {
      EnableSystemAccessViewModelIntf.createLocationServicesViewState()
    }

    pageViewState.apply {
      ViewBinder.bindViewPlain(mBinding.divider, navBar)
      ViewBinder.bindImageButton(mBinding.backButton, androidBackButton)
      ViewBinder.bindLabel(mBinding.captionText, androidPageTitle)
      ViewBinder.bindViewPlain(mBinding.iconImage, iconBackground)
      ViewBinder.bindImage(mBinding.iconImage, icon)
      ViewBinder.bindViewPlain(mBinding.rootLayout, pageBackground)
      ViewBinder.bindLabel(mBinding.subtitleText, headerText)
      ViewBinder.bindLabel(mBinding.titleText, descriptionText)
      ViewBinder.bindTextButton(mBinding.actionButton, continueButton)
    }
  }

  /**
   * A requirement that is not needed always passes. For example, with bluetoothNeeded true,
   * permission granted but the adapter off, isBluetoothOk is false and the whole check fails. The
   * Wi-Fi part checks hardware support and permission only, not whether Wi-Fi is switched on.
   */
  private fun allRequirementsMet(): Boolean {
    val isLocationOk = !locationNeeded ||
            (WifiUtils.isLocationEnabled() && PermissionRequester.isLocationGranted(this))

    val isBluetoothOk = !bluetoothNeeded ||
            (PermissionRequester.isBluetoothGranted(this) && isBluetoothEnabled())

    val isWifiOk = !wifiNeeded ||
            (ConnectivityHelper.isWifiSupported() && PermissionRequester.isWifiGranted(this))

    return isLocationOk && isBluetoothOk && isWifiOk
  }

  /**
   * Recursion through runStage is bounded, because each automatic hop moves only forward through
   * the stages.
   */
  private fun setStage(aEnableStage: EnableStage) {
    stage = aEnableStage

    runStage()
  }

  /**
   * Every branch either hands off to the next stage, waits for user action, or finishes the
   * activity.
   */
  private fun runStage() {
    when (stage) {
      EnableStage.INITIAL -> {
        // Do nothing
      }

      EnableStage.CHECK_IF_LOCATION_NEEDED -> {
        setStage(
          if (locationNeeded) {
            EnableStage.ENABLE_LOCATION_SERVICE
          } else {
            EnableStage.CHECK_IF_BLUETOOTH_NEEDED
          },
        )
      }

      EnableStage.ENABLE_LOCATION_SERVICE -> {
        if (WifiUtils.isLocationEnabled()) {
          setStage(EnableStage.ACQUIRING_LOCATION_PERMISSION)
        } else {
          if (isPlayServicesAvailable()) {
            checkLocationSettings()
          } else {
            showLocationServicesDialog()
          }
        }
      }

      EnableStage.ACQUIRING_LOCATION_PERMISSION -> {
        if (!PermissionRequester.isLocationGranted(this)) {
          permissionRequester.requestLocation()
        } else {
          setStage(EnableStage.CHECK_IF_BLUETOOTH_NEEDED)
        }
      }

      EnableStage.CHECK_IF_BLUETOOTH_NEEDED -> {
        setStage(
          if (bluetoothNeeded) {
            EnableStage.ACQUIRING_BLUETOOTH_PERMISSION
          } else {
            EnableStage.CHECK_IF_WIFI_NEEDED
          },
        )
      }

      EnableStage.ACQUIRING_BLUETOOTH_PERMISSION -> {
        if (!PermissionRequester.isBluetoothGranted(this)) {
          permissionRequester.requestBluetooth()
        } else {
          setStage(EnableStage.ENABLE_BLUETOOTH)
        }
      }

      EnableStage.ENABLE_BLUETOOTH -> {
        if (!isBluetoothEnabled()) {
          showBluetoothDisabledDialog()
        } else {
          setStage(EnableStage.CHECK_IF_WIFI_NEEDED)
        }
      }

      EnableStage.CHECK_IF_WIFI_NEEDED -> {
        if (wifiNeeded) {
          setStage(EnableStage.ACQUIRING_WIFI_PERMISSION)
        } else {
          // The stage is reset before finishing, so a late Continue press would start a fresh flow
          // rather than repeat this check.
          setStage(EnableStage.INITIAL)
          finishSuccess()
        }
      }

      EnableStage.ACQUIRING_WIFI_PERMISSION -> {
        if (!PermissionRequester.isWifiGranted(this)) {
          permissionRequester.requestWifi()
        } else {
          setStage(EnableStage.ENABLE_WIFI)
        }
      }

      // Reaching this stage finishes as success without any further Wi-Fi check.
      EnableStage.ENABLE_WIFI -> finishOnboarding()
    }
  }

  private fun isPlayServicesAvailable(): Boolean {
    return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) ==
      ConnectionResult.SUCCESS
  }

  /**
   * Bluetooth counts as disabled on a device with no adapter, so a required Bluetooth on such
   * hardware always leads to the disabled dialog.
   */
  private fun isBluetoothEnabled(): Boolean {
    val bluetoothManager = ApplicationContext.getContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    val adapter = bluetoothManager.adapter ?: return false

    return adapter.isEnabled
  }

  /**
   * Requires both a RESULT_OK code and location now actually on. Any other outcome ends the
   * activity as denied.
   */
  private fun handleLocationResult(result: ActivityResult) {
    if (result.resultCode == RESULT_OK && WifiUtils.isLocationEnabled()) {
      setStage(EnableStage.ACQUIRING_LOCATION_PERMISSION)
    } else {
      AppLogger.debug(TAG, "Location service was not turned on.")

      finishDenied()
    }
  }

  /**
   * On success this only logs; moving to the next stage is driven by the ACTION_STATE_CHANGED
   * receiver. A declined request dismisses the loading dialog and finishes the activity as denied.
   */
  private fun handleBluetoothEnableResult(result: ActivityResult) {
    if (result.resultCode == RESULT_OK) {
      AppLogger.debug(TAG, "EnableBluetooth complete - Activity.RESULT_OK")
    } else {
      dismissDialog()
      finishDenied()
    }
  }

  /**
   * Fallback when Play services is missing. It cannot be cancelled, so only its two buttons close
   * it.
   */
  private fun showLocationServicesDialog() {
    AlertDialog.Builder(this)
      .setMessage(getString(R.string.location_services_message))
      .setPositiveButton(getString(R.string.location_services_settings)) { dialogInterface, i ->
        onLocationSettingsClick(dialogInterface, i)
      }
      .setNegativeButton(getString(R.string.common_cancel)) { dialogInterface, i ->
        onLocationCancelClick(dialogInterface, i)
      }
      .setCancelable(false)
      .show()
  }

  /**
   * Strings are looked up by resource key through Resource, not by R.string ids.
   */
  private fun showBluetoothDisabledDialog() {
    val context = ApplicationContext.getContext().applicationContext
    AlertDialog.Builder(this)
      .setTitle(
        Resource.getStringResource(context, "Common_bluetooth_disabled"),
      )
      .setMessage(
        Resource.getStringResource(context, "Common_bluetooth_required"),
      )
      .setPositiveButton(
        Resource.getStringResource(context, "Common_enable"),
      ) { dialogInterface, i ->
        onBluetoothEnableClick(dialogInterface, i)
      }
      .setNegativeButton(
        Resource.getStringResource(context, "Common_close"),
      ) { dialogInterface, i ->
        onBluetoothCancelClick(dialogInterface, i)
      }
      .setCancelable(false)
      .show()
  }

  /**
   * Stays up, also not cancellable, until the Bluetooth broadcast, a declined enable request or
   * onDestroy dismisses it.
   */
  private fun showEnablingBluetoothDialog() {
    val context = ApplicationContext.getContext().applicationContext
    val view = layoutInflater.inflate(R.layout.dialog_loading, null)

    view.findViewById<TextView>(R.id.dialog_title)?.text =
      Resource.getStringResource(context, "Common_bluetooth_disabled")

    view.findViewById<TextView>(R.id.dialog_loading_desc)?.text =
      Resource.getStringResource(context, "Common_enabling_bluetooth")

    dialog = AlertDialog.Builder(this).setView(view).setCancelable(false).show()
  }

  /**
   * Clearing the field makes repeated calls harmless no-ops.
   */
  private fun dismissDialog() {
    dialog?.dismiss()
    dialog = null
  }

  /**
   * Asks Play services whether a high-accuracy request at a 5000 ms interval can be met. The
   * activity-scoped listeners are dropped when the activity stops.
   */
  private fun checkLocationSettings() {
    val locationRequest =
      LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(5000)

    val builder =
      LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

    val settingsClient = LocationServices.getSettingsClient(this)

    settingsClient.checkLocationSettings(builder.build())
      .addOnSuccessListener(this) {
        setStage(EnableStage.ACQUIRING_LOCATION_PERMISSION)
      }
      .addOnFailureListener(this) {
        handleLocationSettingsFailure(it)
      }
  }

  /**
   * A resolvable failure shows the system dialog, whose result reaches handleLocationResult. When
   * settings cannot be changed, the flow moves on to the permission anyway. Any other status does
   * nothing and leaves the stage at ENABLE_LOCATION_SERVICE for Continue to retry.
   */
  private fun handleLocationSettingsFailure(exception: Exception) {
    val statusCode = (exception as ApiException).statusCode
    if (statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
      try {
        val rae = exception as ResolvableApiException

        val intentSenderRequest = IntentSenderRequest.Builder(rae.resolution).build()

        resolutionLauncher.launch(intentSenderRequest)
      } catch (sie: IntentSender.SendIntentException) {
        //  There was an error showing the settings request.
      }
    } else {
      if (statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
        setStage(EnableStage.ACQUIRING_LOCATION_PERMISSION)
      }
    }
  }

  /**
   * The toolbar back button shares the system back logic.
   */
  private fun onBackPressedClick(view: View) {
    backPressCallback.handleOnBackPressed()
  }

  /**
   * The first press starts the flow at the location check. Later presses re-run the stalled stage,
   * for example re-checking a permission after the user answered its request.
   */
  private fun onContinueButtonClick(view: View) {
    if (stage == EnableStage.INITIAL) {
      setStage(EnableStage.CHECK_IF_LOCATION_NEEDED)
    } else {
      runStage()
    }
  }

  /**
   * The loading dialog is shown after the system enable request is launched. It bridges the gap
   * until the state broadcast arrives.
   */
  private fun onBluetoothEnableClick(dialogInterface: DialogInterface, i: Int) {
    bluetoothEnableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    dialogInterface.dismiss()

    showEnablingBluetoothDialog()
  }

  /**
   * finish() does not destroy the activity at once, so the dismiss after it still runs.
   */
  private fun onBluetoothCancelClick(dialogInterface: DialogInterface, i: Int) {
    finishDenied()

    dialogInterface.dismiss()
  }

  private fun onLocationSettingsClick(dialogInterface: DialogInterface, i: Int) {
    dialogInterface.dismiss()

    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    locationSettingsLauncher.launch(intent)
  }

  private fun onLocationCancelClick(dialogInterface: DialogInterface, i: Int) {
    finishDenied()

    dialogInterface.dismiss()
  }

  private fun finishOnboarding() {
    finishSuccess()
  }

  /**
   * The device type is echoed back so the caller can tell which device's request was refused.
   */
  private fun finishDenied() {
    val data = Intent().apply {
      putExtra(INTENT_ARG_DEVICE_TYPE, deviceType)
    }

    setResult(Activity.RESULT_CANCELED, data)
    finish()
  }

  /**
   * Success uses the custom result code 2 rather than RESULT_OK, so callers must compare against
   * 2.
   */
  private fun finishSuccess() {
    val data = Intent().apply {
      putExtra(INTENT_ARG_DEVICE_TYPE, deviceType)
    }
    
    setResult(2, data)
    finish()
  }

  companion object {
    // Falls back to the enclosing class name when the companion itself would be reported
    private val TAG: String = this::class.simpleName.let {
      if (it == "Companion" || it == null) Companion::class.java.enclosingClass.simpleName else it
    }

    private const val INTENT_ARG_ON_BOARDING = "on_boarding"
    private const val INTENT_ARG_BLUETOOTH_NEEDED = "bluetooth_needed"
    private const val INTENT_ARG_LOCATION_NEEDED = "location_needed"
    private const val INTENT_ARG_WIFI_ENABLED = "wifi_enabled"
    private const val INTENT_ARG_HANDLE_BACK_BUTTON = "handle_back_button"
    private const val INTENT_ARG_DEVICE_NAME = "device_name"
    private const val INTENT_ARG_DEVICE_TYPE = "device_type"

    /**
     * Null deviceName or deviceType values are stored as null extras, which makes the activity
     * fall back to "Speak" and an empty string.
     */
    @JvmStatic
    fun buildIntent(
      aActivity: Context,
      onboarding: Boolean,
      bluetoothNeeded: Boolean,
      wifiNeeded: Boolean,
      locationNeeded: Boolean,
      handleBackButton: Boolean = true,
      deviceName: String? = null,
      deviceType: String? = null,
    ): Intent {
      return Intent(aActivity, EnableSystemAccessActivity::class.java).apply {
        putExtra(INTENT_ARG_ON_BOARDING, onboarding)
        putExtra(INTENT_ARG_BLUETOOTH_NEEDED, bluetoothNeeded)
        putExtra(INTENT_ARG_WIFI_ENABLED, wifiNeeded)
        putExtra(INTENT_ARG_LOCATION_NEEDED, locationNeeded)
        putExtra(INTENT_ARG_HANDLE_BACK_BUTTON, handleBackButton)
        putExtra(INTENT_ARG_DEVICE_NAME, deviceName)
        putExtra(INTENT_ARG_DEVICE_TYPE, deviceType)
      }
    }
  }
}
