/*
 * Drives the saved locations screen, opened from the dashboard, through RunningApp, and plays the
 * engine's side by hand. After each delegate call the test settles the UI, then reads texts or
 * clicks as a user would. The view model's call log records what the screen asked the engine. Its
 * kept delegate is the screen's callback, which the test calls to play the engine. Answers such as
 * getDisplayMode and getThemedDialog must be set before the delegate call that makes the screen
 * read them.
 */
package com.garmin.android.apps.gecko.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garmin.android.apps.app.spkvm.SavedLocation;
import com.garmin.android.apps.app.spkvm.SavedLocationsDelegateIntf;
import com.garmin.android.apps.app.spkvm.SavedLocationsDisplayMode;
import com.garmin.android.apps.app.ui.DialogServiceIntf;
import com.garmin.android.apps.app.ui.SavedLocationsTableViewState;
import com.garmin.android.apps.app.ui.StaticViewStateProviderIntf;
import com.garmin.android.apps.app.ui.ThemedDialogProviderIntf;
import com.garmin.android.apps.app.vm.DashboardTransitionView;
import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.AlertDialogAction;
import com.garmin.android.lib.userinterface.AlertDialogActionType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ActionDialogFragment;
import app.savedlocations.SavedLocationsFragment;
import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.screens.RunningApp;
import stubs.settings.EngineRecords;

/**
 * The saved locations that the dashboard opens: the engine's locations are listed; a tapped one
 * offers edit (the location editor) and delete, and delete clears it in the engine after the
 * confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedLocationsScreenTest {

    @After
    public void close() throws Exception {
        RunningApp.forget();
    }

    @Test
    public void locationsAreListedAndATappedOneIsEditedOrDeleted() throws Exception {
        MainActivity main = RunningApp.openMain();
        // The table view state is answered before the transition, so it is already in place when
        // the screen opens.
        Engine.of(StaticViewStateProviderIntf.getSingleton()).answer("getSavedLocationsTableView",
                EngineRecords.shown(EngineRecords.make(SavedLocationsTableViewState.class)));
        RunningApp.transition(DashboardTransitionView.SAVEDPLACES, null);
        // The activity that the main screen started for SAVEDPLACES.
        SavedLocationsActivity screen = (SavedLocationsActivity) RunningApp.next(main);
        assertNotNull(screen);

        // The engine loads the saved locations and tells the screen.
        EngineObject engine = Engine.of(screen.getViewModel());
        ArrayList<SavedLocation> locations = new ArrayList<>();
        // Ids 1 and 2 are what later calls carry; Work has id 2.
        locations.add(new SavedLocation(1, EngineRecords.label("Home"), EngineRecords.label("1 Main St"), null));
        locations.add(new SavedLocation(2, EngineRecords.label("Work"), EngineRecords.label("9 Elm St"), null));
        engine.answer("getLocations", locations);
        // The delegate the screen handed its view model; calling it stands for the engine telling
        // the screen.
        SavedLocationsDelegateIntf delegate = engine.kept(SavedLocationsDelegateIntf.class);
        delegate.updateDisplayMode(SavedLocationsDisplayMode.SAVEDLOCATIONS);
        RunningApp.settle();
        View list = screen.getWindow().getDecorView();
        List<String> shown = RunningApp.texts(list);
        // The failure message lists every text shown, to show what the list actually held.
        assertTrue(shown.toString(), shown.containsAll(List.of("Home", "1 Main St", "Work", "9 Elm St")));

        // Tapping a location asks the engine, which offers its options.
        RunningApp.clickText(list, "Work");
        // The last locationSelected call carries Work's id, 2.
        EngineObject.Call selected = engine.calls().get(engine.callNames().lastIndexOf("locationSelected"));
        assertEquals(2, selected.args[0]);
        delegate.displayLocationOptions(2);
        RunningApp.settle();
        choose(screen.getString(com.garmin.android.apps.gecko.R.string.common_text_edit));
        // Choosing edit sends editLocation with the same id, 2.
        assertEquals(2, engine.calls().get(engine.callNames().lastIndexOf("editLocation")).args[0]);
        // getDisplayMode is answered before the delegate call, so both report CANDIDATELOCATIONS,
        // which brings up the LOCATION_EDITOR fragment.
        engine.answer("getDisplayMode", SavedLocationsDisplayMode.CANDIDATELOCATIONS);
        delegate.updateDisplayMode(SavedLocationsDisplayMode.CANDIDATELOCATIONS);
        RunningApp.settle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("LOCATION_EDITOR") instanceof SavedLocationsFragment);
        // Saved: the engine goes back to the list.
        engine.answer("getDisplayMode", SavedLocationsDisplayMode.SAVEDLOCATIONS);
        delegate.updateDisplayMode(SavedLocationsDisplayMode.SAVEDLOCATIONS);
        RunningApp.settle();

        // Delete asks first; the engine's themed dialog carries the buttons.
        AlertDialog confirm = EngineRecords.make(AlertDialog.class);
        EngineRecords.with(confirm, "message", EngineRecords.label("Delete Work?"));
        ArrayList<AlertDialogAction> buttons = new ArrayList<>();
        buttons.add(new AlertDialogAction(EngineRecords.button("Delete"), AlertDialogActionType.DEFAULT));
        buttons.add(new AlertDialogAction(EngineRecords.button("Cancel"), AlertDialogActionType.CANCEL));
        EngineRecords.with(confirm, "buttonList", buttons);
        Engine.of(ThemedDialogProviderIntf.getSingleton()).answer("getThemedDialog", confirm);
        delegate.displayLocationOptions(2);
        RunningApp.settle();
        choose(screen.getString(com.garmin.android.apps.gecko.R.string.common_text_delete));
        RunningApp.settle();
        // Choosing delete only asks for confirmation; nothing is cleared until the dialog's Delete
        // button is clicked.
        assertFalse(engine.callNames().contains("clearLocation"));
        // The dialog fragment registered under ActionDialogFragment.TAG; its dialog window holds
        // the buttons.
        ActionDialogFragment dialog = (ActionDialogFragment) screen.getSupportFragmentManager().findFragmentByTag(ActionDialogFragment.TAG);
        RunningApp.clickText(dialog.getDialog().getWindow().getDecorView(), "Delete");
        RunningApp.settle();
        assertEquals(2, engine.calls().get(engine.callNames().lastIndexOf("clearLocation")).args[0]);
        // After the choice, the app also asks the dialog service to dismiss the message dialog.
        assertTrue(Engine.of(DialogServiceIntf.getSingleton()).callNames().contains("dismissMessageDialog"));
    }

    /** Picks an option of the location's popup menu as a user does. */
    private static void choose(String option) {
        // The latest popup the application showed is the location's options menu.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = RunningApp.find(popup.getContentView(), ListView.class);
        // Only rows that have been laid out count as children, so an option must be visible in the
        // list to be found.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (RunningApp.findText(items.getChildAt(i), option) != null) {
                // Clicks with the row's view, position and id, just as a tap on that row does.
                items.performItemClick(items.getChildAt(i), i, items.getItemIdAtPosition(i));
                RunningApp.settle();
                return;
            }
        }
        // No visible row showed the option's text.
        throw new AssertionError("no option " + option);
    }

}
