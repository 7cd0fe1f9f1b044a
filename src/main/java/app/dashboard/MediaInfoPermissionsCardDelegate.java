/*
 * Forwards the media-info permissions card view model's view-state-changed callback to a listener
 * held only weakly, so this delegate never keeps the presenter alive.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.MediaInfoPermissionsCardViewModelDelegateIntf;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class MediaInfoPermissionsCardDelegate extends MediaInfoPermissionsCardViewModelDelegateIntf {

    private final WeakReference listenerRef;

    public interface MediaInfoViewStateListener {
        void refresh();
    }

    public MediaInfoPermissionsCardDelegate(MediaInfoViewStateListener aCallback) {
        super();
        Intrinsics.checkNotNullParameter(aCallback, "aCallback");
        // Only a weak reference is kept; once the listener is collected, get() returns null.
        listenerRef = new WeakReference(aCallback);
    }

    @Override
    public void viewStateChanged() {
        // A collected listener turns the callback into a no-op rather than an error.
        MediaInfoViewStateListener listener = (MediaInfoViewStateListener)this.listenerRef.get();
        if (listener != null) {
            listener.refresh();
        }
    }
}
