/*
 * Turns the current UI night mode into a SystemColorScheme and pushes it to the color-scheme
 * observer singleton.
 */
package app.external;

import android.content.Context;

import com.garmin.android.apps.app.ui.SystemColorScheme;
import com.garmin.android.apps.app.ui.SystemColorSchemeObserverIntf;

import kotlin.jvm.internal.Intrinsics;

public final class ColorSchemeUpdater {
    public static final ColorSchemeUpdater INSTANCE = new ColorSchemeUpdater();

    private ColorSchemeUpdater() {
    }

    public static final void notifyColorSchemeChanged(Context aContext) {
        Intrinsics.checkNotNullParameter(aContext, "aContext");
        SystemColorSchemeObserverIntf singleton = SystemColorSchemeObserverIntf.getSingleton();
        // If no singleton is registered, the change is dropped.
        if (singleton != null) {
            singleton.systemColorSchemeChanged(currentColorScheme(aContext));
        }
    }

    public static final SystemColorScheme currentColorScheme(Context aContext) {
        Intrinsics.checkNotNullParameter(aContext, "aContext");
        // Only a masked uiMode value of exactly 32 gives DARK. Every other value, including
        // undefined, gives LIGHT.
        return (aContext.getResources().getConfiguration().uiMode & 48) == 32 ? SystemColorScheme.DARK : SystemColorScheme.LIGHT;
    }
}
