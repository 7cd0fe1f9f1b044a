package deviceselection;

/**
 * Three composable lambdas created once at class load and shared by all callers.
 */
public final class ViewFinderComposableSingletons {
    public static final ViewFinderComposableSingletons instance = new ViewFinderComposableSingletons();
    public static X9.p_2 lambda1 = x0.c_2.c(506320232, false, ViewFinderComposableSingletonsLambda1.instance);
    public static X9.p_2 lambda2 = x0.c_2.c(-1598087560, false, ViewFinderComposableSingletonsLambda2.instance);
    public static X9.p_2 lambda3 = x0.c_2.c(1487089332, false, ViewFinderComposableSingletonsLambda3.instance);

    public final X9.p_2 getLambda1() {
        return lambda1;
    }

    public final X9.p_2 getLambda2() {
        return lambda2;
    }

    public final X9.p_2 getLambda3() {
        return lambda3;
    }
}
