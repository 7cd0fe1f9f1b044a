/*
 * Checks how the photo-edit viewer binding picks a view from the engine's view state and forwards
 * a tap on next. Each test first resets the engine and sets the app context. showPhotos then
 * stores a view state on the engine's photo-viewer view model before it inflates the layout, so
 * the binding reads that state at its first executePendingBindings. The tests compare the
 * visibility of the photo view and the pager, and read the engine's recorded call names.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.garmin.android.apps.app.vm.PhotoEditPhotoViewerViewModelIntf;
import com.garmin.android.apps.app.vm.PhotoEditPhotoViewerViewState;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.media.MediaViewModel;
import com.garmin.android.lib.base.ApplicationContext;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * The photo viewer of the photo-edit screen (fragment_photo_edit_photo_viewer): one photo shows in
 * the zoomable photo view, several in the pager, and the next arrow runs the engine's next-photo
 * command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaViewerBindingTest {
    private Application app;
    private EngineObject engine;

    @Before
    public void setUp() {
        // Clears what earlier tests left on the engine, so recorded calls and view states start
        // empty.
        Engine.reset();
        app = RuntimeEnvironment.getApplication();
        ApplicationContext.setContext(app);
        engine = Engine.of(PhotoEditPhotoViewerViewModelIntf.getSingleton());
    }

    /**
     * Needs at least one path, because paths[0] becomes the current photo and an empty call throws
     * before anything is inflated. The whole array is copied into a new ArrayList, so one path
     * gives a list of size 1 and two paths a list of size 2.
     */
    private MediaViewerBinding showPhotos(String... paths) {
        engine.setViewState(new PhotoEditPhotoViewerViewState(null, null, null, null, paths[0], null, null,
                new ArrayList<>(Arrays.asList(paths))));
        View root = LayoutInflater.from(app).inflate(R.layout.fragment_photo_edit_photo_viewer, null);
        MediaViewerBinding binding = new MediaViewerBinding(null, root);
        binding.setMediaItem(new MediaViewModel());
        // Without this the bindings stay pending and the views keep what the layout sets.
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void onePhotoShowsInThePhotoViewAndNextRunsTheEnginesCommand() {
        MediaViewerBinding binding = showPhotos("/photos/a.jpg");
        assertEquals(View.VISIBLE, binding.photoView.getVisibility());
        assertEquals(View.GONE, binding.pager.getVisibility());

        binding.nextButton.performClick();
        // Only the command's name is checked, so the test passes whatever arguments execute got.
        assertTrue(engine.callNames().contains("getNextPhotoCommand.execute"));
    }

    @Test
    public void severalPhotosShowInThePager() {
        MediaViewerBinding binding = showPhotos("/photos/a.jpg", "/photos/b.jpg");
        assertEquals(View.GONE, binding.photoView.getVisibility());
        assertEquals(View.VISIBLE, binding.pager.getVisibility());
    }
}
