/*
 * Checks that the resources built for the tests keep the raw layout id that code inflates by
 * number, and the string id that core reads by number, pointing at the right entries.
 */
package com.garmin.android.apps.gecko;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's resources are built and packed for the host, and a layout id that the code uses as a
 * number (RecyclerListBinding inflates 2131493045) still names the layout that the binding mapper
 * expects at that number, and a pinned string id still names its string.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedResourcesTest {

    @Test
    public void numericLayoutIdInflatesItsLayout() {
        Context context = RuntimeEnvironment.getApplication();
        // The raw id must still map to the layout's entry name.
        assertEquals("fragment_options_panel", context.getResources().getResourceEntryName(2131493045));
        // Inflates by the raw number with no parent, as the binding class does.
        View root = LayoutInflater.from(context).inflate(2131493045, null);
        // The root's tag is the data-binding tag the mapper expects for that layout.
        assertEquals("layout/fragment_options_panel_0", root.getTag());
        // R.layout must equal the pinned number, so a rebuild that renumbers the layout fails
        // here.
        assertEquals(R.layout.fragment_options_panel, 2131493045);
        // A string that core names by its number.
        assertEquals("Gecko", context.getString(com.garmin.android.lib.base.ResourceIds.appName));
    }
}
