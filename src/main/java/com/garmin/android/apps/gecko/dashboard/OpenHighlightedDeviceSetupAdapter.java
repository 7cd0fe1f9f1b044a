/*
 * One-argument relay for the device-setup event: invoke casts its argument to String and forward
 * hands it to DashboardPresenter.invokeOpenHighlightedDeviceSetup on the bound presenter.
 */
package com.garmin.android.apps.gecko.dashboard;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class OpenHighlightedDeviceSetupAdapter extends FunctionReferenceImpl implements Function1 {

    OpenHighlightedDeviceSetupAdapter(Object obj) {
        super(1, obj, DashboardPresenter.class, "openHighlightedDeviceSetup", "openHighlightedDeviceSetup(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        forward((String) obj);
        return Unit.INSTANCE;
    }

    public final void forward(String deviceId) {
        // A null device id is rejected with an exception here, before the presenter or the view
        // sees it.
        Intrinsics.checkNotNullParameter(deviceId, "p0");
        DashboardPresenter.invokeOpenHighlightedDeviceSetup((DashboardPresenter) receiver, deviceId);
    }
}
