/*
 * Reads one OAuth value for a service from the app settings. Only redirect_url gets a non-empty
 * default.
 */
package app.oauth

import com.garmin.android.lib.base.Settings

/**
 * Where a loyalty sign-in's OAuth endpoints and client come from: the app settings, under
 * "oauth.<service>.<name>" (authorization_url, token_url, client_id, redirect_url, scope). Unset
 * values are empty, and a login with empty endpoints cannot complete; the redirect address
 * defaults to gecko://<service>/redirect, which the manifest's filter of the sign-in names.
 */
internal object OAuthSettings {
    fun value(service: String, name: String): String =
        Settings.getSettingsValue("oauth.$service.$name", if (name == "redirect_url") "gecko://$service/redirect" else "")
}
