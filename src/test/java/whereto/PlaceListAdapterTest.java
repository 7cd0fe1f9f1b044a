/*
 * Builds the adapter from four entry kinds and checks that each maps to its own item class,
 * carrying data taken from the entry. It then replaces a result row by position. Items expose the
 * records they wrap, so the asserts read fields straight from them.
 */
package whereto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garmin.android.apps.app.spkvm.PlaceRecord;
import com.garmin.android.apps.app.spkvm.PlaceRecordViewState;
import com.garmin.android.apps.app.spkvm.SavedLocation;
import com.garmin.android.apps.app.spkvm.SavedPlaceRecord;
import com.garmin.android.apps.app.spkvm.SavedPlaceRecordViewState;
import com.garmin.android.lib.userinterface.Label;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The where-to list: a header, saved places, search results and nearby places each get their own
 * row type, and a result row can be swapped in place when the engine sends a new version of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaceListAdapterTest {

    private static Label label(String text) {
        return new Label(true, false, text, null);
    }

    /**
     * Coordinates are zero; the view state's labels are the street as title, "city", then "1 km",
     * which the nearby row shows as its distance.
     */
    private static PlaceRecord place(int id, String street) {
        return new PlaceRecord(id, 0, 0, street, null,
                new PlaceRecordViewState(label(street), label("city"), label("1 km"), null, null));
    }

    @Test
    public void eachEntryBecomesItsRowAndARowCanBeReplaced() {
        SavedLocation home = new SavedLocation(1, label("Home"), label("1 Main St"), null);
        SavedPlaceRecord saved = new SavedPlaceRecord(home, new SavedPlaceRecordViewState(label("Home"), null, null, null));
        // Entry order fixes item positions 0 to 3: header, saved place, search result, nearby
        // place.
        PlaceListAdapter adapter = PlaceListAdapter.create(null, new ArrayList<>(Arrays.asList(
                new LabelEntry(label("Saved")), new SavedPlaceEntry(saved),
                new PlaceRecordEntry(place(5, "9 Elm St")), new DistancePlaceEntry(place(6, "Cafe")))));

        assertEquals(4, adapter.getItemCount());
        assertTrue(adapter.getItem(0) instanceof LabelItem);
        assertSame(home, ((SavedPlaceItem) adapter.getItem(1)).getLocation());
        assertEquals("9 Elm St", ((PlaceRecordItem) adapter.getItem(2)).getTitle().getText());
        // The nearby row's extras are all off: no rating-provider flag, no read-more and no first
        // rating image.
        NearbyPlaceItem nearby = (NearbyPlaceItem) adapter.getItem(3);
        assertEquals("1 km", nearby.getDistanceLabel().getText());
        assertFalse(nearby.hasTripAdvisor());
        assertFalse(nearby.isReadMoreVisible());
        assertNull(nearby.getFirstRatingImage());
        // Header and search-result rows report different view types.
        assertTrue(adapter.getItemViewType(0) != adapter.getItemViewType(2));

        // Same id 5 with a new street replaces row 2.
        adapter.replaceAt(new PlaceRecordEntry(place(5, "10 Elm St")), 2);
        // Position 9 is past the four rows; the call changes nothing and throws nothing, as the
        // unchanged count below shows.
        adapter.replaceAt(new PlaceRecordEntry(place(7, "ignored")), 9);

        assertEquals(4, adapter.getItemCount());
        assertEquals("10 Elm St", ((PlaceRecordItem) adapter.getItem(2)).getPlace().getStreetAddress());
    }
}
