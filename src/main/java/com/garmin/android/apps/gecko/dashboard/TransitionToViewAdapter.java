/*
 * Relays the model's transition event to the bound presenter through invokeTransitionToView. No
 * transition details pass through here, because the presenter fetches them from the model itself.
 */
package com.garmin.android.apps.gecko.dashboard;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

final class TransitionToViewAdapter extends FunctionReferenceImpl implements Function0 {

    TransitionToViewAdapter(Object obj) {
        super(0, obj, DashboardPresenter.class, "transitionToView", "transitionToView()V", 0);
    }

    @Override
    public Object invoke() {
        forward();
        return Unit.INSTANCE;
    }

    public final void forward() {
        DashboardPresenter.invokeTransitionToView((DashboardPresenter) receiver);
    }
}
