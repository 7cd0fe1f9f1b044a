/*
 * Immutable holder of the OAuth 1 and OAuth 2 credentials for an upload; since neither is
 * required, a reader must check each getter for null before using it.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

/**
 * Credentials of an upload: OAuth 1 or OAuth 2, either may be null.
 */
@Keep
public final class OAuthCredentials {

    public OAuthCredentials(
            OAuth1Credentials oauth1,
            OAuth2Credentials oauth2) {
        mOauth1 = oauth1;
        mOauth2 = oauth2;
    }

    /*package*/ final OAuth1Credentials mOauth1;
    /*package*/ final OAuth2Credentials mOauth2;

    public OAuth1Credentials getOauth1() {
        return mOauth1;
    }

    public OAuth2Credentials getOauth2() {
        return mOauth2;
    }

    @Override
    public String toString() {
        // Null parts are printed as the text null by string concatenation, so an object with
        // neither scheme set still prints without failing.
        return "OAuthCredentials{" +
                "mOauth1=" + mOauth1 +
                "," + "mOauth2=" + mOauth2 +
        "}";
    }
}
