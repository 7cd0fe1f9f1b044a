/*
 * Checks VideoEditExportViewModel against the Engine stub. Activating the view model registers an
 * observer that the engine keeps. The test then pushes a state whose progress label changed and
 * runs the main looper, where the update lands. After deactivate, the engine must have seen
 * unregisterObserver and hold a different observer, and a later state must leave the label
 * untouched.
 */
package app.aldatro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garmin.android.apps.app.vm.VideoEditExportViewModelIntf;
import com.garmin.android.apps.app.vm.VideoEditExportViewModelObserverIntf;
import com.garmin.android.apps.app.vm.VideoEditExportViewState;
import com.garmin.android.lib.userinterface.Label;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * Exporting an edited video: while the export screen is open, each progress step that the engine
 * reports shows on the screen; once it is closed, the engine's later steps no longer reach it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoEditExportViewModelTest {

    /**
     * Runs before each test, so every test starts from a reset Engine stub.
     */
    @Before
    public void resetEngine() {
        Engine.reset();
    }

    /**
     * Copies every field of the given state through the full constructor, replacing only the
     * progress label.
     */
    private static VideoEditExportViewState withProgress(VideoEditExportViewState state, Label progress) {
        return new VideoEditExportViewState(state.getStatusLabel(), progress, state.getTimeRemainingLabel(),
                state.getProgressBar(), state.getStatusBackgroundView(), state.getBackgroundView(),
                state.getProgressSpinner());
    }

    @Test
    public void exportProgressShowsWhileTheScreenIsOpen() {
        VideoEditExportViewModel export = new VideoEditExportViewModel();
        EngineObject engine = Engine.of(VideoEditExportViewModelIntf.getSingleton());
        VideoEditExportViewState start = (VideoEditExportViewState) engine.viewState();

        export.activate();
        VideoEditExportViewModelObserverIntf observer = engine.kept(VideoEditExportViewModelObserverIntf.class);
        Label half = new Label(true, false, "50%", null);
        engine.setViewState(withProgress(start, half));
        engine.viewStateChanged();
        // The new label is visible only after the main looper runs its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(half, export.getProgressLabel().getValue());

        export.deactivate();
        assertTrue(engine.callNames().contains("unregisterObserver"));
        // The engine no longer holds the observer that activate registered.
        assertFalse(engine.kept(VideoEditExportViewModelObserverIntf.class) == observer);
        engine.setViewState(withProgress(start, new Label(true, false, "100%", null)));
        engine.viewStateChanged();
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame checks identity, so the label must still be the same "50%" instance, not
        // merely an equal one.
        assertSame(half, export.getProgressLabel().getValue());
    }
}
