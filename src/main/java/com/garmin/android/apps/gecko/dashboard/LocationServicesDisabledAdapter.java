/*
 * Relays the model's location-services-disabled event: invoke runs forward, which calls
 * DashboardPresenter.invokeLocationServicesDisabled on the bound presenter. It returns Unit
 * because Function0 requires a result.
 */
package com.garmin.android.apps.gecko.dashboard;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

final class LocationServicesDisabledAdapter extends FunctionReferenceImpl implements Function0 {

    LocationServicesDisabledAdapter(Object obj) {
        super(0, obj, DashboardPresenter.class, "locationServicesDisabled", "locationServicesDisabled()V", 0);
    }

    @Override
    public Object invoke() {
        forward();
        return Unit.INSTANCE;
    }

    public final void forward() {
        DashboardPresenter.invokeLocationServicesDisabled((DashboardPresenter) receiver);
    }
}
