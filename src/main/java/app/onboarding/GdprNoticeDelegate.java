/*
 * Forwards GDPR notice callbacks from the native delegate interface to a weakly held listener.
 * Calls are dropped while no listener is set or after it has been collected.
 */
package app.onboarding;

import com.garmin.android.apps.app.vm.GdprNoticeViewModelDelegateIntf;

import java.lang.ref.WeakReference;

public final class GdprNoticeDelegate extends GdprNoticeViewModelDelegateIntf {
    /**
     * Empty until setListener, so early callbacks are ignored.
     */
    private WeakReference listener = new WeakReference(null);

    public final void setListener(GdprNoticeDelegate.GdprNoticeListener listener) {
        this.listener = new WeakReference(listener);
    }

    @Override
    public void gdprNoticePropertiesChanged() {
        GdprNoticeListener mView = (GdprNoticeListener)this.listener.get();
        if (mView != null) {
            mView.onGdprPropertiesChanged();
        }

    }

    @Override
    public void openPrivacyPolicyPage() {
        GdprNoticeListener mView = (GdprNoticeListener)this.listener.get();
        if (mView != null) {
            mView.onPrivacyPolicyRequested();
        }

    }

    public interface GdprNoticeListener {
        void onGdprPropertiesChanged();

        void onPrivacyPolicyRequested();
    }
}
