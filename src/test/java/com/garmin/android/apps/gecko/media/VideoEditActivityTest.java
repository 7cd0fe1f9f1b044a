/*
 * Follows a clip from the footage library into VideoEditActivity and through its edit steps.
 * openEditor goes from the main screen through the library to the editor. The editing lambda then
 * sets each view state, tells the editor's observer, and settles. The test checks which fragments
 * each step adds or removes by tag, and that the export controls and camera buttons call the
 * engine's commands. The second test sets the camera buttons before the editor opens, then checks
 * that tapping a camera hands its list index to the engine.
 */
package com.garmin.android.apps.gecko.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.garmin.android.apps.app.vm.CameraSelectionViewState;

import com.garmin.android.apps.app.vm.DashboardViewModelIntf;
import com.garmin.android.apps.app.vm.MediaLibraryViewModelIntf;
import com.garmin.android.apps.app.vm.MediaLibraryViewModelObserverIntf;
import com.garmin.android.apps.app.vm.VideoEditExportViewModelIntf;
import com.garmin.android.apps.app.vm.VideoEditExportViewState;
import com.garmin.android.apps.app.vm.VideoEditCameraSelectionViewModelIntf;
import com.garmin.android.apps.app.vm.VideoEditShareViewModelIntf;
import com.garmin.android.apps.app.vm.VideoEditViewModelIntf;
import com.garmin.android.apps.app.vm.VideoEditViewModelObserverIntf;
import com.garmin.android.apps.app.vm.VideoEditViewState;
import com.garmin.android.apps.gecko.medialibrary.ReviewFootageActivity;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.screens.RunningApp;

