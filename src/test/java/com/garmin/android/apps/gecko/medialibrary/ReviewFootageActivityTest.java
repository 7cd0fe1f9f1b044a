/*
 * Drives the real screens from a started main activity. The dashboard's transition handler opens
 * ReviewFootageActivity, the engine's kept observer reloads and removes footage, and the
 * fragment's data binding gives the grid and the action-bar buttons. Clicks are checked as
 * recorded engine calls, and the engine's transition is checked as a started activity.
 */
package com.garmin.android.apps.gecko.medialibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MediaLibraryBinding;

import com.garmin.android.apps.app.vm.DashboardViewModelIntf;
import com.garmin.android.apps.app.vm.MediaLibraryFootageItem;
import com.garmin.android.apps.app.vm.MediaLibraryItemIndex;
import com.garmin.android.apps.app.vm.MediaLibraryViewModelIntf;
import com.garmin.android.apps.app.vm.MediaLibraryViewModelObserverIntf;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.apps.gecko.media.VideoEditActivity;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.screens.RunningApp;

/**
 * The footage library as the app opens it from the dashboard: it lists the engine's clips and
 * photos, a tap reaches the engine, which opens the clip's editor/player, and a delete removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewFootageActivityTest {

    @After
    public void forget() {
        // Drops the running app the test started, so the next test starts from scratch.
        RunningApp.forget();
    }

    private static MediaLibraryFootageItem footage(String id) {
        // Only the image path and the id, the last argument, are set.
        return new MediaLibraryFootageItem(null, null, null, null, "/footage/" + id + ".jpg", null, 1f,
                new ArrayList<>(), null, false, id);
    }

    @Test
    public void theLibraryListsPlaysAndDeletesFootage() {
        MainActivity main = RunningApp.startMain();
        EngineObject library = Engine.of(MediaLibraryViewModelIntf.getSingleton());
        // Set before the library opens, because the engine's reload reads the group's items from
        // this answer.
        library.answer("getFootageItemsForGroup", new ArrayList<>(Arrays.asList(footage("a"), footage("b"))));
        // A shown tile asks the engine for its item again; null keeps it as it is.
        library.answer("getFootageItem", null);

        // The dashboard's transition (its default: the media library) opens the library.
        ((VMEventHandlerIntf) Engine.of(DashboardViewModelIntf.getSingleton()).kept("setTransitionToViewHandler")).execute();
        // The activity that main started after the transition.
        ReviewFootageActivity screen = RunningApp.next(main, ReviewFootageActivity.class);

        MediaLibraryViewModelObserverIntf engine = library.kept(MediaLibraryViewModelObserverIntf.class);
        engine.reloadMediaLibrary();
        // Runs what the reload posted to the main thread, so the grid's adapter holds the items
        // before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up by the tag the activity adds it under, and its view gives the
        // binding.
        MediaLibraryFragment fragment = (MediaLibraryFragment) screen.getSupportFragmentManager().findFragmentByTag("MEDIALIBRARYFRAGMENT");
        MediaLibraryBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        RecyclerView grid = binding.trackList;
        assertEquals(2, grid.getAdapter().getItemCount());

        // Tapping a clip hands it to the engine, which opens it in the player/editor.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.getChildAt(1).performClick();
        // lastIndexOf picks the latest selection call. Its first argument is b, the id of the
        // second tile that was tapped.
        assertEquals("b", library.calls().get(library.callNames().lastIndexOf("footageItemSelected")).args[0]);
        engine.transitionToVideoEdit();
        // The engine's transition starts the editor activity, and the test reads it from the
        // screen's next started intent.
        assertEquals(VideoEditActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Save (share to the phone) and delete reach the engine as its commands (the binding names
        // the action bar's buttons by position: the second is share, the third delete).
        binding.playButton.performClick();
        assertTrue(library.callNames().contains("getShareButtonClickedCommand.execute"));
        binding.shuffleButton.performClick();
        assertTrue(library.callNames().contains("getDeleteButtonClickedCommand.execute"));
        // The engine's removal leaves one clip.
        library.answer("getFootageItemsForGroup", new ArrayList<>(Arrays.asList(footage("b"))));
        engine.mediaLibraryItemsRemoved(new ArrayList<>(Arrays.asList(new MediaLibraryItemIndex(0, 0, "a"))));
        // Two clips, minus a, leave one.
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
