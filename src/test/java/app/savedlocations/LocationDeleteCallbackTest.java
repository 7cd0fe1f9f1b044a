/*
 * Checks how LocationDeleteCallback answers the two buttons of its confirmation dialog, reading
 * what it did from the call records that Engine keeps for each object. Engine.reset() runs before
 * each test and empties those records, so each test sees only its own calls.
 */
package app.savedlocations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garmin.android.apps.app.spkvm.SavedLocationsViewModelIntf;
import com.garmin.android.apps.app.ui.DialogServiceIntf;
import com.garmin.android.lib.userinterface.AlertDialogActionType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * Deleting a saved location: the confirmation's delete button clears that location in the engine
 * and closes the dialog; cancel only closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationDeleteCallbackTest {
    private SavedLocationsViewModelIntf viewModel;

    @Before
    public void setUp() {
        Engine.reset();
        // A fresh view model is made after the reset, so its call record starts empty.
        viewModel = SavedLocationsViewModelIntf.create();
    }

    @Test
    public void deleteClearsTheLocationAndClosesTheDialog() {
        // DEFAULT is the delete button. The first argument is null, so this path runs without it,
        // and 7 is the location id expected to reach clearLocation.
        new LocationDeleteCallback(null, viewModel, 7).onActionSelected(AlertDialogActionType.DEFAULT);

        EngineObject engine = Engine.of(viewModel);
        // findFirst().get() throws if clearLocation was never called, so the test fails here
        // instead of at the argument check.
        EngineObject.Call clear = engine.calls().stream().filter(c -> c.name.equals("clearLocation")).findFirst().get();
        assertEquals(7, clear.args[0]);
        assertTrue(Engine.of(DialogServiceIntf.getSingleton()).callNames().contains("dismissMessageDialog"));
    }

    @Test
    public void cancelOnlyClosesTheDialog() {
        // Same id as the delete test, so the only difference between the two tests is the action
        // type.
        new LocationDeleteCallback(null, viewModel, 7).onActionSelected(AlertDialogActionType.CANCEL);

        assertFalse(Engine.of(viewModel).callNames().contains("clearLocation"));
        assertTrue(Engine.of(DialogServiceIntf.getSingleton()).callNames().contains("dismissMessageDialog"));
    }
}
