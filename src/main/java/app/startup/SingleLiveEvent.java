/*
 * LiveData that delivers each set value at most once to every observer. Each observer is
 * registered inside an ObserverWrapper kept in a shared set. setValue marks every wrapper pending,
 * and a wrapper forwards a change only while pending, clearing the mark as it does. An observer
 * added after a value was set therefore never receives that stale value.
 */
package app.startup;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent extends MutableLiveData {
    /**
     * Wrappers compare by identity, so observing the same observer twice adds two wrappers and it
     * is then called twice per value.
     */
    private final HashSet observers = new HashSet();

    @Override
    public void observe(LifecycleOwner aOwner, Observer aObserver) {
        Intrinsics.checkNotNullParameter(aOwner, "aOwner");
        Intrinsics.checkNotNullParameter(aObserver, "aObserver");
        ObserverWrapper wrapper = new ObserverWrapper(aObserver);
        this.observers.add(wrapper);
        super.observe(aOwner, wrapper);
    }

    @Override
    public void removeObserver(Observer aObserver) {
        Intrinsics.checkNotNullParameter(aObserver, "aObserver");
        // LiveData can pass a wrapper here itself, for example when its owner is destroyed; it is
        // matched by the observer it wraps.
        if (aObserver instanceof SingleLiveEvent.ObserverWrapper) {
            // look up the registered wrapper around the same observer
            SingleLiveEvent.ObserverWrapper wrapper = null;
            Iterator iterator = this.observers.iterator();
            while (iterator.hasNext()) {
                SingleLiveEvent.ObserverWrapper it = (SingleLiveEvent.ObserverWrapper) iterator.next();
                if (Intrinsics.areEqual(it.getObserver(), ((SingleLiveEvent.ObserverWrapper) aObserver).getObserver())) {
                    wrapper = it;
                    break;
                }
            }
            if (wrapper != null) {
                this.observers.remove(wrapper);
                super.removeObserver(wrapper);
                return;
            }
        }

        // A plain observer is matched against the wrapped observers, and only the first matching
        // wrapper is removed.
        SingleLiveEvent.ObserverWrapper wrapper = null;
        Iterator iterator = this.observers.iterator();
        while (iterator.hasNext()) {
            SingleLiveEvent.ObserverWrapper it = (SingleLiveEvent.ObserverWrapper) iterator.next();
            if (Intrinsics.areEqual(it.getObserver(), aObserver)) {
                wrapper = it;
                break;
            }
        }
        if (wrapper != null) {
            this.observers.remove(wrapper);
            super.removeObserver(wrapper);
        }
    }

    @Override
    public void setValue(Object aValue) {
        Iterator iterator = this.observers.iterator();

        while (iterator.hasNext()) {
            SingleLiveEvent.ObserverWrapper it = (SingleLiveEvent.ObserverWrapper) iterator.next();
            // Marks must precede super.setValue, because that call dispatches to active observers
            // immediately.
            it.markPending();
        }

        super.setValue(aValue);
    }

    private static final class ObserverWrapper implements Observer {
        private final Observer wrapped;
        private AtomicBoolean pending;

        @NotNull
        public final Observer getObserver() {
            return this.wrapped;
        }

        public final void markPending() {
            this.pending.set(true);
        }

        public ObserverWrapper(@NotNull Observer observer) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.wrapped = observer;
            this.pending = new AtomicBoolean(false);
        }

        @Override
        public void onChanged(Object t) {
            // compareAndSet clears the mark and decides delivery in one step, so each mark yields
            // one onChanged.
            if (this.pending.compareAndSet(true, false)) {
                this.wrapped.onChanged(t);
            }

        }
    }
}
