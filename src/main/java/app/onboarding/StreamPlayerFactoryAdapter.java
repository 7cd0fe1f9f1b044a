/*
 * Adapts the static StreamPlayerFactory.createStreamPlayer call to the StreamPlayerFactory2
 * interface, letting code that takes a factory object use it; all three arguments are passed
 * through unchanged.
 */
package app.onboarding;

import com.garmin.android.apps.app.StreamPlayerFactory;
import com.garmin.android.lib.userinterface.ScrollEventHandlerIntf;
import com.garmin.android.lib.userinterface.TouchEventHandlerIntf;
import com.garmin.android.lib.video.StreamPlayerIntf;
import com.garmin.android.lib.video.StreamPlayerType;

import app.video.StreamPlayerFactory2;

public class StreamPlayerFactoryAdapter implements StreamPlayerFactory2 {
    @Override
    public StreamPlayerIntf createStreamPlayer(TouchEventHandlerIntf touchHandler, ScrollEventHandlerIntf scrollHandler, StreamPlayerType streamPlayerType) {
        return StreamPlayerFactory.createStreamPlayer(touchHandler, scrollHandler, streamPlayerType);
    }
}
