/*
 * Relays the model's background-location-permission request: invoke runs forward, which calls
 * DashboardPresenter.invokeRequestBackgroundLocationPermission on the bound presenter. It returns
 * Unit because Function0 requires a result.
 */
package com.garmin.android.apps.gecko.dashboard;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

final class RequestBackgroundLocationPermissionAdapter extends FunctionReferenceImpl implements Function0 {

    RequestBackgroundLocationPermissionAdapter(Object obj) {
        super(0, obj, DashboardPresenter.class, "requestBackgroundLocationPermission", "requestBackgroundLocationPermission()V", 0);
    }

    @Override
    public Object invoke() {
        forward();
        return Unit.INSTANCE;
    }

    public final void forward() {
        DashboardPresenter.invokeRequestBackgroundLocationPermission((DashboardPresenter) receiver);
    }
}
