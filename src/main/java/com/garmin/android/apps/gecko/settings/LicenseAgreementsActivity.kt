/*
 * Opens a WebViewActivity for one license agreement by putting the page URL under the "url" extra.
 * createIntent maps each known id to its UrlManager getter; any other id gives an empty string.
 */
package com.garmin.android.apps.gecko.settings

import android.content.Context
import android.content.Intent
import com.garmin.android.apps.app.UrlManager
import com.garmin.android.apps.gecko.eula.WebViewActivity

class LicenseAgreementsActivity : WebViewActivity() {
    companion object {
        fun createIntent(aContext: Context, aId: String): Intent {
            return Intent(aContext, LicenseAgreementsActivity::class.java).apply {
                // The !! throws NullPointerException if the chosen getter returns null, so the
                // activity never receives a null url.
                this.putExtra(
                    "url",
                    when (aId) {
                        "licenceagreements-hereserviceterms" -> UrlManager.getHereServiceTermsLicenseAgreementUrl()
                        "licenceagreements-navteqtraffic" -> UrlManager.getNavteqTrafficLicenseAgreementUrl()
                        "licenceagreements-hereprivacypolicy" -> UrlManager.getHerePrivacyPolicyLicenseAgreementUrl()
                        "licenceagreements-trafficservices" -> UrlManager.getTrafficServicesLicenseAgreementUrl()
                        "licenceagreements-intelematics" -> UrlManager.getIntelematicsLicenseAgreementUrl()
                        else -> {
                            ""
                        }
                    }!!
                )
            }
        }
    }

    override fun onCleanUp() {
        // No clean up necessary
    }
}
