/*
 * Keeps the callbacks registered on one view in an ArrayList; duplicates are kept, and remove
 * drops only the first equal entry.
 */
package app.viewlisteners;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

final class ViewListenerHolder {
    private final ArrayList listeners = new ArrayList();

    public final void addListener(MediaCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.add(listener);
    }

    public final void removeListener(MediaCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.remove(listener);
    }
}
