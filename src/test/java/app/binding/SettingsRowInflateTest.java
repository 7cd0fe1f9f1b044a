/*
 * Inflates the settings row layout through DataBindingUtil, using an AppCompat-themed inflater and
 * a FrameLayout parent that the view is not attached to. It checks the binding class, the included
 * divider, the row's views and the state with no model. The same inflater and parent are then
 * reused for a table of the library's other layouts. Each must map to exactly one binding class
 * and execute its bindings without a model.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.lib.userinterface.BR;
import com.garmin.android.lib.userinterface.BindingIds;
import com.garmin.android.lib.userinterface.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * DataBindingUtil inflates a layout of the user-interface library by its id and gets its binding
 * class through androidx.databinding.DataBinderMapperImpl, the app's mapper and its dependencies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsRowInflateTest {

    @Test
    public void settingsRowInflatesToItsBindingThroughTheMapperChain() {
        Application app = RuntimeEnvironment.getApplication();
        // The inflater gets an AppCompat theme so that layouts using AppCompat widgets and theme
        // attributes can be inflated.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light));
        FrameLayout parent = new FrameLayout(app);

        // attachToRoot is false, so the parent only supplies layout parameters.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, BindingIds.settings_row_item, parent, false);

        assertTrue(binding instanceof ItemSettingsBinding);
        ItemSettingsBinding row = (ItemSettingsBinding) binding;
        // The included divider got its own binding from the same chain.
        assertTrue(row.innerBinding instanceof SingleViewBindingImpl);
        // Views found by id and by tag.
        assertEquals(R.id.icon_button, row.buttonView.getId());
        assertEquals(R.id.action_button_text, row.primaryButton.getId());
        assertNotNull(row.titleText);
        // getBinding on the root returns the same binding, tying the binding to its root view.
        assertSame(row, DataBindingUtil.getBinding(row.getRoot()));

        // A row without a model binds to an empty, hidden title.
        row.executePendingBindings();
        // With nothing bound, executing the pending bindings hides the title.
        assertEquals(View.GONE, row.titleText.getVisibility());

        // The mappers answer the variable names, and the library's other layouts find their
        // bindings the same way.
        assertEquals("viewModel", DataBindingUtil.convertBrIdToString(BR.viewModel));
        // Each row pairs a layout id with the binding class DataBindingUtil must return for it.
        Object[][] layouts = {
                {BindingIds.settings_section_item, LabelFrameBindingImpl.class},
                {BindingIds.settings_spacing_item, SettingsSpacingItemBinding.class},
                {BindingIds.settings_zero_height_section_item, SettingsZeroHeightSectionItemBinding.class},
                {BindingIds.list_item_divider, SingleViewBindingImpl.class},
                {BindingIds.drop_down_nav_bar_option, NavigationBarOptionBindingImpl.class},
                {BindingIds.drop_down_nav_bar, DropDownNavBarBinding.class},
                {BindingIds.auto_size_button, IconTextButtonBinding.class},
                {BindingIds.bi_directional_progress_bar, DualProgressBinding.class},
                {BindingIds.bi_directional_seek_bar, SeekProgressBinding.class},
                {BindingIds.gradient_progress_bar, DualViewBindingImpl.class},
        };
        for (Object[] layout : layouts) {
            ViewDataBinding other = DataBindingUtil.inflate(inflater, (Integer) layout[0], parent, false);
            // getClass is compared with assertEquals, so even a subclass of the expected binding
            // class fails the check.
            assertEquals(layout[1], other.getClass());
            other.executePendingBindings();
        }
    }
}
