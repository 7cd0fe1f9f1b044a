/*
 * Turns the model's view-state-changed event into DashboardPresenter.invokeUpdateViewState on the
 * bound presenter, which runs bindViewState. invoke returns Unit because Function0 needs a result.
 */
package com.garmin.android.apps.gecko.dashboard;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

final class UpdateViewStateAdapter extends FunctionReferenceImpl implements Function0 {

    UpdateViewStateAdapter(Object obj) {
        super(0, obj, DashboardPresenter.class, "updateViewState", "updateViewState()V", 0);
    }

    @Override
    public Object invoke() {
        forward();
        return Unit.INSTANCE;
    }

    public final void forward() {
        DashboardPresenter.invokeUpdateViewState((DashboardPresenter) receiver);
    }
}
