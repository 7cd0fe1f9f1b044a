/*
 * Forwards a login request from the shared onboarding view model to the UI: displayLoginForDevice
 * passes the device and product ids to the callback given at construction. The callback is held
 * only weakly, so this delegate does not keep it alive.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import com.garmin.android.apps.app.spkvm.OnboardingAmazonLoginDelegateIntf;

import java.lang.ref.WeakReference;

public final class AmazonLoginDelegate extends OnboardingAmazonLoginDelegateIntf {
    private final WeakReference callback;

    public interface AmazonLoginCallback {
        void onLoginRequested(String aDeviceId, String aProductId);
    }

    public AmazonLoginDelegate(AmazonLoginCallback amazonLoginCallback) {
        Intrinsics.checkNotNullParameter(amazonLoginCallback, "aCallback");
        this.callback = new WeakReference(amazonLoginCallback);
    }

    @Override // com.garmin.android.apps.app.spkvm.OnboardingAmazonLoginDelegateIntf
    public void displayLoginForDevice(String aDeviceId, String aProductId) {
        Intrinsics.checkNotNullParameter(aDeviceId, "aDeviceId");
        Intrinsics.checkNotNullParameter(aProductId, "aProductId");
        // Null once the callback has been garbage-collected; the request is then dropped without
        // error.
        AmazonLoginCallback amazonLoginCallback = (AmazonLoginCallback) this.callback.get();
        if (amazonLoginCallback != null) {
            amazonLoginCallback.onLoginRequested(aDeviceId, aProductId);
        }
    }
}
