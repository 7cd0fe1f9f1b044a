package app.dashboard;

import com.garmin.android.apps.app.spkvm.CallingPermissionsCardViewModelDelegateIntf;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * The ViewModelDelegate for {@link CallingPermissionsCardViewModelIntf} that propagates delegate callbacks
 * to a callback object held as WeakRef.
 */
public final class CallingPermissionsCardDelegate extends CallingPermissionsCardViewModelDelegateIntf {
    /**
     * Holds the callback weakly; once it is collected, callbacks are dropped silently.
     */
    private final WeakReference callbackRef;

    public CallingPermissionsCardDelegate(CallingPermissionsCardCallback aCallback) {
        super();
        Intrinsics.checkNotNullParameter(aCallback, "aCallback");
        callbackRef = new WeakReference(aCallback);
    }

    @Override
    public void viewStateChanged() {
        // The reference is read into a local once so the callback cannot be collected between the
        // null check and the call.
        CallingPermissionsCardCallback callback = (CallingPermissionsCardCallback) callbackRef.get();
        if (callback != null) {
            callback.onViewStateChanged();
        }
    }

    /**
     * Callback provided to {@link CallingPermissionsCardDelegate} constructor to avoid holding a strong reference
     * to the object receiving the callbacks.
     */
    public interface CallingPermissionsCardCallback {
        void onViewStateChanged();
    }
}
