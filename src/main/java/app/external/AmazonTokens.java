/*
 * Holds one token answer as immutable values: the access token, the refresh token (null when the
 * answer has none), and an absolute expiry time. TokenRequestClient computes that expiry from the
 * answer's lifetime in seconds.
 */
package app.external;

/**
 * The tokens that Login with Amazon's token endpoint hands back for an authorization code.
 */
public final class AmazonTokens {
    private final String accessToken;
    private final String refreshToken;
    private final long expiresAt;

    /**
     * @param expiresAt when the access token expires, in milliseconds since the epoch
     */
    public AmazonTokens(String accessToken, String refreshToken, long expiresAt) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresAt = expiresAt;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresAt() {
        return expiresAt;
    }
}
