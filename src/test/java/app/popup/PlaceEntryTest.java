/*
 * Tests the popup that shows the media library's filter menu. Engine-style menu items are built by
 * hand: toggle items should become check boxes and action items text rows. The popup's listener
 * sends each tap through the library view model to the engine stub, whose recorded calls are then
 * read back. updateMenuItems then replaces the rows inside the same content view.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garmin.android.apps.app.vm.MediaLibraryFilterMenuViewState;
import com.garmin.android.apps.app.vm.MediaLibraryViewModelIntf;
import com.garmin.android.apps.gecko.medialibrary.MediaLibraryViewModel;
import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.userinterface.ButtonTextStyle;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.PopupMenuActionItem;
import com.garmin.android.lib.userinterface.PopupMenuItem;
import com.garmin.android.lib.userinterface.PopupMenuItemType;
import com.garmin.android.lib.userinterface.PopupMenuToggleItem;
import com.garmin.android.lib.userinterface.TextAlignment;
import com.garmin.android.lib.userinterface.TextStyle;
import com.garmin.android.lib.userinterface.TextWeight;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.ViewColors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * Filtering the review-footage library: the engine's filter menu shows as rows of the popup, a tap
 * on a row reaches the engine's filter command with that row's item id (as the library screen
 * routes it), and a new menu state from the engine replaces the rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaceEntryTest {
    /**
     * Opaque black, with components from 0 to 1; every label, toggle and color uses it, since only
     * texts and ids matter here.
     */
    private static final Color BLACK = new Color(0f, 0f, 0f, 1f);

    private Application app;

    @Before
    public void setUp() {
        Engine.reset();
        app = RuntimeEnvironment.getApplication();
        // The shared ApplicationContext is pointed at this test's application before any view
        // model or popup is built.
        ApplicationContext.setContext(app);
    }

    private static Label label(String text) {
        return new Label(true, false, text, new TextStyle(null, TextWeight.REGULAR, false, (byte) 14, BLACK, TextAlignment.CENTER));
    }

    private static PopupMenuItem sortItem(int id, String text) {
        // An ACTION item fills only the action slot; the toggle slot and the last argument stay
        // null.
        return new PopupMenuItem(id, PopupMenuItemType.ACTION, new PopupMenuActionItem(null, label(text)), null, null);
    }

    private static PopupMenuItem filterItem(int id, String text, boolean on) {
        ToggleButton toggle = new ToggleButton(true, true, on, text,
                new ButtonTextStyle(null, TextWeight.REGULAR, false, (byte) 14, new ViewColors(BLACK, BLACK, BLACK), TextAlignment.CENTER),
                BLACK, BLACK, BLACK);
        // A TOGGLE item fills the toggle slot instead; the ToggleButton's third flag is the on
        // state the check box is expected to show.
        return new PopupMenuItem(id, PopupMenuItemType.TOGGLE, null, new PopupMenuToggleItem(null, label(text), toggle), null);
    }

    /**
     * Collects, in call order, the first argument of every filter-command execute the stub
     * recorded, so the test sees which ids arrived and in what order.
     */
    private static List<Object> executedIds(EngineObject engine) {
        List<Object> ids = new ArrayList<>();
        for (EngineObject.Call call : engine.calls()) {
            // The stub records the command's execute under the getter-prefixed name.
            if (call.name.equals("getFilterItemClickedCommand.execute")) {
                ids.add(call.args[0]);
            }
        }
        return ids;
    }

    @Test
    public void filterMenuRowsReachTheEnginesFilterCommand() {
        MediaLibraryViewModel library = new MediaLibraryViewModel();
        EngineObject engine = Engine.of(MediaLibraryViewModelIntf.getSingleton());
        // Both listener methods forward to onFilterItemClicked, so sort and filter taps alike end
        // at the engine's filter command.
        PlaceEntry.Listener listener = new PlaceEntry.Listener() {
            @Override
            public void onFilterItemSelected(int id) {
                library.onFilterItemClicked(id);
            }

            @Override
            public void onSortItemSelected(int id) {
                library.onFilterItemClicked(id);
            }
        };
        // The menu state wraps a mutable list holding toggle id 3, then action id 7; the rows are
        // expected in that order.
        MediaLibraryFilterMenuViewState menu = new MediaLibraryFilterMenuViewState(
                new ArrayList<>(Arrays.asList(filterItem(3, "Videos", true), sortItem(7, "Newest first"))));

        PlaceEntry popup = PlaceEntry.create(app, menu.getMenuItems(), listener);
        // The content view is the row container, one child per menu item in list order.
        ViewGroup rows = (ViewGroup) popup.getContentView();
        assertEquals(2, rows.getChildCount());
        CheckBox videos = (CheckBox) rows.getChildAt(0);
        assertEquals("Videos", videos.getText().toString());
        assertTrue(videos.isChecked());
        assertEquals("Newest first", ((TextView) rows.getChildAt(1)).getText().toString());

        videos.performClick();
        rows.getChildAt(1).performClick();
        // The two taps give [3, 7]: the toggle row's id, then the action row's, each passed
        // through the library view model.
        assertEquals(Arrays.asList(3, 7), executedIds(engine));

        // The engine turns the filter off: the rows are rebuilt from its new state.
        popup.updateMenuItems(new ArrayList<>(Arrays.asList(filterItem(3, "Videos", false))));
        assertEquals(1, rows.getChildCount());
        // The rebuilt check box follows the new item's off state.
        assertFalse(((CheckBox) rows.getChildAt(0)).isChecked());
    }
}
