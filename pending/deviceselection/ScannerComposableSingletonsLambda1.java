/*
 * Supplies one stateless composable lambda that ScannerComposableSingletons wraps under key
 * 777542139. When run with a composer and a change mask, it either skips its group or emits
 * viewFinderBottomView, with trace events around it when tracing is on.
 */
package deviceselection;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Composable lambda that only draws viewFinderBottomView.
 */
final class ScannerComposableSingletonsLambda1 extends Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * One instance serves every caller, since the lambda captures nothing.
     */
    public static final ScannerComposableSingletonsLambda1 instance = new ScannerComposableSingletonsLambda1();

    ScannerComposableSingletonsLambda1() {
        // Arity 2: the composer and the change mask.
        super(2);
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // Skips when unchanged and skipping is allowed; otherwise it draws the bottom view every
        // time.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(777542139, changed, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.ComposableSingletons$DeviceSelectionQRCodeScannerViewKt.lambda-1.<anonymous> (DeviceSelectionQRCodeScannerView.kt:74)");
        }
        // Passes 0 as the mask, so viewFinderBottomView works out its own change state.
        DeviceSelectionQRCodeScannerViewKt.viewFinderBottomView(composer, 0);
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
