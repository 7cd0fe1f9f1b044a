/*
 * Gives the app one login address for this loyalty sign-in. It is built the same way as the other
 * sign-in object, only with the key "pfj".
 */
package app.oauth

import android.net.Uri

/**
 * The Pilot Flying J loyalty sign-in. [buildLoginUri] is the app's own redirect address without a
 * code: opening it starts the login activity, which then sends the user to the authorization page;
 * the provider's redirect back to the same address carries the code and state.
 */
object PfjLoginUri : OAuthFlow(
    serviceKey = "pfj",
    authorizationUrl = OAuthSettings.value("pfj", "authorization_url"),
    accessTokenUrl = OAuthSettings.value("pfj", "token_url"),
    clientId = OAuthSettings.value("pfj", "client_id"),
    redirectUrl = OAuthSettings.value("pfj", "redirect_url"),
    scope = OAuthSettings.value("pfj", "scope"),
) {
    /**
     * Reads the setting again on every call, so a changed redirect_url takes effect here even
     * though the constructor arguments were captured once at first use.
     */
    fun buildLoginUri(): Uri = Uri.parse(OAuthSettings.value("pfj", "redirect_url"))

    /**
     * All three accessors below return buildLoginUri(), so each one parses a new Uri.
     */
    val loginUri: Uri
        get() = buildLoginUri()

    fun toUri(): Uri = buildLoginUri()

    operator fun invoke(): Uri = buildLoginUri()
}
