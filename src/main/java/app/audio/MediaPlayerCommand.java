/*
 * Wraps one play, pause or seek request for an audio player, so that it can be built now and
 * carried out later by calling perform.
 */
package app.audio;

import com.garmin.android.apps.app.spk.AudioPlayerIntf;
import com.garmin.android.lib.base.system.AppLogger;

public class MediaPlayerCommand {

    private static final String logTag = ActionType.class.getSimpleName();
    public enum ActionType {
        PLAY,
        PAUSE,
        SEEK };
    private ActionType actionType;
    /**
     * Read only for SEEK; PLAY and PAUSE ignore it.
     */
    private final int seekPosition;
    private AudioPlayerIntf player;

    /**
     * Command to play, pause or to set position in the track.
     */
    public MediaPlayerCommand(AudioPlayerIntf player, ActionType type, int pos) {
        this.player = player;
        actionType = type;
        seekPosition = pos;
    }

    public void perform() {
        // Each action makes exactly one call on the player, and seekPosition is passed on
        // unchanged.
        switch (actionType) {
            case PLAY:
                player.play();
                break;
            case PAUSE:
                player.pause();
                break;
            case SEEK:
                player.seek(seekPosition);
                break;
            default:
                AppLogger.warn(logTag, "Unknown MediaPlayerActionType to perform");
                break;
        }
    }
}
