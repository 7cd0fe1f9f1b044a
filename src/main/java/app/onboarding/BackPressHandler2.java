/*
 * Has one boolean method. AnimationFragment answers it through its pairing view model.
 */
package app.onboarding;

/**
 * Implemented by screens that may consume a back press.
 */
public interface BackPressHandler2 {
    boolean canGoBack();
}
