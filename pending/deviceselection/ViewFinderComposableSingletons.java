/*
 * Holds three shared composable lambdas, each created once at class load from a stateless lambda
 * object and its own fixed key. Callers get them through the getters. The bodies they wrap emit
 * nothing except optional trace markers.
 */
package deviceselection;

/**
 * Three composable lambdas created once at class load and shared by all callers.
 */
public final class ViewFinderComposableSingletons {
    public static final ViewFinderComposableSingletons instance = new ViewFinderComposableSingletons();
    /**
     * Each key is distinct, so the three lambdas occupy separate groups wherever they are
     * composed.
     */
    public static kotlin.jvm.functions.Function2 lambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(506320232, false, ViewFinderComposableSingletonsLambda1.instance);
    public static kotlin.jvm.functions.Function2 lambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1598087560, false, ViewFinderComposableSingletonsLambda2.instance);
    public static kotlin.jvm.functions.Function2 lambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1487089332, false, ViewFinderComposableSingletonsLambda3.instance);

    public final kotlin.jvm.functions.Function2 getLambda1() {
        return lambda1;
    }

    public final kotlin.jvm.functions.Function2 getLambda2() {
        return lambda2;
    }

    public final kotlin.jvm.functions.Function2 getLambda3() {
        return lambda3;
    }
}
