/*
 * Adapter between the platform's user rating view model delegate and a screen-side Callback. Each
 * of the five delegate overrides reads the weak reference once and forwards to the matching
 * Callback method; once the callback has been collected, every call is dropped without effect.
 */
package rating;

import com.garmin.android.apps.app.vm.UserRatingViewModelDelegateIntf;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the user rating view model's calls to a callback held by weak reference, so the
 * singleton view model cannot keep the card's model alive.
 */
public final class UserRatingDelegate extends UserRatingViewModelDelegateIntf {

    /**
     * Raw type, so each read casts back to Callback.
     */
    private final WeakReference callbackRef;

    public interface Callback {
        void onViewStateChanged();

        void onPrimaryAction();

        void onAlternatePrimaryAction();

        void onSecondaryAction();

        void onDismissAction();
    }

    public UserRatingDelegate(Callback aCallback) {
        super();
        // Fails fast on a null callback, so callbackRef always starts with a referent.
        Intrinsics.checkNotNullParameter(aCallback, "aCallback");
        callbackRef = new WeakReference(aCallback);
    }

    @Override
    public void viewStateChanged() {
        // Read once into a local so the callback cannot be collected between the null check and
        // the call.
        Callback callback = (Callback) this.callbackRef.get();
        if (callback != null) {
            callback.onViewStateChanged();
        }
    }

    @Override
    public void primaryAction() {
        Callback callback = (Callback) this.callbackRef.get();
        if (callback != null) {
            callback.onPrimaryAction();
        }
    }

    @Override
    public void alternatePrimaryAction() {
        Callback callback = (Callback) this.callbackRef.get();
        if (callback != null) {
            callback.onAlternatePrimaryAction();
        }
    }

    @Override
    public void secondaryAction() {
        Callback callback = (Callback) this.callbackRef.get();
        if (callback != null) {
            callback.onSecondaryAction();
        }
    }

    @Override
    public void dismissAction() {
        Callback callback = (Callback) this.callbackRef.get();
        if (callback != null) {
            callback.onDismissAction();
        }
    }
}
