/*
 * Reads and sets stream volumes through AudioManager, capping requests at a fraction of each
 * stream's maximum until the stream is found above that cap.
 */
package app.audio;

import android.media.AudioManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VolumeController {
    private final AudioManager audioManager;
    private boolean ducked;
    /**
     * Fraction of the stream maximum used as the cap. With 0.5 on a stream whose maximum is 15,
     * the cap is (int) 7.5 = 7.
     */
    private final float volumeScale;

    public VolumeController(AudioManager aAudioManager, float aVolumeScale) {
        Intrinsics.checkNotNullParameter(aAudioManager, "mAudioManager");
        this.audioManager = aAudioManager;
        this.volumeScale = aVolumeScale;
    }

    /**
     * Kotlin default-argument constructor: when the bit with value 2 is set in defaultsMask,
     * volumeScale becomes 1.0, so the cap equals the full maximum.
     */
    public VolumeController(AudioManager audioManager, float volumeScale, int defaultsMask, DefaultConstructorMarker marker) {
        this(audioManager, (defaultsMask & 2) != 0 ? 1.0f : volumeScale);
    }

    public final int getMaxVolume(int streamType) {
        return this.audioManager.getStreamMaxVolume(streamType);
    }

    public final int getVolume(int streamType) {
        return this.audioManager.getStreamVolume(streamType);
    }

    public final int getScaledMaxVolume(int streamType) {
        return (int) (getMaxVolume(streamType) * this.volumeScale);
    }

    /**
     * Returns true only if the stream reads back exactly the requested volume. With scale 0.5 and
     * maximum 15, a request of 10 sets 7 and returns false. Flags of 0 mean no system volume UI is
     * shown.
     */
    public final boolean setVolume(int streamType, int volume) {
        int scaledMaxVolume = getScaledMaxVolume(streamType);
        int currentVolume = getVolume(streamType);
        boolean result = true;
        // Once the stream has been above the scaled maximum, the requested volume is no longer capped.
        if (this.ducked || currentVolume > scaledMaxVolume) {
            // ducked never goes back to false, because the else branch runs only when it is
            // already false.
            this.ducked = true;
            this.audioManager.setStreamVolume(streamType, volume, 0);
        } else {
            this.ducked = false;
            this.audioManager.setStreamVolume(streamType, Math.min(volume, scaledMaxVolume), 0);
        }
        if (getVolume(streamType) != volume) {
            result = false;
        }
        return result;
    }
}
