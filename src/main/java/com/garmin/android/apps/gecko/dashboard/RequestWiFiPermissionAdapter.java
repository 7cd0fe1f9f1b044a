/*
 * Relays the model's Wi-Fi permission request: invoke runs forward, which calls
 * DashboardPresenter.invokeRequestWiFiPermission on the bound presenter. It returns Unit because
 * Function0 needs a result.
 */
package com.garmin.android.apps.gecko.dashboard;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

final class RequestWiFiPermissionAdapter extends FunctionReferenceImpl implements Function0 {

    RequestWiFiPermissionAdapter(Object obj) {
        super(0, obj, DashboardPresenter.class, "requestWiFiPermission", "requestWiFiPermission()V", 0);
    }

    @Override
    public Object invoke() {
        forward();
        return Unit.INSTANCE;
    }

    public final void forward() {
        DashboardPresenter.invokeRequestWiFiPermission((DashboardPresenter) receiver);
    }
}
