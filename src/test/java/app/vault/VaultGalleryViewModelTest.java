/*
 * Drives VaultGalleryViewModel through the observer it registers with the engine's gallery
 * singleton. The engine record answers getMedia with a list the test sets. The test calls that
 * observer's methods itself, in the order the engine would, and then reads the gallery adapter.
 * Order matters here: each answer is set before the reload or change that reads it, and
 * registerObserver must run before engine.kept can return the observer.
 */
package app.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garmin.android.apps.app.vm.VaultGalleryViewModelIntf;
import com.garmin.android.apps.app.vm.VaultGalleryViewModelObserverIntf;
import com.garmin.android.apps.app.vm.VaultMediaItem;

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
 * Browsing the vault gallery: opening it registers with the engine, the engine's reload fills the
 * gallery's list with the vault's media, and a change of one item updates that tile in place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VaultGalleryViewModelTest {

    @Before
    public void resetEngine() {
        // Clears the engine so that each test's kept observer, answers and call names are its own.
        Engine.reset();
    }

    /**
     * Only the id, the thumbnail path built from it and the last flag, selected, vary. For id a
     * the path is /vault/a.jpg.
     */
    private static VaultMediaItem item(String id, boolean selected) {
        return new VaultMediaItem(id, "/vault/" + id + ".jpg", null, null, null, null, null, null, null, null,
                null, null, null, null, selected);
    }

    @Test
    public void openingTheGalleryShowsTheVaultsMediaAndFollowsItemChanges() {
        VaultGalleryViewModel gallery = new VaultGalleryViewModel();
        EngineObject engine = Engine.of(VaultGalleryViewModelIntf.getSingleton());
        engine.answer("getMedia", new ArrayList<>(Arrays.asList(item("a", false), item("b", false))));

        gallery.registerObserver();
        assertTrue(engine.callNames().contains("activate"));
        VaultGalleryViewModelObserverIntf observer = engine.kept(VaultGalleryViewModelObserverIntf.class);
        assertNotNull(observer);

        observer.reloadGallery();
        assertEquals(2, gallery.getAdapter().getItemCount());
        assertEquals("b", ((MediaItemBinder) gallery.getAdapter().getItem(1)).getId());

        // The engine gives item b a new thumbnail: the same tile shows it.
        MediaItemBinder tile = (MediaItemBinder) gallery.getAdapter().getItem(1);
        VaultMediaItem changed = new VaultMediaItem("b", "/vault/b-2.jpg", null, null, null, null, null, null,
                null, null, null, null, null, null, true);
        // The answer changes before itemChanged because the changed item is read from getMedia;
        // only its index, 1, is passed in.
        engine.answer("getMedia", new ArrayList<>(Arrays.asList(item("a", false), changed)));
        observer.itemChanged(1);
        // assertSame checks identity, so the tile object must be updated in place rather than
        // replaced.
        assertSame(tile, gallery.getAdapter().getItem(1));
        assertEquals("/vault/b-2.jpg", tile.getThumbnailPath());

        gallery.unregisterObserver();
        assertTrue(engine.callNames().contains("unregisterViewModelObserver"));
    }

    @Test
    public void anItemChangeWhileOutOfStepReloadsTheWholeList() {
        VaultGalleryViewModel gallery = new VaultGalleryViewModel();
        EngineObject engine = Engine.of(VaultGalleryViewModelIntf.getSingleton());
        engine.answer("getMedia", new ArrayList<>(Arrays.asList(item("a", false))));
        gallery.registerObserver();
        VaultGalleryViewModelObserverIntf observer = engine.kept(VaultGalleryViewModelObserverIntf.class);
        observer.reloadGallery();

        // Two items were added while the adapter missed the inserts.
        engine.answer("getMedia", new ArrayList<>(Arrays.asList(item("a", false), item("b", false), item("c", false))));
        observer.itemInserted(1);
        observer.itemChanged(0);
        assertEquals(3, gallery.getAdapter().getItemCount());
        assertEquals("c", ((MediaItemBinder) gallery.getAdapter().getItem(2)).getId());
    }
}
