/*
 * Passes PfjLoginUri to the OAuthRedirectActivity constructor and adds nothing else.
 */
package com.garmin.android.apps.gecko.oauth

import app.oauth.PfjLoginUri

class FlyingJLoginActivity : OAuthRedirectActivity(PfjLoginUri) {
}
