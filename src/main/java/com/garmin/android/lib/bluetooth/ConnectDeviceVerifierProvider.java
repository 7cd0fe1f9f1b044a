/*
 * Function0 that returns the ConnectDeviceVerifierIntf singleton on each call.
 * Intrinsics.checkNotNull throws NullPointerException if the singleton is not set, so it must be
 * invoked only after the singleton exists.
 */
package com.garmin.android.lib.bluetooth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConnectDeviceVerifierProvider extends Lambda implements Function0 {
    public static final ConnectDeviceVerifierProvider INSTANCE = new ConnectDeviceVerifierProvider();

    ConnectDeviceVerifierProvider() {
        super(0);
    }

    @Override
    public final ConnectDeviceVerifierIntf invoke() {
        ConnectDeviceVerifierIntf singleton = ConnectDeviceVerifierIntf.getSingleton();
        Intrinsics.checkNotNull(singleton);
        return singleton;
    }
}
