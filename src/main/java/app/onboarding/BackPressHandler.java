package app.onboarding;

/**
 * Implementers report whether they are currently visible.
 */
public interface BackPressHandler {
    boolean isVisible();

    /**
     * Whether a back press on this screen steps the onboarding flow back to the previous screen.
     */
    default boolean canPopBack() {
        return true;
    }
}
