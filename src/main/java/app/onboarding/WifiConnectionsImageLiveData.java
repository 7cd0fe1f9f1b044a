/*
 * Four live-data holders for a device image and animation, each with its own background, copied
 * from a view state by setViewState. Only the animation holder is typed, as a String.
 */
package app.onboarding;

import androidx.lifecycle.MutableLiveData;

import com.garmin.android.apps.app.vm.WifiConnectionsImageViewState;

import kotlin.jvm.internal.Intrinsics;

public final class WifiConnectionsImageLiveData {

    private final MutableLiveData imageBackground = new MutableLiveData();
    private final MutableLiveData image = new MutableLiveData();
    private final MutableLiveData animationBackground = new MutableLiveData();
    private final MutableLiveData<String> animation = new MutableLiveData<>();

    public final MutableLiveData getImage() {
        return this.image;
    }


    public final MutableLiveData<String> getAnimation() {
        return this.animation;
    }

    public final MutableLiveData getAnimationBackground() {
        return this.animationBackground;
    }

    public final MutableLiveData getImageBackground() {
        return this.imageBackground;
    }

    /**
     * Copies a snapshot of all four values on the main thread; the view state is not observed
     * afterwards, so each new state needs another call.
     */
    public final void setViewState(WifiConnectionsImageViewState aViewState) {
        Intrinsics.checkNotNullParameter(aViewState, "aViewState");

        this.imageBackground.setValue(aViewState.getDeviceImageBackground());

        this.image.setValue(aViewState.getDeviceImage());

        this.animationBackground.setValue(aViewState.getDeviceAnimationImageBackground());

        this.animation.setValue(aViewState.getDeviceAnimation());
    }
}
