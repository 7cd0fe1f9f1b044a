/*
 * Single-method callback that receives one string.
 */
package app.onboarding;

public interface TextConsumer {
    void onText(String text);
}
