/*
 * Passes the shared audio-output view model's view-state-changed notice to a callback held only
 * weakly. Once that callback has been garbage collected, each notice is dropped.
 */
package app.settings;

import com.garmin.android.apps.app.spkvm.AudioOutputViewModelDelegateIntf;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class AudioOutputDelegate extends AudioOutputViewModelDelegateIntf {

    private final WeakReference callbackRef;

    public AudioOutputDelegate(AudioOutputCallback aCallback) {
        super();
        Intrinsics.checkNotNullParameter(aCallback, "aCallback");
        this.callbackRef = new WeakReference(aCallback);
    }

    @Override
    public void viewStateChanged() {
        // Null after the callback is collected; the call is then skipped.
        AudioOutputCallback drawToggle = (AudioOutputCallback)this.callbackRef.get();
        if(drawToggle != null) drawToggle.onViewStateChanged();
    }

    public interface AudioOutputCallback {
        public void onViewStateChanged();
    }
}
