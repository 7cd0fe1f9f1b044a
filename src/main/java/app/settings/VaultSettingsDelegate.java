/*
 * Relays viewStateChanged from the base delegate to a single listener held by weak reference; if
 * no listener was set or it has been collected, the notification is dropped.
 */
package app.settings;

import com.garmin.android.apps.app.vm.VaultSettingsDelegateIntf;

import java.lang.ref.WeakReference;

public final class VaultSettingsDelegate extends VaultSettingsDelegateIntf {
    private WeakReference<ViewStateListener> listener = new WeakReference<>(null);

    public final void setListener(ViewStateListener onChanged) {
        // Replaces any earlier listener; the caller must keep a strong reference to it for
        // notifications to arrive.
        this.listener = new WeakReference<>(onChanged);
    }

    @Override
    public void viewStateChanged() {
        ViewStateListener viewStateListener = this.listener.get();
        if (viewStateListener != null) {
            viewStateListener.onChanged();
        }
    }

    public interface ViewStateListener {
        void onChanged();
    }
}
