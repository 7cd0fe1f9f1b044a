package app.oauth

import com.garmin.android.lib.base.Settings

/**
 * Where a loyalty sign-in's OAuth endpoints and client come from: the app settings, under
 * "oauth.<service>.<name>" (authorization_url, token_url, client_id, redirect_url, scope). Unset
 * values are empty, and a login with empty endpoints cannot complete.
 */
internal object OAuthSettings {
    fun value(service: String, name: String): String =
        Settings.getSettingsValue("oauth.$service.$name", "")
}
