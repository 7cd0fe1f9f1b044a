/*
 * Forwards the three callbacks of the pairing delegate base class to one registered Listener, held
 * through a weak reference so the delegate does not keep it alive; each callback is dropped
 * silently when no listener is set or it has been collected.
 */
package app.onboarding;

import com.garmin.android.apps.app.dashvm.DashcamPairingDelegateIntf;

import java.lang.ref.WeakReference;

public final class DashcamPairingDelegate extends DashcamPairingDelegateIntf {

    /**
     * Starts as an empty reference, so callbacks arriving before setListener do nothing.
     */
    private WeakReference<Listener> listener = new WeakReference<>(null);

    public interface Listener {
        void onNavigateBack();

        void onOpenAppSettings();

        void onViewStateChanged();
    }

    public final void setListener(Listener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void openAppSettings() {
        Listener listener2 = this.listener.get();
        if (listener2 != null) {
            listener2.onOpenAppSettings();
        }
    }

    @Override
    public void performNavigationBack() {
        Listener listener2 = this.listener.get();
        if (listener2 != null) {
            listener2.onNavigateBack();
        }
    }

    @Override
    public void viewStateChanged() {
        Listener listener2 = this.listener.get();
        if (listener2 != null) {
            listener2.onViewStateChanged();
        }
    }
}
