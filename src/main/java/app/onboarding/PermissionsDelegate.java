/*
 * Receives the permissions view model's request to ask for one permission and its notice that the
 * request flow finished, and passes both to a weakly held Listener; events with no live listener
 * are dropped.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.apps.app.vm.PermissionsViewModelDelegateIntf;

import java.lang.ref.WeakReference;

public final class PermissionsDelegate extends PermissionsViewModelDelegateIntf {

    /**
     * Empty until setListener, which PermissionsViewModel calls in its constructor.
     */
    private WeakReference<Listener> listener = new WeakReference<>(null);

    public interface Listener {
        void onPermissionRequested(PermissionType aPermissionType);

        void onPermissionsComplete();
    }

    public final void setListener(Listener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void permissionsRequestComplete() {
        Listener listener2 = this.listener.get();
        if (listener2 != null) {
            listener2.onPermissionsComplete();
        }
    }

    @Override
    public void requestPermission(PermissionType aPermission) {
        // A null permission type throws before any listener is looked up.
        Intrinsics.checkNotNullParameter(aPermission, "aPermission");
        Listener listener2 = this.listener.get();
        if (listener2 != null) {
            listener2.onPermissionRequested(aPermission);
        }
    }
}
