/*
 * Stateless composable body that ViewFinderComposableSingletons wraps as lambda3. When run with a
 * composer and a change mask, it either skips its group or does nothing beyond paired trace
 * events, so it draws no UI.
 */
package deviceselection;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class ViewFinderComposableSingletonsLambda3 extends Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * One instance is enough, since nothing is captured.
     */
    public static final ViewFinderComposableSingletonsLambda3 instance = new ViewFinderComposableSingletonsLambda3();

    ViewFinderComposableSingletonsLambda3() {
        // Arity 2: the composer and the change mask.
        super(2);
    }

    /**
     * Empty composable body; it emits nothing besides trace markers.
     */
    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // Mask 11 covers bits 1, 2 and 8; the body is skipped only when bit 2 alone is set among
        // them and the composer permits skipping.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and end are only paired when tracing is on.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1487089332, changed, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.ComposableSingletons$ViewFinderViewKt.lambda-3.<anonymous> (ViewFinderView.kt:132)");
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Generic Function2 entry: unboxes the mask, runs the typed body and returns Unit.
        invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
