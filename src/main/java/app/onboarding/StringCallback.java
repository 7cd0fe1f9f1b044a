/*
 * Callback that delivers one non-null string result.
 */
package app.onboarding;

import org.jetbrains.annotations.NotNull;

public interface StringCallback {
    void onResult(@NotNull String str);
}
