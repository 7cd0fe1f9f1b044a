/*
 * Relays the model's enable-Bluetooth-permission event: invoke runs forward, which calls
 * DashboardPresenter.invokeEnableBluetoothPermission on the bound presenter. It returns Unit
 * because Function0 requires a result.
 */
package com.garmin.android.apps.gecko.dashboard;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

final class EnableBluetoothPermissionAdapter extends FunctionReferenceImpl implements Function0 {

    EnableBluetoothPermissionAdapter(Object obj) {
        super(0, obj, DashboardPresenter.class, "enableBluetoothPermission", "enableBluetoothPermission()V", 0);
    }

    @Override
    public Object invoke() {
        forward();
        return Unit.INSTANCE;
    }

    public final void forward() {
        DashboardPresenter.invokeEnableBluetoothPermission((DashboardPresenter) receiver);
    }
}
