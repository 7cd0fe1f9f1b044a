package com.garmin.android.apps.gecko.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garmin.android.apps.app.spkvm.SavedLocation;
import com.garmin.android.apps.app.spkvm.SavedLocationsDelegateIntf;
import com.garmin.android.apps.app.spkvm.SavedLocationsDisplayMode;
import com.garmin.android.apps.app.spkvm.SavedLocationsViewModelIntf;
import com.garmin.android.apps.app.ui.DialogServiceIntf;
import com.garmin.android.apps.app.ui.SavedLocationsTableViewState;
import com.garmin.android.apps.app.ui.StaticViewStateProviderIntf;
import com.garmin.android.apps.app.ui.ThemedDialogProviderIntf;
import com.garmin.android.apps.app.vm.DashboardTransitionView;
import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.AlertDialogAction;
import com.garmin.android.lib.userinterface.AlertDialogActionType;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;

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
        MainScreen.close();
    }

    private static Label label(String text) {
        return EngineRecords.with(EngineRecords.shown(EngineRecords.make(Label.class)), "text", text);
    }

    private static TextButton button(String title) {
        TextButton button = EngineRecords.shown(EngineRecords.make(TextButton.class));
        EngineRecords.with(button.getTextStyle(), "size", (byte) 16);
        return EngineRecords.with(button, "title", title);
    }

    @Test
    public void locationsAreListedAndATappedOneIsEditedOrDeleted() throws Exception {
        MainActivity main = MainScreen.open();
        Engine.of(StaticViewStateProviderIntf.getSingleton()).answer("getSavedLocationsTableView",
                EngineRecords.shown(EngineRecords.make(SavedLocationsTableViewState.class)));
        MainScreen.transition(DashboardTransitionView.SAVEDPLACES, null);
        SavedLocationsActivity screen = (SavedLocationsActivity) MainScreen.startNext(main);
        assertNotNull(screen);

        // The engine loads the saved locations and tells the screen.
        EngineObject engine = Engine.of(screen.getViewModel());
        ArrayList<SavedLocation> locations = new ArrayList<>();
        locations.add(new SavedLocation(1, label("Home"), label("1 Main St"), null));
        locations.add(new SavedLocation(2, label("Work"), label("9 Elm St"), null));
        engine.answer("getLocations", locations);
        SavedLocationsDelegateIntf delegate = engine.kept(SavedLocationsDelegateIntf.class);
        delegate.updateDisplayMode(SavedLocationsDisplayMode.SAVEDLOCATIONS);
        MainScreen.idle();
        View list = screen.getWindow().getDecorView();
        List<String> shown = new ArrayList<>();
        texts(list, shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Home", "1 Main St", "Work", "9 Elm St")));

        // Tapping a location asks the engine, which offers its options.
        View work = findText(list, "Work");
        while (!work.isClickable()) {
            work = (View) work.getParent();
        }
        work.performClick();
        EngineObject.Call selected = engine.calls().get(engine.callNames().lastIndexOf("locationSelected"));
        assertEquals(2, selected.args[0]);
        delegate.displayLocationOptions(2);
        MainScreen.idle();
        choose(screen.getString(com.garmin.android.apps.gecko.R.string.common_text_edit));
        assertEquals(2, engine.calls().get(engine.callNames().lastIndexOf("editLocation")).args[0]);
        engine.answer("getDisplayMode", SavedLocationsDisplayMode.CANDIDATELOCATIONS);
        delegate.updateDisplayMode(SavedLocationsDisplayMode.CANDIDATELOCATIONS);
        MainScreen.idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("LOCATION_EDITOR") instanceof SavedLocationsFragment);
        // Saved: the engine goes back to the list.
        engine.answer("getDisplayMode", SavedLocationsDisplayMode.SAVEDLOCATIONS);
        delegate.updateDisplayMode(SavedLocationsDisplayMode.SAVEDLOCATIONS);
        MainScreen.idle();

        // Delete asks first; the engine's themed dialog carries the buttons.
        AlertDialog confirm = EngineRecords.make(AlertDialog.class);
        EngineRecords.with(confirm, "message", label("Delete Work?"));
        ArrayList<AlertDialogAction> buttons = new ArrayList<>();
        buttons.add(new AlertDialogAction(button("Delete"), AlertDialogActionType.DEFAULT));
        buttons.add(new AlertDialogAction(button("Cancel"), AlertDialogActionType.CANCEL));
        EngineRecords.with(confirm, "buttonList", buttons);
        Engine.of(ThemedDialogProviderIntf.getSingleton()).answer("getThemedDialog", confirm);
        delegate.displayLocationOptions(2);
        MainScreen.idle();
        choose(screen.getString(com.garmin.android.apps.gecko.R.string.common_text_delete));
        MainScreen.idle();
        assertFalse(engine.callNames().contains("clearLocation"));
        ActionDialogFragment dialog = (ActionDialogFragment) screen.getSupportFragmentManager().findFragmentByTag(ActionDialogFragment.TAG);
        View delete = findText(dialog.getDialog().getWindow().getDecorView(), "Delete");
        while (!delete.isClickable()) {
            delete = (View) delete.getParent();
        }
        delete.performClick();
        MainScreen.idle();
        assertEquals(2, engine.calls().get(engine.callNames().lastIndexOf("clearLocation")).args[0]);
        assertTrue(Engine.of(DialogServiceIntf.getSingleton()).callNames().contains("dismissMessageDialog"));
    }

    /** Picks an option of the location's popup menu as a user does. */
    private static void choose(String option) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = findList(popup.getContentView());
        for (int i = 0; i < items.getChildCount(); i++) {
            if (findText(items.getChildAt(i), option) != null) {
                items.performItemClick(items.getChildAt(i), i, items.getItemIdAtPosition(i));
                MainScreen.idle();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
