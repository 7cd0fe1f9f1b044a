package deviceselection;

/**
 * Holds a composable lambda created once at class load, so every call reuses the same instance.
 */
public final class ScannerComposableSingletons {
    public static final ScannerComposableSingletons instance = new ScannerComposableSingletons();
    public static X9.p_2 lambda1 = x0.c_2.c(777542139, false, ScannerComposableSingletonsLambda1.instance);

    public final X9.p_2 getLambda1() {
        return lambda1;
    }
}
