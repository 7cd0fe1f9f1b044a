/*
 * Forwards Amazon login screen requests from the AmazonSettingsDelegateIntf base class to an
 * AmazonLoginCallback that it holds only weakly. Each override reads the weak reference and calls
 * the matching callback method only if the callback is still reachable. If the callback has been
 * collected, the request is silently dropped. The delegate therefore never keeps the callback's
 * owner alive.
 */
package app.settings;

import com.garmin.android.apps.app.spkvm.AmazonSettingsDelegateIntf;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class AmazonLoginDelegate extends AmazonSettingsDelegateIntf {
    /**
     * Set once in the constructor and never replaced. After the callback is garbage collected,
     * every override becomes a no-op.
     */
    private final WeakReference callbackRef;

    public AmazonLoginDelegate(AmazonLoginCallback aCallback) {
        super();
        // A null callback is rejected at construction with an exception, so the reference starts
        // out non-empty.
        Intrinsics.checkNotNullParameter(aCallback, "aCallback");
        callbackRef = new WeakReference(aCallback);
    }

    @Override
    public void displayLoginForDevice(String aDeviceId, String aProductId) {
        // Both ids are checked before the reference is read, so a null id throws even when the
        // callback is already gone.
        Intrinsics.checkNotNullParameter(aDeviceId, "aDeviceId");
        Intrinsics.checkNotNullParameter(aProductId, "aProductId");
        AmazonLoginCallback callback = (AmazonLoginCallback) callbackRef.get();
        if (callback != null) {
            callback.onDisplayLogin(aDeviceId, aProductId);
        }
    }

    @Override
    public void goBack() {
        AmazonLoginCallback callback = (AmazonLoginCallback) callbackRef.get();
        if (callback != null) {
            callback.onGoBack();
        }
    }

    @Override
    public void showLoginViewState() {
        AmazonLoginCallback callback = (AmazonLoginCallback) callbackRef.get();
        if (callback != null) {
            callback.onShowLogin();
        }
    }

    @Override
    public void showThingsToTryViewState() {
        AmazonLoginCallback callback = (AmazonLoginCallback) callbackRef.get();
        if (callback != null) {
            callback.onShowThingsToTry();
        }
    }

    @Override
    public void signOutOfLoginWithAmazon() {
        AmazonLoginCallback callback = (AmazonLoginCallback) callbackRef.get();
        if (callback != null) {
            callback.onSignOut();
        }
    }

    public interface AmazonLoginCallback {
        void onDisplayLogin(String aDeviceId, String aProductId);

        void onShowThingsToTry();

        void onShowLogin();

        void onGoBack();

        void onSignOut();
    }
}
