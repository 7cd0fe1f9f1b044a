package com.garmin.android.apps.gecko.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garmin.android.apps.app.ui.DialogServiceDelegateIntf;
import com.garmin.android.apps.app.ui.DialogServiceIntf;
import com.garmin.android.apps.app.ui.SettingsViewState;
import com.garmin.android.apps.app.ui.StaticViewStateProviderIntf;
import com.garmin.android.apps.app.vm.DashboardTransitionView;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.apps.gecko.main.MainScreen;
import com.garmin.android.apps.gecko.main.SavedLocationsActivity;
import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.AlertDialogAction;
import com.garmin.android.lib.userinterface.AlertDialogActionObserverIntf;
import com.garmin.android.lib.userinterface.AlertDialogActionType;
import com.garmin.android.lib.userinterface.ButtonTextComponent;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TableRow;
import com.garmin.android.lib.userinterface.TableSection;
import com.garmin.android.lib.userinterface.TableViewModelIntf;
import com.garmin.android.lib.userinterface.TableViewModelObserverIntf;
import com.garmin.android.lib.userinterface.TextButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ActionDialogFragment;
import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.settings.EngineRecords;
import truckparking.TruckParkingEuropeFragment;

/**
 * The settings table that the dashboard opens shows the engine's rows; a tapped row goes to the
 * engine, and the row's screen or action opens when the engine asks for it; forgetting the device
 * is confirmed in the engine's dialog first and then leaves the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTableTest {

    @After
    public void close() throws Exception {
        MainScreen.close();
    }

    private static Label label(String text) {
        return EngineRecords.with(EngineRecords.make(Label.class), "text", text);
    }

    private static TableRow row(String id, String title) {
        Label text = EngineRecords.with(label(title), "isVisible", true);
        TableRow row = EngineRecords.make(TableRow.class);
        EngineRecords.with(row, "id", id);
        EngineRecords.with(row, "shouldAllowSelection", true);
        return EngineRecords.with(row, "title", new ButtonTextComponent(text, text, text));
    }

    private static TextButton button(String title) {
        TextButton button = EngineRecords.shown(EngineRecords.make(TextButton.class));
        EngineRecords.with(button.getTextStyle(), "size", (byte) 16);
        return EngineRecords.with(button, "title", title);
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

    @Test
    public void rowsAreShownAndOpenTheirScreensAndForgettingTheDeviceIsConfirmed() throws Exception {
        MainActivity activity = MainScreen.open();
        TableViewModelIntf table = Engine.singleton(TableViewModelIntf.class, "TableViewModelFactoryIntf.createTableViewModel");
        EngineObject engine = Engine.of(table);
        ArrayList<TableRow> rows = new ArrayList<>();
        rows.add(row("settings-mylocations", "My Locations"));
        rows.add(row("settings-truckparkingeurope", "Truck Parking"));
        rows.add(row("licenceagreements-hereprivacypolicy", "HERE Privacy Policy"));
        rows.add(row("settings-forgetdevice", "Forget Device"));
        ArrayList<TableSection> sections = new ArrayList<>();
        sections.add(new TableSection(label("General"), null, "general", rows));
        engine.answer("getSections", sections);

        Engine.of(StaticViewStateProviderIntf.getSingleton()).answer("getSettingsView",
                EngineRecords.shown(EngineRecords.make(SettingsViewState.class)));
        MainScreen.transition(DashboardTransitionView.SETTINGS, null);
        Fragment settings = activity.getSupportFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
        assertTrue(settings instanceof SettingsFragment2);
        List<String> shown = new ArrayList<>();
        texts(settings.getView(), shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("My Locations", "Truck Parking", "HERE Privacy Policy", "Forget Device")));

        // A tapped row goes to the engine, which then asks for the row's screen.
        tapRow(settings.getView(), "My Locations");
        EngineObject.Call selected = engine.calls().get(engine.callNames().lastIndexOf("rowSelected"));
        assertEquals("settings-mylocations", ((TableRow) selected.args[0]).getId());

        TableViewModelObserverIntf observer = (TableViewModelObserverIntf) engine.kept("registerObserver");
        observer.performAction("settings-mylocations");
        MainScreen.idle();
        assertEquals(SavedLocationsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        observer.performAction("licenceagreements-hereprivacypolicy");
        MainScreen.idle();
        Intent licence = shadowOf(activity).getNextStartedActivity();
        assertEquals(LicenseAgreementsActivity.class.getName(), licence.getComponent().getClassName());

        observer.performAction("settings-truckparkingeurope");
        MainScreen.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("NOTIFICATIONS_FRAG") instanceof TruckParkingEuropeFragment);
        activity.getSupportFragmentManager().popBackStackImmediate();

        // Forget device: the engine first asks through the dialog service; its answer comes back as the row's action.
        AlertDialog confirm = EngineRecords.make(AlertDialog.class);
        EngineRecords.with(confirm, "title", EngineRecords.with(label("Forget device?"), "isVisible", true));
        ArrayList<AlertDialogAction> buttons = new ArrayList<>();
        buttons.add(new AlertDialogAction(button("Cancel"), AlertDialogActionType.CANCEL));
        buttons.add(new AlertDialogAction(button("Forget"), AlertDialogActionType.DESTRUCTIVE));
        EngineRecords.with(confirm, "buttonList", buttons);
        int[] chosen = {-1};
        AlertDialogActionObserverIntf answer = new AlertDialogActionObserverIntf() {
            @Override
            public void alertDialogActionSelected(int index) {
                chosen[0] = index;
            }
        };
        DialogServiceDelegateIntf dialogs = (DialogServiceDelegateIntf) Engine.of(DialogServiceIntf.getSingleton()).kept("setDelegate");
        dialogs.displayMessageDialog(confirm, answer);
        MainScreen.idle();
        ActionDialogFragment dialog = (ActionDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ActionDialogFragment.TAG);
        List<String> dialogTexts = new ArrayList<>();
        texts(dialog.getDialog().getWindow().getDecorView(), dialogTexts);
        assertTrue(dialogTexts.toString(), dialogTexts.containsAll(List.of("Forget device?", "Cancel", "Forget")));
        clickText(dialog.getDialog().getWindow().getDecorView(), "Forget");
        MainScreen.idle();
        assertEquals(1, chosen[0]);

        observer.performAction("settings-forgetdevice");
        MainScreen.idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT"));
    }

    /** Taps a table row as a user does: on the row's button, found from the row's title. */
    private static void tapRow(View root, String title) {
        View view = findText(root, title);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        assertTrue(view.findViewById(com.garmin.android.apps.gecko.R.id.settings_row_button_coordinator).performClick());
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

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
