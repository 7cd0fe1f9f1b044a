/*
 * The player type picks the kind of player to build. The view's touch and scroll handlers go to
 * the factory so the new player can take the view's gestures.
 */
package app.video;

import com.garmin.android.lib.userinterface.ScrollEventHandlerIntf;
import com.garmin.android.lib.userinterface.TouchEventHandlerIntf;
import com.garmin.android.lib.video.StreamPlayerIntf;
import com.garmin.android.lib.video.StreamPlayerType;

/**
 * Makes the player of a live stream for a stream view, handing it the view's touch and scroll
 * handlers.
 */
public interface StreamPlayerFactory2 {
    StreamPlayerIntf createStreamPlayer(TouchEventHandlerIntf touchHandler, ScrollEventHandlerIntf scrollHandler,
            StreamPlayerType streamPlayerType);
}
