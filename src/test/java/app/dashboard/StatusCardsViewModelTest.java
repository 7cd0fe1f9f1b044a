/*
 * Checks how the status cards view model is wired to the engine. On onCreate it registers a
 * delegate and fills its adapter from the engine's view state. Binding a card gives button
 * callbacks that execute that card's left and right commands, and binding a row inside the card
 * gives a callback that passes the device id to the row selection command. A second test destroys
 * the view model and checks that later view state changes leave the list empty, and where the last
 * delegate clear falls relative to the last deactivate.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import org.robolectric.RuntimeEnvironment;

import app.adapter.ItemViewHolder;

import com.garmin.android.apps.app.vm.StatusCardRow;
import com.garmin.android.apps.app.vm.StatusCardViewState;
import com.garmin.android.apps.app.vm.StatusCardsViewModelIntf;
import com.garmin.android.apps.app.vm.StatusCardsViewState;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * The device status cards: the engine's cards fill the list, a card's buttons run the engine's
 * commands for that card, and a tapped device row hands its id to the row selection command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StatusCardsViewModelTest {

    /**
     * Never advanced; the tests call onCreate and onDestroy themselves.
     */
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

    /**
     * Builds a card whose only content is one row in its first row list; the nulls fill view state
     * fields these tests never read, and the last argument is an empty second row list.
     */
    private static StatusCardViewState card(String id, StatusCardRow row) {
        ArrayList<StatusCardRow> top = new ArrayList<>();
        top.add(row);
        return new StatusCardViewState(id, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, top, new ArrayList<>());
    }

    @Test
    public void engineCardsAreShownAndTheirTapsRunTheEngineCommands() {
        StatusCardsViewModel viewModel = new StatusCardsViewModel();
        EngineObject engine = Engine.of(StatusCardsViewModelIntf.getSingleton());
        ArrayList<StatusCardViewState> cards = new ArrayList<>();
        cards.add(card("dashcam-1", new StatusCardRow("dashcam-1", null, null, null, null, null, null, null)));
        // Set before onCreate and never followed by viewStateChanged, so the single card must come
        // from what onCreate reads.
        engine.setViewState(new StatusCardsViewState(cards));

        viewModel.onCreate(owner);
        assertTrue(engine.callNames().contains("setDelegate"));
        assertEquals(1, viewModel.getAdapter().getItemCount());
        // Adapter items are StatusCardBindings; the identifier traces back to the id passed to
        // card().
        assertEquals("dashcam-1", ((StatusCardBindings) viewModel.getAdapter().getItem(0)).getIdentifier());

        Context context = RuntimeEnvironment.getApplication();
        TestBindings.StatusCard cardBinding = new TestBindings.StatusCard(context);
        // Binding position 0 records the adapter's variables in cardBinding.variables, including
        // the listener read on the next line.
        viewModel.getAdapter().onBindViewHolder(new ItemViewHolder(cardBinding), 0);
        CardActionListener buttons = (CardActionListener) cardBinding.variables.get(BR.listener);
        // The two assertions below tie primary to the engine's left button command and tertiary to
        // its right, both for the same card id.
        buttons.onPrimaryAction("dashcam-1");
        buttons.onTertiaryAction("dashcam-1");
        assertTrue(engine.callNames().contains("getLeftButtonCommandForCardWithIdentifier(dashcam-1).execute"));
        assertTrue(engine.callNames().contains("getRightButtonCommandForCardWithIdentifier(dashcam-1).execute"));

        // The adapter that the card binding gave to the card's row list; position 0 is the single
        // row built by card().
        StatusCardAdapter rows = (StatusCardAdapter) cardBinding.itemList.getAdapter();
        TestBindings.Row rowBinding = new TestBindings.Row(context);
        rows.onBindViewHolder(new ItemViewHolder(rowBinding), 0);
        ((DeviceIdCallback) rowBinding.variables.get(BR.listener)).onDeviceIdSelected("dashcam-1");
        // lastIndexOf finds the latest execute of the row selection command by name; calls()
        // shares that indexing, so the matching Call carries its arguments.
        EngineObject.Call selected = engine.calls().get(engine.callNames().lastIndexOf("getRowSelectionCommand.execute"));
        assertEquals("dashcam-1", selected.args[0]);
    }

    @Test
    public void destroyedScreenStopsFollowingTheEngine() {
        StatusCardsViewModel viewModel = new StatusCardsViewModel();
        EngineObject engine = Engine.of(StatusCardsViewModelIntf.getSingleton());
        viewModel.onCreate(owner);
        viewModel.onDestroy(owner);

        ArrayList<StatusCardViewState> cards = new ArrayList<>();
        cards.add(card("late", new StatusCardRow("late", null, null, null, null, null, null, null)));
        engine.setViewState(new StatusCardsViewState(cards));
        // Even after an explicit change notification, the destroyed view model must not pick up
        // the late card.
        engine.viewStateChanged();

        assertEquals(0, viewModel.getAdapter().getItemCount());
        // Compares the positions of the last clearDelegate call and the last deactivate call in
        // the engine's call order.
        assertTrue(engine.callNames().lastIndexOf("clearDelegate") < engine.callNames().lastIndexOf("deactivate"));
    }
}
