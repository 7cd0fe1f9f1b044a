/*
 * Exercises two saved-locations presenters directly, with no engine involved.
 * SavedLocationItemViewModel is built from a SavedLocation plus its index and the list size.
 * GeocoderResultsAdapter holds ItemPresenter items. The first test checks the divider rule at both
 * ends and for a one-row list; the second checks item text, the selection highlight, and that a
 * null list empties the adapter.
 */
package app.savedlocations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.garmin.android.apps.app.spkvm.GeocoderResult;
import com.garmin.android.apps.app.spkvm.SavedLocation;
import com.garmin.android.lib.userinterface.Label;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The saved-locations screens: the rows of the list know their place in it (no divider under the
 * last one), and in the editor the geocoder results list shows street and city and highlights the
 * picked result only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SavedLocationsListTest {

    @Test
    public void onlyTheLastRowHasNoDivider() {
        SavedLocation home = new SavedLocation(1, new Label(true, false, "Home", null),
                new Label(true, false, "1 Main St", null), null);

        // The two numbers after the location are position and count. Index 0 of 2 is not last,
        // index 1 of 2 is last, and index 0 of 1 is both first and last, so only the first row
        // keeps its divider.
        SavedLocationItemViewModel first = new SavedLocationItemViewModel(RuntimeEnvironment.getApplication(), home, 0, 2);
        SavedLocationItemViewModel last = new SavedLocationItemViewModel(RuntimeEnvironment.getApplication(), home, 1, 2);
        SavedLocationItemViewModel only = new SavedLocationItemViewModel(RuntimeEnvironment.getApplication(), home, 0, 1);

        assertEquals(View.VISIBLE, first.getDividerVisibility());
        assertEquals(View.GONE, last.getDividerVisibility());
        assertEquals(View.GONE, only.getDividerVisibility());
        assertEquals("1 Main St", first.getAddress().getText());
        // The SavedLocation was built with a null last argument, and the row's icon comes out null
        // as well.
        assertNull(first.getIconDrawable());
    }

    @Test
    public void editorResultsShowStreetAndHighlightThePickedOne() {
        List<GeocoderResult> results = Arrays.asList(
                new GeocoderResult(3, "1 Main St", "Springfield", 1.0, 2.0, "pin"),
                new GeocoderResult(4, "9 Elm St", "Shelbyville", 3.0, 4.0, "pin"));
        // The selection callback does nothing, because only the rendering of the items is checked.
        GeocoderResultsAdapter adapter = GeocoderResultsAdapter.create(RuntimeEnvironment.getApplication(),
                result -> { }, results);

        assertEquals(2, adapter.getItemCount());
        ItemPresenter second = (ItemPresenter) adapter.getItem(1);
        assertEquals("9 Elm St", second.getTitle());
        assertEquals("Shelbyville", second.getSubtitle());
        // An unselected item has no background image; setSelected(true) gives it one.
        assertNull(second.getBackgroundImage());

        second.setSelected(true);
        assertNotNull(second.getBackgroundImage());
        // Selecting item 1 leaves item 0 unselected, so selection is held per item and not across
        // the list.
        assertFalse(((ItemPresenter) adapter.getItem(0)).isSelected());

        // Passing null instead of a list leaves zero items rather than throwing.
        adapter.updateItems(RuntimeEnvironment.getApplication(), null);
        assertEquals(0, adapter.getItemCount());
    }
}
