/*
 * Singleton one-argument function that forwards each event string to the analytics client as a
 * non-fatal exception report. AppInitializer passes INSTANCE to the firmware transfer launcher.
 */
package app.external;

import com.garmin.android.lib.analytics.FirebaseAnalyticsClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NonFatalErrorReporter extends Lambda implements Function1 {
    public static final NonFatalErrorReporter INSTANCE = new NonFatalErrorReporter();

    NonFatalErrorReporter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the argument to String, so a value of any other type throws ClassCastException.
        reportNonFatal((String) obj);
        return Unit.INSTANCE;
    }

    public final void reportNonFatal(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        FirebaseAnalyticsClient.getInstance().reportNonFatalException(event);
    }
}
