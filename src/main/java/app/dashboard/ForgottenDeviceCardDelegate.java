/*
 * Forwards view-state change notifications from the shared forgotten-device card model to a
 * callback held only weakly, so the delegate does not keep its owner alive.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.ForgottenDeviceCardViewModelDelegateIntf;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ForgottenDeviceCardDelegate extends ForgottenDeviceCardViewModelDelegateIntf {
    private final WeakReference<ForgottenDeviceCardCallback> callbackRef;

    public ForgottenDeviceCardDelegate(ForgottenDeviceCardCallback aCallback) {
        Intrinsics.checkNotNullParameter(aCallback, "aCallback");
        this.callbackRef = new WeakReference<>(aCallback);
    }

    @Override
    public void viewStateChanged() {
        ForgottenDeviceCardCallback it = this.callbackRef.get();
        // Once the callback has been garbage collected, the notification is dropped.
        if (it == null) {
            return;
        }
        it.onViewStateChanged();
    }

    public interface ForgottenDeviceCardCallback {
        void onViewStateChanged();
    }
}
