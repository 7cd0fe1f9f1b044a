/*
 * Declares the platform store for credentials addressed by a name and suffix, each set being a map
 * from key to raw bytes that can be read, replaced or removed.
 */
package com.garmin.android.lib.auth.credentials;

import androidx.annotation.Keep;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;

@Keep
public abstract class PlatformCredentialStoreIntf {
    public abstract HashMap<String, byte[]> getCredentials(String name, String suffix) throws IOException, JSONException;

    public abstract void removeCredentials(String name, String suffix);

    public abstract boolean updateCredentials(String name, String suffix, HashMap<String, byte[]> credentials) throws IOException;
}
