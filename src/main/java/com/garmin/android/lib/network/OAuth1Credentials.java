/*
 * Immutable holder for the four OAuth 1.0 strings: consumer key and secret, access token and token
 * secret. The constructor stores them as given, with no null or format checks, and the fields can
 * also be read directly inside the package.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

@Keep
public final class OAuth1Credentials {
    
    public OAuth1Credentials(
            String consumerKey,
            String consumerSecret,
            String accessToken,
            String tokenSecret) {
        mConsumerKey = consumerKey;
        mConsumerSecret = consumerSecret;
        mAccessToken = accessToken;
        mTokenSecret = tokenSecret;
    }

    /*package*/ final String mConsumerKey;
    /*package*/ final String mConsumerSecret;
    /*package*/ final String mAccessToken;
    /*package*/ final String mTokenSecret;

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getConsumerKey() {
        return mConsumerKey;
    }

    public String getConsumerSecret() {
        return mConsumerSecret;
    }

    public String getTokenSecret() {
        return mTokenSecret;
    }

    @Override
    public String toString() {
        // Every value, secrets included, is written out in full, so the resulting string carries
        // the raw credentials.
        return "OAuth1Credentials{" +
                "mConsumerKey=" + mConsumerKey +
                "," + "mConsumerSecret=" + mConsumerSecret +
                "," + "mAccessToken=" + mAccessToken +
                "," + "mTokenSecret=" + mTokenSecret +
                "}";
    }

}
