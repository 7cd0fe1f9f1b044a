/*
 * Gives the app one login address for this loyalty sign-in. The constructor arguments are read
 * once, when the object is first used, while buildLoginUri reads the redirect setting again on
 * every call.
 */
package app.oauth

import android.net.Uri

/**
 * The Love's loyalty sign-in. [buildLoginUri] is the app's own redirect address without a
 * code: opening it starts the login activity, which then sends the user to the authorization page;
 * the provider's redirect back to the same address carries the code and state.
 */
object LovesLoginUri : OAuthFlow(
    serviceKey = "loves",
    authorizationUrl = OAuthSettings.value("loves", "authorization_url"),
    accessTokenUrl = OAuthSettings.value("loves", "token_url"),
    clientId = OAuthSettings.value("loves", "client_id"),
    redirectUrl = OAuthSettings.value("loves", "redirect_url"),
    scope = OAuthSettings.value("loves", "scope"),
) {
    fun buildLoginUri(): Uri = Uri.parse(OAuthSettings.value("loves", "redirect_url"))

    /**
     * loginUri, toUri() and invoke() all delegate to buildLoginUri, so each returns a freshly
     * parsed Uri.
     */
    val loginUri: Uri
        get() = buildLoginUri()

    fun toUri(): Uri = buildLoginUri()

    operator fun invoke(): Uri = buildLoginUri()
}
