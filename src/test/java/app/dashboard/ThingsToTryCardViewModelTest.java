/*
 * Checks the things-to-try card view model. Once resumed, it shows the engine's view state through
 * a title LiveData and a list adapter. Binding an item makes a click on it run the engine's item
 * command with the item's position. Once paused, it deactivates and ignores later view state
 * changes. Each test idles the main looper before reading results, so work queued there has run.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import org.robolectric.RuntimeEnvironment;

import app.adapter.ItemViewHolder;

import com.garmin.android.apps.app.vm.ThingsToTryCardViewModelIntf;
import com.garmin.android.apps.app.vm.ThingsToTryCardViewState;
import com.garmin.android.apps.app.vm.ThingsToTryItemViewState;
import com.garmin.android.lib.userinterface.Label;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * The things-to-try card lists the engine's suggestions once resumed, and a tapped suggestion
 * runs the engine's item command with its position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThingsToTryCardViewModelTest {

    private final LifecycleOwner owner = new LifecycleOwner() {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    };

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    @Test
    public void suggestionsAreListedAndATapRunsTheItemCommand() {
        ThingsToTryCardViewModel viewModel = new ThingsToTryCardViewModel();
        EngineObject engine = Engine.of(ThingsToTryCardViewModelIntf.getSingleton());
        // Reads the engine's current state only to reuse its group view; the title and items are
        // replaced.
        ThingsToTryCardViewState shown = (ThingsToTryCardViewState) engine.viewState();
        ArrayList<ThingsToTryItemViewState> items = new ArrayList<>();
        items.add(new ThingsToTryItemViewState(null, null, null, new Label(true, false, "What's the weather?", null)));
        items.add(new ThingsToTryItemViewState(null, null, null, new Label(true, false, "Play music", null)));
        Label title = new Label(true, false, "Things to try", null);
        // Two items; the second, at position 1, is the one tapped below.
        engine.setViewState(new ThingsToTryCardViewState(title, shown.getThingsToTryGroupView(), items));

        // The state was set before resuming and no change is signalled, so the card must show it
        // from what it reads on resume.
        viewModel.onResume(owner);
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame requires the very Label instance given to the engine, not an equal one.
        assertSame(title, viewModel.getTitleLiveData().getValue());
        assertEquals(2, viewModel.getListAdapter().getItemCount());

        // A Row binding takes the adapter's variables without a layout; its root FrameLayout
        // becomes the holder's item view that is clicked.
        ItemViewHolder holder = new ItemViewHolder(new TestBindings.Row(RuntimeEnvironment.getApplication()));
        viewModel.getListAdapter().onBindViewHolder(holder, 1);
        // The holder was bound at position 1, so the item command must receive 1, the position, as
        // its first argument.
        holder.itemView.performClick();

        EngineObject.Call tapped = engine.calls().get(engine.callNames().lastIndexOf("getItemCommand.execute"));
        assertEquals(1, tapped.args[0]);
    }

    @Test
    public void pausedCardIgnoresEngineChanges() {
        ThingsToTryCardViewModel viewModel = new ThingsToTryCardViewModel();
        EngineObject engine = Engine.of(ThingsToTryCardViewModelIntf.getSingleton());
        viewModel.onResume(owner);
        // Paused right after resuming, so the change below arrives while the card is paused.
        viewModel.onPause(owner);

        ThingsToTryCardViewState shown = (ThingsToTryCardViewState) engine.viewState();
        ArrayList<ThingsToTryItemViewState> items = new ArrayList<>();
        items.add(new ThingsToTryItemViewState(null, null, null, new Label(true, false, "Late", null)));
        // Keeps the shown title and group view; only the one late item differs.
        engine.setViewState(new ThingsToTryCardViewState(shown.getTitle(), shown.getThingsToTryGroupView(), items));
        engine.viewStateChanged();
        shadowOf(Looper.getMainLooper()).idle();

        // The late item must not appear, so the adapter stays empty.
        assertEquals(0, viewModel.getListAdapter().getItemCount());
        assertTrue(engine.callNames().contains("deactivate"));
    }
}
