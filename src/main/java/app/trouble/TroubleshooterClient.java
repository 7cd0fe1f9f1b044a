/*
 * Forwards view-state change notifications from the troubleshooter view model interface to a
 * single listener held through a WeakReference, so this client does not keep the listener
 * reachable.
 */
package app.trouble;

import com.garmin.android.apps.app.trouble.TroubleshooterViewModelClientIntf;

import java.lang.ref.WeakReference;

public final class TroubleshooterClient extends TroubleshooterViewModelClientIntf {
    private WeakReference listenerRef = new WeakReference(null);

    public final void setListener(ViewStateListener listener) {
        listenerRef = new WeakReference(listener);
    }

    @Override
    public void viewStateChanged() {
        // Drops the notification when no listener is set or the listener has been collected.
        ViewStateListener listener = (ViewStateListener) listenerRef.get();
        if (listener != null) {
            listener.onViewStateChanged();
        }
    }

    public interface ViewStateListener {
        void onViewStateChanged();
    }
}
