/*
 * Runs an OAuth authorization-code login with PKCE. buildAuthorizationUri marks the login as
 * started on the view model, creates a fresh code verifier and state, and returns the
 * authorization URI carrying the verifier's SHA-256 challenge. fetchAccessToken must run
 * afterwards on the same instance: it checks the returned state against the stored one, then posts
 * the code and verifier as a form body through postTokenRequest. It returns whichever of the five
 * token fields the JSON reply contains, as strings.
 */
package app.oauth

import android.net.Uri
import android.util.Base64
import com.garmin.android.apps.app.vm.LoyaltyLoginViewModelIntf
import com.garmin.android.lib.base.system.AppLogger
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import javax.net.ssl.HttpsURLConnection
import javax.json.Json
import javax.json.JsonObject
import javax.json.JsonValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import org.apache.commons.io.IOUtils

/**
 * Base byte count: state uses 16 random bytes, which encode to 22 characters; the verifier uses
 * 64, which encode to 86.
 */
private const val SIZE = 8

abstract class OAuthFlow(
    val serviceKey: String,
    private val authorizationUrl: String,
    private val accessTokenUrl: String,
    private val clientId: String,
    private val redirectUrl: String,
    private val scope: String,
    private val clientSecret: String? = null,
    private val audience: String? = null,
) {

    private var codeVerifier: String? = null
    private var state: String? = null
    /**
     * The `!!` makes construction throw if create returns null for this service key.
     */
    private val viewModel = LoyaltyLoginViewModelIntf.create(serviceKey)!!

    companion object {
        /**
         * Evaluates to "OAuthFlow|OAuth".
         */
        private val TAG = "${OAuthFlow::class.java.simpleName}|OAuth"
        fun getTag() = TAG
    }

    /**
     * The result is URL-safe, unpadded and unwrapped, so it can go into the query string as is.
     */
    private fun generateState(): String {
        val state = randomBytes(SIZE * 2)
        return Base64.encodeToString(
            state,
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
    }

    /**
     * Hashes the verifier's bytes with SHA-256 and encodes the 32-byte digest the same URL-safe
     * way, giving a 43-character S256 challenge.
     */
    private fun computeCodeChallenge(verifier: String): String {
        val messageDigest = MessageDigest.getInstance("SHA-256")
        val digest = messageDigest.digest(verifier.toByteArray())
        return Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    private fun randomBytes(size: Int): ByteArray {
        val randomBytes = ByteArray(size)
        val rng = SecureRandom()
        rng.nextBytes(randomBytes)
        return randomBytes;
    }

    /**
     * The caller must ensure the key is present, or the `!!` throws. Numbers become their JSON
     * text, so 3600 becomes "3600". Any other type throws, including a JSON null.
     */
    private fun readValue(value: JsonObject, key: String): String {
        val type = value[key]!!.valueType
        return when (type) {
            JsonValue.ValueType.STRING -> value.getString(key)
            JsonValue.ValueType.NUMBER -> value[key]!!.toString()
            else ->
                throw IllegalStateException(
                    "received unexpected valueType:" + value[key]!!.valueType
                            + " from server for Key:" + key
                )
        }
    }

    /**
     * Blocks only inside the async on Dispatchers.IO. The connection and streams live outside it
     * so the finally block can release them.
     */
    private suspend fun postTokenRequest(body: String): JsonObject = coroutineScope {
        var connection: HttpURLConnection? = null
        var outputStream: OutputStream? = null
        var inputStream: InputStream? = null
        var errorStream: InputStream? = null
        var responseCode: Int? = null
        try {
            val result = async(Dispatchers.IO) {
                try {
                    val tokenUrl = URL(accessTokenUrl)
                    connection = tokenUrl.openConnection() as HttpsURLConnection
                    connection?.requestMethod = "POST"
                    connection?.setRequestProperty(
                        "Content-Type",
                        "application/x-www-form-urlencoded"
                    )
                    connection?.doOutput = true

                    outputStream = DataOutputStream(connection?.outputStream)
                    // Checks for cancellation between blocking steps so a cancelled login stops
                    // before the next network call.
                    ensureActive()
                    outputStream?.write(body.toByteArray(StandardCharsets.UTF_8))
                    outputStream?.flush()
                    // The finally block closes this stream again; closeQuietly tolerates that.
                    outputStream?.close()

                    // Read before the input stream so the code is available to the error log if
                    // reading the body fails.
                    responseCode = connection?.responseCode
                    ensureActive()

                    inputStream = connection?.inputStream
                    ensureActive()
                    Json.createReader(
                        InputStreamReader(
                            inputStream,
                            StandardCharsets.UTF_8
                        )
                    )
                        .readObject()
                } catch (t: IOException) {
                    // Taken only when an IOException occurred; the finally block closes it.
                    errorStream = connection?.errorStream
                    if (errorStream != null) {
                        AppLogger.error(
                            getTag(),
                            "Error retrieving access token.  Response code: " +
                                    "$responseCode, message: $errorStream"
                        )
                    } else {
                        AppLogger.error(getTag(), "Error retrieving access token.  ${t.message}")
                    }
                    // Rethrown so fetchAccessToken's caller sees the failure after it has been
                    // logged.
                    throw t
                }
            }.await()
            result
        } finally {
            // Release the connection and streams even if the coroutine was cancelled
            withContext(NonCancellable + Dispatchers.IO) {
                connection?.disconnect()
                IOUtils.closeQuietly(errorStream)
                IOUtils.closeQuietly(outputStream)
                IOUtils.closeQuietly(inputStream)
            }
        }
    }

    /**
     * Each call replaces the stored verifier and state, so only the URI from the most recent call
     * can complete the exchange.
     */
    fun buildAuthorizationUri(): Uri {
        viewModel.loginStarted()

        // 1. Generate random code verifier
        val verifierBytes = randomBytes(SIZE * 8)
        codeVerifier = Base64.encodeToString(
            verifierBytes,
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )

        // 1.5 generate state
        state = generateState()

        // 2. Compute code challenge (SHA256 and base 64)
        val baseUri = Uri.parse(authorizationUrl).buildUpon()
        // The audience parameter is added only when one was supplied to the constructor.
        if (audience != null) {
            baseUri.appendQueryParameter("audience", audience)
        }
        baseUri.appendQueryParameter("response_type", "code")
            .appendQueryParameter("state", state)
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("scope", scope)
            .appendQueryParameter("redirect_uri", redirectUrl)
            .appendQueryParameter("code_challenge", computeCodeChallenge(codeVerifier!!))
            .appendQueryParameter("code_challenge_method", "S256")

        return baseUri.build()
    }

    /**
     * Depends on the state and codeVerifier set by buildAuthorizationUri. A mismatched state
     * throws before any network request is made.
     */
    suspend fun fetchAccessToken(
        code: String?,
        inputState: String?
    ): Map<String, String> {

        // 5. compare state with the state on input
        if (inputState != state) {
            throw IllegalArgumentException("State in authorization code response does not match state sent to oauth server, aborting token retrieval")
        }

        var requestBody = "grant_type=authorization_code" +
                "&code=${code}" +
                "&redirect_uri=${redirectUrl}" +
                "&code_verifier=${codeVerifier}" +
                "&client_id=${clientId}"
        // The client secret is added only when one was supplied to the constructor.
        if (clientSecret != null) {
            requestBody += "&client_secret=${clientSecret}"
        }

        AppLogger.debug(TAG, "Sending auth token request")

        // 7. send and retrieve response
        val response = postTokenRequest(requestBody)

        AppLogger.debug(TAG, "Received access token response")

        // 8. return the access token
        val tokenParams = response
        val tokenKeys = listOf<String>(
            "access_token", "refresh_token", "id_token", "token_type", "expires_in"
        )
        val outputs = HashMap<String, String>()
        // Keys missing from the reply are left out of the map, and any other keys in the reply are
        // ignored.
        tokenKeys.filter { tokenParams.containsKey(it) }.forEach {
            outputs[it] = readValue(tokenParams, it)
        }
        return outputs
    }
}
