/*
 * Forwards the audio output card view model's view-state-changed callback to a listener held only
 * weakly, so this delegate never keeps the listener alive.
 */
package app.dashboard;

import com.garmin.android.apps.app.spkvm.AudioOutputCardViewModelDelegateIntf;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class AudioOutputCardDelegate extends AudioOutputCardViewModelDelegateIntf {

    private final WeakReference listenerRef;

    public interface AudioOutputViewStateListener {
        void refresh();
    }

    public AudioOutputCardDelegate(AudioOutputViewStateListener aCallback) {
        super();
        Intrinsics.checkNotNullParameter(aCallback, "aCallback");
        // Only a weak reference is kept; the presenter that owns this delegate stays collectable
        // even while the view model holds the delegate.
        listenerRef = new WeakReference(aCallback);
    }

    @Override
    public void viewStateChanged() {
        // get() returns null once the listener has been garbage collected, and the callback then
        // does nothing.
        AudioOutputViewStateListener listener = (AudioOutputViewStateListener)this.listenerRef.get();
        if (listener != null) {
            listener.refresh();
        }
    }
}
