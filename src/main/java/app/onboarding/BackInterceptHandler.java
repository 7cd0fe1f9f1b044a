package app.onboarding;

/**
 * Implemented by screens that decide for themselves whether a back press may navigate away.
 */
public interface BackInterceptHandler {
    /**
     * Whether back presses on this screen are to be checked through canGoBack.
     */
    boolean isBackInterceptEnabled();

    /**
     * Whether back navigation may proceed from this screen.
     */
    boolean canGoBack();
}
