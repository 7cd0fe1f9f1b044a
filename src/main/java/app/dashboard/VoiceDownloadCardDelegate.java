/*
 * Forwards the core voice-download card's progress and view-state notifications to a Callback held
 * through a WeakReference, so the delegate never keeps the callback alive. Calls that arrive after
 * the callback is collected are dropped.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.VoiceDownloadCardDelegateIntf;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceDownloadCardDelegate extends VoiceDownloadCardDelegateIntf {
    private final WeakReference callbackRef;

    public interface Callback {
        void onProgressChanged();

        void onViewStateChanged();
    }

    public VoiceDownloadCardDelegate(Callback aCallback) {
        Intrinsics.checkNotNullParameter(aCallback, "aCallback");
        this.callbackRef = new WeakReference(aCallback);
    }

    @Override // com.garmin.android.apps.app.vm.VoiceDownloadCardDelegateIntf
    public void progressChanged() {
        Callback callback = (Callback) this.callbackRef.get();
        if (callback != null) {
            // This is kept separate from viewStateChanged so the receiver can refresh only the
            // progress bar.
            callback.onProgressChanged();
        }
    }

    @Override // com.garmin.android.apps.app.vm.VoiceDownloadCardDelegateIntf
    public void viewStateChanged() {
        Callback callback = (Callback) this.callbackRef.get();
        if (callback != null) {
            callback.onViewStateChanged();
        }
    }
}
