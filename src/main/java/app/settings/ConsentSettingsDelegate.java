/*
 * Receives consent-screen requests from the shared view model and passes each one to a weakly held
 * ConsentCallback: permission requests, privacy-policy display, going back and view-state changes.
 * Before setCallback is called, or once the callback has been collected, every request is dropped
 * without notice.
 */
package app.settings;

import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.apps.app.vm.ConsentSettingsDelegateIntf;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentSettingsDelegate extends ConsentSettingsDelegateIntf {

    public interface ConsentCallback {
        void onPermissionRequested(PermissionType aPermission);
        void onPrivacyPolicyRequested();
        void onBackRequested();
        void onViewStateChanged();
    }

    /**
     * Starts as an empty reference, so the forwarding methods never need a null check on the
     * reference itself.
     */
    private WeakReference callback = new WeakReference(null);

    public final void setCallback(ConsentCallback aCallback) {
        // Replaces any earlier callback. Passing null is allowed and turns every later request
        // into a no-op.
        this.callback = new WeakReference(aCallback);
    }

    @Override
    public void requestPermission(PermissionType aPermission) {
        // The permission must be non-null; it is passed through unchanged.
        Intrinsics.checkNotNullParameter(aPermission, "aPermission");
        ConsentCallback drawToggle = (ConsentCallback)this.callback.get();
        if(drawToggle != null) drawToggle.onPermissionRequested(aPermission);
    }

    @Override
    public void displayPrivacyPolicy() {
        ConsentCallback drawToggle = (ConsentCallback) this.callback.get();
        if(drawToggle != null) drawToggle.onPrivacyPolicyRequested();
    }

    @Override
    public void goBack() {
        ConsentCallback drawToggle = (ConsentCallback) this.callback.get();
        if(drawToggle != null) drawToggle.onBackRequested();
    }

    @Override
    public void viewStateChanged() {
        ConsentCallback drawToggle = (ConsentCallback)this.callback.get();
        if(drawToggle != null) drawToggle.onViewStateChanged();
    }
}
