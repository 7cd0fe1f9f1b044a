package com.garmin.android.lib.video;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The video view's player: its GL thread and EGL surface are taken as ready (Robolectric has no
 * EGL), so the view's own player setup runs as it would on the GL thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoViewTest {

    @Test
    public void setSphericalBuildsANewPlayerWhenOneExists() {
        VideoView view = new VideoView(RuntimeEnvironment.getApplication(), null) {
            @Override
            public boolean post(Runnable action) {
                action.run();
                return true;
            }

            @Override
            public void postToGlThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isEglReady() {
                return true;
            }

            @Override
            public void makeCurrent() {
            }
        };
        view.setSpherical(false);
        VideoPlayer first = view.getPlayer();
        assertNotNull(first);

        view.setSpherical(false);
        assertNotSame(first, view.getPlayer());
    }
}
