/*
 * Forwards the lifecycle pause and resume events it receives to every registered
 * PauseResumeListener, after running the interface's default handling. AppInitializer registers
 * itself and several observers here, so a single resume reaches all of them, including the device
 * reconciliation.
 */
package app.external;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ObserverDispatcher implements DefaultLifecycleObserver {
    /**
     * Being a HashSet, it keeps one entry when the same listener is added twice, and it calls
     * listeners in no fixed order.
     */
    private final HashSet observers = new HashSet();

    public final void addObserver(PauseResumeListener aObserver) {
        Intrinsics.checkNotNullParameter(aObserver, "aObserver");
        this.observers.add(aObserver);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        Iterator it = this.observers.iterator();
        while (it.hasNext()) {
            ((PauseResumeListener) it.next()).onPause();
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        Iterator it = this.observers.iterator();
        while (it.hasNext()) {
            ((PauseResumeListener) it.next()).onResume();
        }
    }
}
