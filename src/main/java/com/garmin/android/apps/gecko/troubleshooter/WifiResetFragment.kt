/*
 * Troubleshooter step that sends the user to Wi-Fi settings and advances once the application's
 * WifiResetMonitor reports a power reset. On each resume it first asks whether a reset has already
 * happened and completes at once if so; otherwise it registers itself as the reset listener.
 * Completing presses the first input's first result code on the view model and stops the monitor,
 * which is also stopped on destroy.
 */
package com.garmin.android.apps.gecko.troubleshooter

import com.garmin.android.apps.app.trouble.TroubleshooterInput
import com.garmin.android.apps.gecko.main.GeckoApplication
import com.garmin.android.lib.base.system.AppLogger
import com.garmin.android.lib.network.WifiResetMonitor
import com.garmin.android.lib.network.WifiUtils

class WifiResetFragment : BaseTroubleshooterFragment(), WifiResetMonitor.ResetListener {

    private fun getWifiDetector(): WifiResetMonitor? {
        // Null when the fragment has no activity or the application is not a GeckoApplication.
        return (activity?.application as? GeckoApplication)?.wifiResetMonitor
    }

    override fun onInputClicked(aIndex: Int) {
        startActivity(WifiUtils.getWiFiIntent())
    }

    override fun onWifiReset() {
        (inputs.firstOrNull() as TroubleshooterInput?)?.also { input ->
            viewModel.onInputButtonPressed(input.resultCodes[0])
            // The stop sits inside the input branch, so if there are no inputs the monitor keeps
            // running.
            getWifiDetector()?.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        getWifiDetector()?.also { detector ->
            // Check if the wifi was reset before this fragment was started; otherwise start
            // a detector to monitor for changes.
            if (detector.isPowerReset()) {
                onWifiReset()
            } else {
                // Passes this fragment as the ResetListener, so onWifiReset is invoked when a
                // reset is detected.
                detector.start(this)
            }
        } ?: run {
            AppLogger.error(TAG, "Unable to start detection - null WifiPowerResetDetector")
        }
    }

    override fun onDestroy() {
        // onResume may have started the monitor without any reset arriving, so it is stopped here
        // as well.
        getWifiDetector()?.stop()
        super.onDestroy()
    }

    companion object {
        private val TAG = WifiResetFragment::class.java.simpleName

        /**
         * @return A new instance of [WifiResetFragment]
         */
        fun newInstance() = WifiResetFragment()
    }
}
