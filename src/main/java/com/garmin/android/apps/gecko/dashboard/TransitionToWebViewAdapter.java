/*
 * One-argument relay for the web-view event: invoke casts its argument to String, and forward
 * hands the URL to DashboardPresenter.invokeTransitionToWebView.
 */
package com.garmin.android.apps.gecko.dashboard;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class TransitionToWebViewAdapter extends FunctionReferenceImpl implements Function1 {

    TransitionToWebViewAdapter(Object obj) {
        super(1, obj, DashboardPresenter.class, "transitionToWebView", "transitionToWebView(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        forward((String) obj);
        return Unit.INSTANCE;
    }

    public final void forward(String url) {
        // A null URL is rejected with an exception here, so the view never receives one through
        // this path.
        Intrinsics.checkNotNullParameter(url, "p0");
        DashboardPresenter.invokeTransitionToWebView((DashboardPresenter) receiver, url);
    }
}
