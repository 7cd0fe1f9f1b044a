package app.dashboard;

import com.garmin.android.apps.app.vm.CallerIdPermissionCardViewModelDelegateIntf;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * The ViewModelDelegate for {@link CallerIdPermissionCardViewModelIntf} that propagates delegate callbacks
 * to a callback object held as WeakRef.
 */
public final class CallerIdPermissionCardDelegate extends CallerIdPermissionCardViewModelDelegateIntf {
    /**
     * Holds the callback weakly; once it is collected, callbacks are dropped silently.
     */
    private final WeakReference callbackRef;

    public CallerIdPermissionCardDelegate(CallerIdPermissionCardCallback aCallback) {
        super();
        Intrinsics.checkNotNullParameter(aCallback, "aCallback");
        callbackRef = new WeakReference(aCallback);
    }

    @Override
    public void viewStateChanged() {
        // The reference is read into a local once so the callback cannot be collected between the
        // null check and the call.
        CallerIdPermissionCardCallback callback = (CallerIdPermissionCardCallback) callbackRef.get();
        if (callback != null) {
            callback.onViewStateChanged();
        }
    }

    /**
     * Callback provided to {@link CallerIdPermissionCardDelegate} constructor to avoid holding a strong reference
     * to the object receiving the callbacks.
     */
    public interface CallerIdPermissionCardCallback {
        void onViewStateChanged();
    }
}
