/*
 * Callback receiving two separate string results, one method for each.
 */
package app.onboarding;

public interface TextCallback {
    void onFirst(String first);

    void onSecond(String second);
}
