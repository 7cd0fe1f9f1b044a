/*
 * Passes LovesLoginUri to the OAuthRedirectActivity constructor and adds nothing else.
 */
package com.garmin.android.apps.gecko.oauth

import app.oauth.LovesLoginUri

class LovesLoginActivity : OAuthRedirectActivity(LovesLoginUri) {
}
