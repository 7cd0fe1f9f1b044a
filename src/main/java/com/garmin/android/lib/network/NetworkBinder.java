/*
 * Binds the whole process to a chosen Android Network and tells registered observers which network
 * the process is bound to afterwards. Observers are Kotlin Function1 callbacks held in an
 * ArraySet. Each bindToNetwork call invokes every observer with the resulting network, whether the
 * bind succeeded or not.
 */
package com.garmin.android.lib.network;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.net.ConnectivityManager;
import android.net.Network;
import android.util.ArraySet;

import com.garmin.android.lib.base.system.AppLogger;

import java.util.Iterator;

/** @exclude */
public class NetworkBinder {

    public static final Companion companion = new Companion(null);

    private static final String TAG = NetworkBinder.class.getSimpleName();

    /**
     * As a set, it ignores a duplicate observer. addObserver then returns false.
     */
    private final ArraySet<Function1> observers;

    private final ConnectivityManager connectivityManager;

    /**
     * The network the process is bound to after the last bindToNetwork call, or null before the
     * first call.
     */
    private Network boundNetwork;

    public NetworkBinder(ConnectivityManager mConnectivityManager) {
        connectivityManager = mConnectivityManager;
        observers = new ArraySet<>();
    }

    public final boolean addObserver(Function1 aObserver) {
        return observers.add(aObserver);
    }

    public boolean bindToNetwork(Network network) {

        boolean success = connectivityManager.bindProcessToNetwork(network);
        AppLogger.debug(TAG, "bindProcessToNetwork(" + network + ") success=" +
                success + " (was bound to " + boundNetwork + ")");
        // On failure, the network is read back from ConnectivityManager, so observers receive the
        // binding that is actually in effect rather than the one requested.
        boundNetwork = success ? network: connectivityManager.getBoundNetworkForProcess();
        Iterator<Function1> it = observers.iterator();
        while(it.hasNext()) {
            it.next().invoke(boundNetwork);
        }
        return success;
    }

    /** @exclude */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
