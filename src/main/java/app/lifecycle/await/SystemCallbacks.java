/*
 * Answers whether the device is online by asking the connectivity service about the active network
 * on every call, with no caching.
 */
package app.lifecycle.await;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * The system state that image requests depend on: whether the device is online.
 */
public final class SystemCallbacks {
    private final Context context;

    public SystemCallbacks(Context context) {
        // Falls back to the given context only when it has no application context; otherwise an
        // activity passed in isn't kept by this object.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** True when the active network can reach the internet. Without a connectivity service the device counts as online. */
    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }
        try {
            Network network = manager.getActiveNetwork();
            // No active network, or no capabilities for it, means offline; only an internet
            // capability counts as online.
            if (network == null) {
                return false;
            }
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } catch (SecurityException e) {
            // Without ACCESS_NETWORK_STATE the state can't be read; don't block network loads.
            return true;
        }
    }
}
