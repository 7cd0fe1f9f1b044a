/*
 * Calls the binding adapters directly on views built from the test's application context, without
 * inflating a layout. bindLabel and bindTextButton take a label or button state and set text,
 * visibility, the enabled state and text colours. CommandAdapters.bindClick connects a view's
 * click to a VMCommandIntf. The fixed colours let each assertion name the exact ARGB value a state
 * must produce.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.userinterface.ButtonFills;
import com.garmin.android.lib.userinterface.ButtonTextStyle;
import com.garmin.android.lib.userinterface.ButtonType;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.Fill;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextAlignment;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextStyle;
import com.garmin.android.lib.userinterface.TextWeight;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.ViewColors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The binding adapters that the binding classes call turn a view state into what the views show,
 * and a click reaches the view model's command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewAdaptersTest {
    /**
     * Each channel runs from 0 to 1 and an alpha of 1 is opaque, so RED appears as 0xFFFF0000,
     * GREEN as 0xFF00FF00 and BLUE as 0xFF0000FF in the assertions below.
     */
    private static final Color RED = new Color(1f, 0f, 0f, 1f);
    private static final Color GREEN = new Color(0f, 1f, 0f, 1f);
    private static final Color BLUE = new Color(0f, 0f, 1f, 1f);

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ApplicationContext.setContext(app);
    }

    /**
     * The second Label flag is always false here; only the first flag varies, and it decides
     * between VISIBLE and GONE.
     */
    private static Label label(boolean visible, String text) {
        return new Label(visible, false, text, new TextStyle(null, TextWeight.REGULAR, false, (byte) 14, RED, TextAlignment.CENTER));
    }

    private static TextButton button(boolean enabled, String title) {
        Fill fill = new Fill(BLUE, null, null);
        // The ViewColors order is normal, pressed, disabled, as the assertions show: red when only
        // enabled, green when pressed and blue when disabled.
        return new TextButton(enabled, true, title,
                new ButtonTextStyle(null, TextWeight.MEDIUM, false, (byte) 16, new ViewColors(RED, GREEN, BLUE), TextAlignment.CENTER),
                new ButtonFills(fill, fill, fill), ButtonType.FLATSYSTEM, null, 0f, null, null, null, null, null, null);
    }

    @Test
    public void labelShowsTextColourAndVisibility() {
        TextView view = new TextView(app);
        ViewAdapters.bindLabel(view, label(true, "Connected"));
        assertEquals("Connected", view.getText().toString());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(0xFFFF0000, view.getCurrentTextColor());

        // A hidden label gives GONE rather than INVISIBLE, so it takes no space in the layout.
        ViewAdapters.bindLabel(view, label(false, "Connected"));
        assertEquals(View.GONE, view.getVisibility());

        // The view is made visible again first, so that GONE below can only come from the null
        // label.
        view.setVisibility(View.VISIBLE);
        ViewAdapters.bindLabel(view, null);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void textButtonShowsTitleStatesAndRoutesClick() {
        Button view = new Button(app);
        ViewAdapters.bindTextButton(view, button(false, "Pair"));
        assertEquals("Pair", view.getText().toString());
        assertFalse(view.isEnabled());
        // normal, pressed and disabled text colours come from the button's style
        assertEquals(0xFF0000FF, view.getTextColors().getColorForState(new int[]{-android.R.attr.state_enabled}, 0));
        assertEquals(0xFF00FF00, view.getTextColors().getColorForState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, 0));
        assertEquals(0xFFFF0000, view.getTextColors().getColorForState(new int[]{android.R.attr.state_enabled}, 0));

        ViewAdapters.bindTextButton(view, button(true, "Pair"));
        assertTrue(view.isEnabled());

        // An array is used so that the anonymous command can change the count, because a captured
        // local must be effectively final.
        final int[] runs = {0};
        CommandAdapters.bindClick(view, new VMCommandIntf() {
            @Override
            public void execute() {
                runs[0]++;
            }
        });
        view.performClick();
        assertEquals(1, runs[0]);

        // a null command makes the click do nothing
        CommandAdapters.bindClick(view, null);
        view.performClick();
        assertEquals(1, runs[0]);
    }
}
