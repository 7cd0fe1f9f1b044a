/*
 * Checks the library view model against the engine stub. Opening the library registers an observer
 * with the engine. The test then drives that observer directly: a reload, an insert, a removal and
 * a dismiss, reading the group adapters after each one. A second test checks that only a refused
 * Wi-Fi permission is passed on.
 */
package com.garmin.android.apps.gecko.medialibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garmin.android.apps.app.vm.MediaLibraryFootageItem;
import com.garmin.android.apps.app.vm.MediaLibraryItemIndex;
import com.garmin.android.apps.app.vm.MediaLibraryViewModelIntf;
import com.garmin.android.apps.app.vm.MediaLibraryViewModelObserverIntf;
import com.garmin.android.apps.gecko.medialibrary.footage.FootageItemBinder;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * Browsing the media library: opening it registers with the engine and fills the footage grid, the
 * engine's inserts and removals reach the right group, and its dismiss closes the library.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaLibraryViewModelTest {

    @Before
    public void resetEngine() {
        // Clears the recorded calls, answers and kept objects, so that one test's calls never show
        // up in another test's callNames.
        Engine.reset();
    }

    /**
     * Only the image path and the id are filled in. The id is the last argument, and the binder
     * hands it back through getId.
     */
    private static MediaLibraryFootageItem footage(String id) {
        return new MediaLibraryFootageItem(null, null, null, null, "/footage/" + id + ".jpg", null, 1f,
                new ArrayList<>(), null, false, id);
    }

    @Test
    public void openingTheLibraryFillsTheGridAndFollowsTheEngine() {
        MediaLibraryViewModel library = new MediaLibraryViewModel();
        EngineObject engine = Engine.of(MediaLibraryViewModelIntf.getSingleton());
        // Given before activate, because the reload asks the engine for each group's items and
        // gets this same two-item list.
        engine.answer("getFootageItemsForGroup", new ArrayList<>(Arrays.asList(footage("a"), footage("b"))));

        library.activate();
        assertTrue(engine.callNames().contains("activate"));
        // The observer that activate handed to the engine, which the test now calls as the engine
        // would.
        MediaLibraryViewModelObserverIntf observer = engine.kept(MediaLibraryViewModelObserverIntf.class);

        observer.reloadMediaLibrary();
        assertEquals(2, library.getGroup0Adapter().getItemCount());
        // Position 1 holds the second item of the answer, which keeps the engine's order.
        assertEquals("b", ((FootageItemBinder) library.getGroup0Adapter().getItemAt(1)).getId());

        // A new clip arrives in the second group; then clip a is deleted from the first.
        engine.answer("getFootageItem", footage("c"));
        // Index (group 1, position 2, id c). Group 1 was also filled with the two answered items,
        // so the inserted one makes 3.
        observer.mediaLibraryItemsInserted(new ArrayList<>(Arrays.asList(new MediaLibraryItemIndex(1, 2, "c"))));
        assertEquals(3, library.getGroup1Adapter().getItemCount());
        // Removing (group 0, position 0, a) from the two items a and b leaves b alone, now at
        // position 0.
        observer.mediaLibraryItemsRemoved(new ArrayList<>(Arrays.asList(new MediaLibraryItemIndex(0, 0, "a"))));
        assertEquals(1, library.getGroup0Adapter().getItemCount());
        assertEquals("b", ((FootageItemBinder) library.getGroup0Adapter().getItemAt(0)).getId());

        observer.dismissMediaLibrary();
        // The dismiss is handled through the main looper, so loaded is only set once that queue
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, library.getLoaded().getValue());
    }

    @Test
    public void onlyADeniedWiFiPermissionReachesTheEngine() {
        MediaLibraryViewModel library = new MediaLibraryViewModel();
        EngineObject engine = Engine.of(MediaLibraryViewModelIntf.getSingleton());
        // A granted permission records nothing; only the refusal below adds the engine call.
        library.onWiFiPermissionResult(true);
        assertTrue(!engine.callNames().contains("wiFiPermissionRequestDenied"));
        library.onWiFiPermissionResult(false);
        assertTrue(engine.callNames().contains("wiFiPermissionRequestDenied"));
    }
}