/**
 * Editing a clip from the footage library: the editor shows the player, the trim timeline, then the
 * camera picture-in-picture preview, as the engine's edit steps say, then the export with its
 * progress and the export/share controls (VideoRecordFragment), whose actions reach the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoEditActivityTest {

    @After
    public void forget() {
        // Runs after every test, even one that fails, so no running app state is left for the next
        // one.
        RunningApp.forget();
    }

    @Test
    public void aClipIsEditedWithItsPreviewAndExported() {
        VideoEditActivity editor = openEditor();
        FragmentManager fragments = editor.getSupportFragmentManager();

        EngineObject edit = Engine.of(VideoEditViewModelIntf.getSingleton());
        // Sets the state before telling the observer, so the editor reads the new state, then
        // settles so its fragment changes are done before the checks.
        VideoEditObserverCall editing = state -> {
            edit.setViewState(state);
            edit.kept(VideoEditViewModelObserverIntf.class).editViewStateChanged();
            RunningApp.settle();
        };
        // Each step is built from this plain state, with only its own fields set to true.
        VideoEditViewState plain = (VideoEditViewState) edit.viewState();
        editing.apply(RunningApp.with(plain, "playerVisible", true, "trimTimelineVisible", true));
        assertTrue(fragments.findFragmentByTag("video_edit_player_frag_key") instanceof VideoFragment);
        assertTrue(fragments.findFragmentByTag("video_edit_trim_frag_key") instanceof VideoEditTrimFragment);

        // The next step places the camera's picture-in-picture preview where the timeline was.
        editing.apply(RunningApp.with(plain, "playerVisible", true, "pictureInPictureConfigureVisible", true));
        // Showing picture-in-picture configuration removes the trim timeline, and the viewport and
        // camera preview overlay take its place.
        assertNull(fragments.findFragmentByTag("video_edit_trim_frag_key"));
        assertTrue(fragments.findFragmentByTag("video_edit_viewport_key") instanceof MediaFragment);
        assertTrue(fragments.findFragmentByTag("video_edit_player_overlay_key") instanceof CameraPreviewFragment);

        // Export: the edit panels go, the progress and the export controls come.
        editing.apply(RunningApp.with(plain, "exportProgressVisible", true));
        // With only exportProgressVisible set, the player and its overlay are removed, and the
        // export progress and share controls are added.
        assertNull(fragments.findFragmentByTag("video_edit_player_frag_key"));
        assertNull(fragments.findFragmentByTag("video_edit_player_overlay_key"));
        assertNotNull(fragments.findFragmentByTag("video_edit_export_frag_key"));
        VideoRecordFragment controls = (VideoRecordFragment) fragments.findFragmentByTag("video_edit_share_frag_key");
        assertNotNull(controls);

        EngineObject export = Engine.of(VideoEditExportViewModelIntf.getSingleton());
        VideoEditExportViewState progress = (VideoEditExportViewState) export.viewState();
        // Sets the progress label's text to "50%" and makes it visible, then tells the export view
        // model's observers.
        export.setViewState(RunningApp.with(progress, "progressLabel", RunningApp.with(progress.getProgressLabel(), "text", "50%", "isVisible", true)));
        export.viewStateChanged();
        RunningApp.settle();
        assertTrue(RunningApp.texts(editor).contains("50%"));
        // clickAll returns how many views it clicked; at least one must be clickable.
        assertTrue(RunningApp.clickAll(controls.requireView()) > 0);
        // One of the share view model's commands must have had execute called.
        assertTrue(Engine.of(VideoEditShareViewModelIntf.getSingleton()).callNames().stream().anyMatch(c -> c.endsWith(".execute")));
    }

    @Test
    public void theCameraSelectionShowsAButtonForEachCamera() {
        EngineObject cameras = Engine.of(VideoEditCameraSelectionViewModelIntf.getSingleton());
        ArrayList<TextButton> buttons = new ArrayList<>();
        // Two buttons: "Front" at index 0 and "Rear" at index 1.
        for (String name : new String[]{"Front", "Rear"}) {
            buttons.add(RunningApp.with(RunningApp.plain(TextButton.class), "title", name, "isVisible", true));
        }
        // Set before the editor opens, so the selection bar finds both buttons when it is built.
        cameras.setViewState(RunningApp.with((CameraSelectionViewState) cameras.viewState(), "cameraButtons", buttons));
        VideoEditActivity editor = openEditor();

        EngineObject edit = Engine.of(VideoEditViewModelIntf.getSingleton());
        edit.setViewState(RunningApp.with((VideoEditViewState) edit.viewState(), "cameraSelectionBarVisible", true));
        edit.kept(VideoEditViewModelObserverIntf.class).editViewStateChanged();
        RunningApp.settle();

        // Each camera is a button of the selection bar; tapping one hands its index to the engine.
        View bar = editor.getSupportFragmentManager().findFragmentByTag("video_edit_player_camera_selection_key").requireView();
        assertTrue(RunningApp.texts(bar).containsAll(List.of("Front", "Rear")));
        assertTrue(RunningApp.clickText(bar, "Rear"));
        // Tapping "Rear" must pass 1, its index in buttons, to the click command's execute.
        assertEquals(1, RunningApp.lastCall(Engine.of(cameras.child("getCameraButtonClickedCommand")), "execute").args[0]);
    }

    /**
     * Runs the dashboard's transition handler to reach the library, then has the library's
     * observer move to the video editor.
     */
    private static VideoEditActivity openEditor() {
        com.garmin.android.apps.gecko.main.MainActivity main = RunningApp.startMain();
        ((VMEventHandlerIntf) Engine.of(DashboardViewModelIntf.getSingleton()).kept("setTransitionToViewHandler")).execute();
        ReviewFootageActivity library = RunningApp.next(main, ReviewFootageActivity.class);
        Engine.of(MediaLibraryViewModelIntf.getSingleton()).kept(MediaLibraryViewModelObserverIntf.class).transitionToVideoEdit();
        return RunningApp.next(library, VideoEditActivity.class);
    }

    /**
     * A one-method type so each edit step can be written as a lambda over the new state.
     */
    private interface VideoEditObserverCall {
        void apply(VideoEditViewState state);
    }
}
