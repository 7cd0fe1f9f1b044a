package deviceselection;

import K9.w_2;

import Y9.u_2;

/**
 * Composable lambda that only draws viewFinderBottomView.
 */
final class ScannerComposableSingletonsLambda1 extends u_2 implements X9.p_2 {
    public static final ScannerComposableSingletonsLambda1 instance = new ScannerComposableSingletonsLambda1();

    ScannerComposableSingletonsLambda1() {
        super(2);
    }

    public final void invoke(p0.k_2 composer, int changed) {
        // Skips when unchanged and skipping is allowed; otherwise it draws the bottom view every
        // time.
        if ((changed & 11) == 2 && composer.j()) {
            composer.J();
            return;
        }
        if (p0.n_2.G()) {
            p0.n_2.S(777542139, changed, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.ComposableSingletons$DeviceSelectionQRCodeScannerViewKt.lambda-1.<anonymous> (DeviceSelectionQRCodeScannerView.kt:74)");
        }
        DeviceSelectionQRCodeScannerViewKt.viewFinderBottomView(composer, 0);
        if (p0.n_2.G()) {
            p0.n_2.R();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((p0.k_2) obj, ((Number) obj2).intValue());
        return w_2.a;
    }
}
