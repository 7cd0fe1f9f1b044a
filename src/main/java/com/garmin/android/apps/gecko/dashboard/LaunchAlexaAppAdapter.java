/*
 * Relays the model's launch-app event: invoke runs forward, which calls
 * DashboardPresenter.invokeLaunchAlexaApp on the bound presenter. It returns Unit because
 * Function0 must produce a value.
 */
package com.garmin.android.apps.gecko.dashboard;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

final class LaunchAlexaAppAdapter extends FunctionReferenceImpl implements Function0 {

    LaunchAlexaAppAdapter(Object obj) {
        super(0, obj, DashboardPresenter.class, "launchAlexaApp", "launchAlexaApp()V", 0);
    }

    @Override
    public Object invoke() {
        forward();
        return Unit.INSTANCE;
    }

    public final void forward() {
        DashboardPresenter.invokeLaunchAlexaApp((DashboardPresenter) receiver);
    }
}
