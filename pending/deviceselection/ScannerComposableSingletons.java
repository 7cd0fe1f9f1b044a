/*
 * Holds one composable lambda that is built once when the class loads and wraps
 * ScannerComposableSingletonsLambda1.instance, so every caller reuses that same instance.
 */
package deviceselection;

public final class ScannerComposableSingletons {
    public static final ScannerComposableSingletons instance = new ScannerComposableSingletons();
    public static kotlin.jvm.functions.Function2 lambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(777542139, false, ScannerComposableSingletonsLambda1.instance);

    public final kotlin.jvm.functions.Function2 getLambda1() {
        return lambda1;
    }
}
