package app.onboarding;

/**
 * Implementers report whether they are currently visible.
 */
public interface BackPressHandler {
    boolean isVisible();
}
