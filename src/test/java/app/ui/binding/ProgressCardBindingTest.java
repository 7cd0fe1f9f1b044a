/*
 * Checks that the binding for a footage-grid tile takes its title and subtitle texts from a
 * FootageItemBinder, and follows that binder when it is given a new item. setUp inflates the tile
 * layout once per test. The label and item helpers build engine footage items that differ only in
 * their date and time-range texts, so the test can tell which item the views show.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.garmin.android.apps.app.vm.MediaLibraryFootageItem;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.medialibrary.footage.FootageItemBinder;
import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextAlignment;
import com.garmin.android.lib.userinterface.TextStyle;
import com.garmin.android.lib.userinterface.TextWeight;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A tile of the media library's footage grid (media_library_footage_item): the binding class shows the
 * engine's footage item and redraws the same tile when the item's state is replaced.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgressCardBindingTest {
    /**
     * Opaque white, used only as the labels' text colour; the assertions read text, not colour.
     */
    private static final Color WHITE = new Color(1f, 1f, 1f, 1f);

    private ProgressCardBinding binding;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationContext.setContext(app);
        View root = LayoutInflater.from(app).inflate(R.layout.media_library_footage_item, null);
        binding = new ProgressCardBinding(null, root);
    }

    private static Label label(String text) {
        return new Label(true, false, text, new TextStyle(null, TextWeight.REGULAR, false, (byte) 12, WHITE, TextAlignment.CENTER));
    }

    private static MediaLibraryFootageItem item(String date, String timeRange) {
        // Every other field is fixed and the id is always clip-1, so two items built here differ
        // only in their two labels.
        return new MediaLibraryFootageItem(null, null, label(date), label(timeRange), null, null, 0.5f,
                new ArrayList<>(), null, false, "clip-1");
    }

    @Test
    public void showsTheItemAndRedrawsWhenItsStateIsReplaced() {
        FootageItemBinder tile = new FootageItemBinder(item("Mon, Dec 14", "10:00 - 10:01"));
        // The model is set before executePendingBindings, and that call is what writes its labels
        // to the views.
        binding.setCardModel(tile);
        binding.executePendingBindings();

        assertEquals("Mon, Dec 14", binding.titleView.getText().toString());
        assertEquals("10:00 - 10:01", binding.subtitleView.getText().toString());

        // The same binder is given a new item rather than a new model being set on the binding.
        // The new subtitle can therefore reach the view only through the binding following the
        // binder's change.
        tile.bind(item("Mon, Dec 14", "10:00 - 10:03"));
        binding.executePendingBindings();
        assertEquals("10:00 - 10:03", binding.subtitleView.getText().toString());

        // An item the engine no longer knows leaves the tile as it was.
        tile.bind(null);
        binding.executePendingBindings();
        assertEquals("10:00 - 10:03", binding.subtitleView.getText().toString());
    }
}
