/*
 * Watches the decor view's global layouts and compares the IME inset visibility with the last
 * value seen, calling the listener only on a change. When the owner is destroyed, a lifecycle
 * observer removes both the layout listener and itself, so no callback outlives the owner.
 */
package app.keyboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tells a listener when the soft keyboard of an activity opens (true) or closes (false), for as
 * long as the given lifecycle owner lives.
 */
public final class KeyboardVisibility {
    private KeyboardVisibility() {
    }

    public static void setListener(Activity activity, LifecycleOwner owner, Function1<? super Boolean, Unit> listener) {
        final View root = activity.getWindow().getDecorView();
        // A one-element array lets the lambda update the last state. It starts at the current
        // state, so a keyboard that is already open at setup is not reported.
        final boolean[] shown = {isKeyboardShown(root)};
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            boolean now = isKeyboardShown(root);
            // Only changes are reported, not every layout pass.
            if (now != shown[0]) {
                shown[0] = now;
                listener.invoke(now);
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                source.getLifecycle().removeObserver(this);
            }
        });
    }

    private static boolean isKeyboardShown(View root) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(root);
        // Null insets, as for a view not yet attached, count as no keyboard.
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }
}
