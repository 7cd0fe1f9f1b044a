/*
 * Immutable holder for OAuth 2.0 session data: a customer id, access and refresh tokens, and each
 * token's expiration time. The constructor stores the five strings as given, with no null checks,
 * and the fields can also be read directly inside the package.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

@Keep
public final class OAuth2Credentials {
    
    public OAuth2Credentials(
            String customerId,
            String accessToken,
            String refreshToken,
            String accessTokenExpirationTime,
            String refreshTokenExpirationTime) {
        mCustomerId = customerId;
        mAccessToken = accessToken;
        mRefreshToken = refreshToken;
        // Expiration times are kept as opaque strings; this class neither parses nor compares
        // them, so their format is whatever the caller supplied.
        mAccessTokenExpirationTime = accessTokenExpirationTime;
        mRefreshTokenExpirationTime = refreshTokenExpirationTime;
    }

    /*package*/ final String mCustomerId;
    /*package*/ final String mAccessToken;
    /*package*/ final String mRefreshToken;
    /*package*/ final String mAccessTokenExpirationTime;
    /*package*/ final String mRefreshTokenExpirationTime;

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getAccessTokenExpirationTime() {
        return mAccessTokenExpirationTime;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public String getRefreshTokenExpirationTime() {
        return mRefreshTokenExpirationTime;
    }

    @Override
    public String toString() {
        // All five values are written verbatim, including both tokens.
        return "OAuth2Credentials{" +
                "mCustomerId=" + mCustomerId +
                "," + "mAccessToken=" + mAccessToken +
                "," + "mRefreshToken=" + mRefreshToken +
                "," + "mAccessTokenExpirationTime=" + mAccessTokenExpirationTime +
                "," + "mRefreshTokenExpirationTime=" + mRefreshTokenExpirationTime +
                "}";
    }

}
