/*
 * Relays the delegate base class's viewStateChanged notifications to a ThingsToTryCallback held
 * only weakly, so the delegate does not keep the callback alive.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.ThingsToTryCardViewModelDelegateIntf;

import java.lang.ref.WeakReference;

public final class ThingsToTryCardDelegate extends ThingsToTryCardViewModelDelegateIntf {
    private final WeakReference<ThingsToTryCallback> callbackRef;

    public interface ThingsToTryCallback {
        void onChanged();
    }

    public ThingsToTryCardDelegate(ThingsToTryCallback thingsToTryCallback) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thingsToTryCallback, "aCallback");
        this.callbackRef = new WeakReference<>(thingsToTryCallback);
    }

    @Override // com.garmin.android.apps.app.vm.ThingsToTryCardViewModelDelegateIntf
    public void viewStateChanged() {
        ThingsToTryCallback thingsToTryCallback = this.callbackRef.get();
        // Once the callback has been garbage-collected the reference is empty and notifications
        // are dropped silently.
        if (thingsToTryCallback != null) {
            thingsToTryCallback.onChanged();
        }
    }
}
