/*
 * Forwards the three app-opening callbacks it inherits to a listener that is held only weakly.
 * Each open call reaches whichever listener was passed last to setListener. The call is dropped
 * when no listener is set or the listener has already been collected.
 */
package app.onboarding;

import com.garmin.android.apps.app.vm.AppRedirectionViewModelDelegateIntf;

import java.lang.ref.WeakReference;

public final class AppRedirectionDelegate extends AppRedirectionViewModelDelegateIntf {
    /**
     * Starts as an empty reference, so open calls that arrive before setListener are ignored
     * instead of failing.
     */
    private WeakReference listener = new WeakReference(null);

    public final void setListener(AppRedirectionDelegate.AppRedirectionListener listener) {
        this.listener = new WeakReference(listener);
    }

    @Override
    public void openDezl() {
        AppRedirectionDelegate.AppRedirectionListener mView = (AppRedirectionDelegate.AppRedirectionListener)this.listener.get();
        if (mView != null) {
            mView.onDezlOpened();
        }

    }

    @Override
    public void openDrive() {
        AppRedirectionDelegate.AppRedirectionListener mView = (AppRedirectionDelegate.AppRedirectionListener)this.listener.get();
        if (mView != null) {
            mView.onDriveOpened();
        }

    }

    @Override
    public void openTread() {
        AppRedirectionDelegate.AppRedirectionListener mView = (AppRedirectionDelegate.AppRedirectionListener)this.listener.get();
        if (mView != null) {
            mView.onTreadOpened();
        }

    }

    public interface AppRedirectionListener {
        void onDezlOpened();

        void onDriveOpened();

        void onTreadOpened();
    }
}
