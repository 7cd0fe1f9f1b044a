/*
 * Posts a form-encoded authorization-code grant to the token path, resolved against the base URL,
 * and turns the JSON answer into AmazonTokens. Any HTTP status of 400 or more, or an answer
 * carrying an error field, becomes an LWAException. A body that isn't JSON becomes an IOException.
 * The connection is disconnected whether the call returns or throws.
 */
package app.external;

import com.garmin.android.apps.gecko.main.LWAException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Swaps a Login with Amazon authorization code for tokens at the service's OAuth token endpoint
 * (/auth/o2/token), with the PKCE code verifier in place of a client secret.
 */
public final class TokenRequestClient {
    private static final String TOKEN_PATH = "/auth/o2/token";

    private final URL baseUrl;

    public TokenRequestClient(URL baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * @return the tokens of the answer
     * @throws LWAException when the service refuses the code (its error and HTTP status)
     * @throws IOException when the service can't be reached or its answer can't be read
     */
    public AmazonTokens exchangeAuthorizationCode(String code, String redirectUri, String clientId, String codeVerifier) throws IOException {
        String body = "grant_type=authorization_code"
                + "&code=" + encode(code)
                + "&redirect_uri=" + encode(redirectUri)
                + "&client_id=" + encode(clientId)
                + "&code_verifier=" + encode(codeVerifier);
        // TOKEN_PATH starts with a slash, so it replaces the whole path of the base URL. A base
        // whose path is /a/b still resolves to /auth/o2/token on the same host.
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl, TOKEN_PATH).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Error statuses carry their body in the error stream. That stream may be null, in
            // which case the answer is read as empty.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String answer = in == null ? "" : read(in);
            try {
                // An empty answer is parsed as an empty object so the error check below still
                // runs. For example, a 500 with no body reports "HTTP 500".
                JSONObject json = new JSONObject(answer.isEmpty() ? "{}" : answer);
                if (status >= 400 || json.has("error")) {
                    // The message prefers error_description, then error, then the status text; the
                    // status code is passed alongside.
                    throw new LWAException(json.optString("error_description", json.optString("error", "HTTP " + status)), status);
                }
                // Example: expires_in 3600 gives an expiry 3,600,000 ms after the current time. A
                // missing field gives 0, so the expiry equals the current time.
                long expiresIn = json.optLong("expires_in", 0);
                // A missing access_token throws JSONException, which the catch below turns into an
                // IOException.
                return new AmazonTokens(json.getString("access_token"), json.optString("refresh_token", null),
                        System.currentTimeMillis() + expiresIn * 1000);
            } catch (JSONException e) {
                throw new IOException("Unreadable token answer", e);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        // Uses form encoding, so a space becomes a plus sign, matching the form content type set
        // on the request.
        return URLEncoder.encode(value, "UTF-8");
    }

    private static String read(InputStream in) throws IOException {
        // The answer stream is closed by this try block even when reading fails.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
