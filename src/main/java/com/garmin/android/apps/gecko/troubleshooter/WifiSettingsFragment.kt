package com.garmin.android.apps.gecko.troubleshooter

import com.garmin.android.lib.network.WifiUtils

/**
 * The [BaseTroubleshooterFragment] that opens the Wi-Fi settings when an input is clicked.
 */
class WifiSettingsFragment : BaseTroubleshooterFragment() {

    /**
     * Every input index opens the same Wi-Fi settings screen; aIndex is not used.
     */
    override fun onInputClicked(aIndex: Int) {
        startActivity(WifiUtils.getWiFiIntent())
    }

    /**
     * Only calls the superclass; kept as an override point.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {

        /**
         * Creates a new [WifiSettingsFragment] instance.
         *
         * @return The new [WifiSettingsFragment].
         */
        fun newInstance(): WifiSettingsFragment {
            return WifiSettingsFragment()
        }
    }
}
