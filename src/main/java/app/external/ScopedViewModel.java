/*
 * A ViewModel that also observes a lifecycle. On resume it emits resumeSignal and then calls
 * onActivate. On pause it emits pauseSignal and then calls deactivate. When the ViewModel is
 * cleared, it runs cleanUp. The pause and resume hooks only fire once the instance has been added
 * as an observer of a lifecycle.
 */
package app.external;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.startup.LiveEventHolder;

import kotlin.jvm.internal.Intrinsics;

public abstract class ScopedViewModel extends ViewModel implements DefaultLifecycleObserver {
    private final LiveEventHolder pauseSignal = new LiveEventHolder();
    private final LiveEventHolder resumeSignal = new LiveEventHolder();

    protected abstract void onActivate();

    @Override
    protected void onCleared() {
        // The subclass's cleanup runs before the base class clears its own state.
        cleanUp();
        super.onCleared();
    }

    protected abstract void cleanUp();

    protected abstract void deactivate();

    public final LiveEventHolder getPauseSignal() {
        return this.pauseSignal;
    }

    public final LiveEventHolder getResumeSignal() {
        return this.resumeSignal;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // The signal goes out before deactivate, so listeners hear about the pause before the
        // subclass shuts down.
        this.pauseSignal.emitValue();
        deactivate();
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Listeners get the resume signal before onActivate runs.
        this.resumeSignal.emitValue();
        onActivate();
        DefaultLifecycleObserver.super.onResume(owner);
    }
}
