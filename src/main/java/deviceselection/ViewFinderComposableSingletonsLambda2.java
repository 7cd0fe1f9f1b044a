package deviceselection;

import K9.w_2;

import Y9.u_2;

final class ViewFinderComposableSingletonsLambda2 extends u_2 implements X9.p_2 {
    public static final ViewFinderComposableSingletonsLambda2 instance = new ViewFinderComposableSingletonsLambda2();

    ViewFinderComposableSingletonsLambda2() {
        super(2);
    }

    /**
     * Empty composable body; it emits nothing besides trace markers.
     */
    public final void invoke(p0.k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.j()) {
            composer.J();
            return;
        }
        // Trace start and end are only paired when tracing is on.
        if (p0.n_2.G()) {
            p0.n_2.S(-1598087560, changed, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.ComposableSingletons$ViewFinderViewKt.lambda-2.<anonymous> (ViewFinderView.kt:74)");
        }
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
