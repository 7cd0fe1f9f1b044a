/*
 * Kotlin function object that forwards each connection status to the private onStatus of the
 * BluetoothChannel it was built with.
 */
package com.garmin.android.lib.bluetooth;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class StatusListener extends FunctionReferenceImpl implements Function1 {
    StatusListener(BluetoothChannel bluetoothChannel) {
        super(1, bluetoothChannel, BluetoothChannel.class, "onStatus", "onStatus(Lcom/garmin/android/lib/bluetooth/BluetoothChannel$Status;)V", 0);
    }

    public final void invokeStatus(BluetoothConnectThread.ConnectionStatus status) {
        BluetoothChannel.access$onStatus((BluetoothChannel) this.receiver, status);
    }

    /**
     * Casts the argument to ConnectionStatus, so any other type throws ClassCastException, and
     * returns Unit to satisfy Function1.
     */
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invokeStatus((BluetoothConnectThread.ConnectionStatus) obj);
        return Unit.INSTANCE;
    }
}
