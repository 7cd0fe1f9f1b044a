/*
 * Wraps one SingleLiveEvent carrying Unit as a payload-free signal, so each registered observer is
 * called at most once per emitted event.
 */
package app.startup;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;

public final class LiveEventHolder {
    private SingleLiveEvent eventSource = new SingleLiveEvent();

    @NotNull
    public final SingleLiveEvent getEvents() {
        return this.eventSource;
    }

    public LiveEventHolder() {
    }

    /**
     * Callable from any thread; delivery happens later on the main thread, and posts made before
     * it runs are merged into one.
     */
    public final void postEvent() {
        this.eventSource.postValue(Unit.INSTANCE);
    }

    /**
     * Must run on the main thread, as LiveData.setValue requires; active observers are notified
     * before it returns.
     */
    public final void emitValue() {
        this.eventSource.setValue(Unit.INSTANCE);
    }

    public final void observe(@NotNull LifecycleOwner aOwner, @NotNull Observer aObserver) {
        Intrinsics.checkNotNullParameter(aOwner, "aOwner");
        Intrinsics.checkNotNullParameter(aObserver, "aObserver");
        this.eventSource.observe(aOwner, aObserver);
    }

    public final void removeObserver(@NotNull Observer aObserver) {
        Intrinsics.checkNotNullParameter(aObserver, "aObserver");
        this.eventSource.removeObserver(aObserver);
    }

    public final void removeObservers(@NotNull LifecycleOwner aOwner) {
        Intrinsics.checkNotNullParameter(aOwner, "aOwner");
        this.eventSource.removeObservers(aOwner);
    }
}
