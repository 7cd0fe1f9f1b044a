/*
 * Adapts the core migration-card delegate interface to a local Callback by forwarding each of its
 * four notifications to the matching Callback method. The callback is held through a
 * WeakReference, so the delegate never keeps the callback alive. Once the callback is collected,
 * each forwarded call is dropped silently.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.AppMigrationCardDelegateIntf;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class AppMigrationCardDelegate extends AppMigrationCardDelegateIntf {
    private final WeakReference callbackRef;

    public interface Callback {
        void onDezlAppLaunch();

        void onDriveAppLaunch();

        void onTreadAppLaunch();

        void onViewStateChanged();
    }

    public AppMigrationCardDelegate(Callback aCallback) {
        Intrinsics.checkNotNullParameter(aCallback, "aCallback");
        // Only a weak reference is stored, so the caller must hold the callback strongly elsewhere
        // for calls to arrive.
        this.callbackRef = new WeakReference(aCallback);
    }

    @Override // com.garmin.android.apps.app.vm.AppMigrationCardDelegateIntf
    public void launchDezlApp() {
        Callback callback = (Callback) this.callbackRef.get();
        if (callback != null) {
            callback.onDezlAppLaunch();
        }
    }

    @Override // com.garmin.android.apps.app.vm.AppMigrationCardDelegateIntf
    public void launchDriveApp() {
        Callback callback = (Callback) this.callbackRef.get();
        if (callback != null) {
            callback.onDriveAppLaunch();
        }
    }

    @Override // com.garmin.android.apps.app.vm.AppMigrationCardDelegateIntf
    public void launchTreadApp() {
        Callback callback = (Callback) this.callbackRef.get();
        if (callback != null) {
            callback.onTreadAppLaunch();
        }
    }

    @Override // com.garmin.android.apps.app.vm.AppMigrationCardDelegateIntf
    public void viewStateChanged() {
        // The reference is read once into a local so the null check and the call use the same
        // object.
        Callback callback = (Callback) this.callbackRef.get();
        if (callback != null) {
            callback.onViewStateChanged();
        }
    }
}
