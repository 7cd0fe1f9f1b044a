/*
 * Checks the settings table fragment against a stubbed engine table. The engine's sections are
 * answered before the fragment opens, its rows are found by their titles, and taps are read back
 * from the recorded rowSelected calls. The engine's replies are played through the
 * TableViewModelObserverIntf the fragment registered, which the stub keeps. Each performAction
 * with a row id should open that row's activity or fragment, or, for forgetting the device, close
 * the table. Dialogs go through the delegate the app set on the dialog service, and the chosen
 * button comes back as an index.
 */
package com.garmin.android.apps.gecko.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garmin.android.apps.app.ui.DialogServiceDelegateIntf;
import com.garmin.android.apps.app.ui.DialogServiceIntf;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.apps.gecko.main.SavedLocationsActivity;
import com.garmin.android.apps.gecko.medialibrary.ReviewFootageActivity;
import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.AlertDialogAction;
import com.garmin.android.lib.userinterface.AlertDialogActionObserverIntf;
import com.garmin.android.lib.userinterface.AlertDialogActionType;
import com.garmin.android.lib.userinterface.ButtonTextComponent;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TableRow;
import com.garmin.android.lib.userinterface.TableSection;
import com.garmin.android.lib.userinterface.TableViewModelObserverIntf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dialog.ActionDialogFragment;
import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.screens.RunningApp;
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
        RunningApp.forget();
    }

    /**
     * Builds an engine label with its text set, used for section headers and dialog titles.
     */
    private static Label label(String text) {
        return EngineRecords.with(EngineRecords.make(Label.class), "text", text);
    }

    /**
     * Rows are made selectable so that a tap on one reaches the engine as rowSelected.
     */
    private static TableRow row(String id, String title) {
        return EngineRecords.with(EngineRecords.row(id, title), "shouldAllowSelection", true);
    }

    @Test
    public void rowsAreShownAndOpenTheirScreensAndForgettingTheDeviceIsConfirmed() throws Exception {
        MainActivity activity = RunningApp.openMain();
        EngineObject engine = Engine.of(RunningApp.settingsTable());
        ArrayList<TableRow> rows = new ArrayList<>();
        rows.add(row("settings-mylocations", "My Locations"));
        rows.add(row("settings-truckparkingeurope", "Truck Parking"));
        rows.add(row("licenceagreements-hereprivacypolicy", "HERE Privacy Policy"));
        rows.add(row("settings-forgetdevice", "Forget Device"));
        ArrayList<TableSection> sections = new ArrayList<>();
        sections.add(new TableSection(label("General"), null, "general", rows));
        engine.answer("getSections", sections);

        RunningApp.openSettings();
        Fragment settings = activity.getSupportFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
        assertTrue(settings instanceof SettingsTableFragment);
        List<String> shown = RunningApp.texts(settings.getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("My Locations", "Truck Parking", "HERE Privacy Policy", "Forget Device")));

        // A tapped row goes to the engine, which then asks for the row's screen.
        RunningApp.tapRow(settings.getView(), "My Locations");
        // lastIndexOf finds the latest rowSelected call, so earlier selections are ignored.
        EngineObject.Call selected = engine.calls().get(engine.callNames().lastIndexOf("rowSelected"));
        assertEquals("settings-mylocations", ((TableRow) selected.args[0]).getId());

        TableViewModelObserverIntf observer = (TableViewModelObserverIntf) engine.kept("registerObserver");
        // The tap alone opens nothing that is checked here. The engine's reply naming the row is
        // played by hand, and that reply opens the screen.
        observer.performAction("settings-mylocations");
        RunningApp.settle();
        assertEquals(SavedLocationsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        observer.performAction("licenceagreements-hereprivacypolicy");
        RunningApp.settle();
        Intent licence = shadowOf(activity).getNextStartedActivity();
        assertEquals(LicenseAgreementsActivity.class.getName(), licence.getComponent().getClassName());

        observer.performAction("settings-truckparkingeurope");
        RunningApp.settle();
        // The truck parking page is found under the tag NOTIFICATIONS_FRAG. It is popped so the
        // settings table is on top again for the steps that follow.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("NOTIFICATIONS_FRAG") instanceof TruckParkingEuropeFragment);
        activity.getSupportFragmentManager().popBackStackImmediate();

        // Forget device: the engine first asks through the dialog service; its answer comes back as the row's action.
        AlertDialog confirm = EngineRecords.make(AlertDialog.class);
        EngineRecords.with(confirm, "title", EngineRecords.with(label("Forget device?"), "isVisible", true));
        ArrayList<AlertDialogAction> buttons = new ArrayList<>();
        buttons.add(new AlertDialogAction(EngineRecords.button("Cancel"), AlertDialogActionType.CANCEL));
        buttons.add(new AlertDialogAction(EngineRecords.button("Forget"), AlertDialogActionType.DESTRUCTIVE));
        EngineRecords.with(confirm, "buttonList", buttons);
        // A one-element array lets the anonymous observer write the chosen index. The value -1
        // means no button has been picked.
        int[] chosen = {-1};
        AlertDialogActionObserverIntf answer = new AlertDialogActionObserverIntf() {
            @Override
            public void alertDialogActionSelected(int index) {
                chosen[0] = index;
            }
        };
        // The app set its delegate on the dialog service singleton and the stub kept it, so the
        // test can ask for a dialog as the engine would.
        DialogServiceDelegateIntf dialogs = (DialogServiceDelegateIntf) Engine.of(DialogServiceIntf.getSingleton()).kept("setDelegate");
        dialogs.displayMessageDialog(confirm, answer);
        RunningApp.settle();
        ActionDialogFragment dialog = (ActionDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ActionDialogFragment.TAG);
        List<String> dialogTexts = RunningApp.texts(dialog.getDialog().getWindow().getDecorView());
        assertTrue(dialogTexts.toString(), dialogTexts.containsAll(List.of("Forget device?", "Cancel", "Forget")));
        RunningApp.clickText(dialog.getDialog().getWindow().getDecorView(), "Forget");
        RunningApp.settle();
        // Buttons are reported by their position in buttonList: Cancel is 0 and Forget is 1.
        assertEquals(1, chosen[0]);

        observer.performAction("settings-forgetdevice");
        RunningApp.settle();
        // Forgetting the device leaves the settings screen, so its fragment is no longer found by
        // its tag.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT"));
    }

    @Test
    public void mediaLibraryInTheNetworkTableOpensTheFootage() throws Exception {
        MainActivity activity = RunningApp.openMain();
        // The engine names the sub-table with a string of its own, not the app's literal.
        RunningApp.openSettings().showTable(RunningApp.settingsTable(), new String("network_selection"));
        RunningApp.settle();
        TableViewModelObserverIntf network = (TableViewModelObserverIntf) Engine.of(RunningApp.settingsTable()).kept("registerObserver");
        network.performAction("media_library");
        // The main looper's clock is moved two seconds forward before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ReviewFootageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRowsTitleStandsAboveItsSubtitle() throws Exception {
        MainActivity activity = RunningApp.openMain();
        TableRow row = row("settings-mylocations", "My Locations");
        Label subtitle = EngineRecords.with(label("Home and work"), "isVisible", true);
        EngineRecords.with(row, "subTitle", new ButtonTextComponent(subtitle, subtitle, subtitle));
        // Title and subtitle get the same size, 16, so their order on screen comes from the layout
        // and not from a difference in text size.
        EngineRecords.with(row.getTitle().getIdle().getStyle(), "size", (byte) 16);
        EngineRecords.with(subtitle.getStyle(), "size", (byte) 16);
        ArrayList<TableSection> sections = new ArrayList<>();
        sections.add(new TableSection(label("General"), null, "general", new ArrayList<>(List.of(row))));
        Engine.of(RunningApp.settingsTable()).answer("getSections", sections);

        RunningApp.openSettings();
        View settings = activity.getSupportFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT").getView();
        View title = RunningApp.findText(settings, "My Locations");
        View below = RunningApp.findText(settings, "Home and work");
        // getLocationInWindow fills [x, y], and only index 1, the top edge, is compared.
        int[] titleAt = new int[2];
        int[] belowAt = new int[2];
        title.getLocationInWindow(titleAt);
        below.getLocationInWindow(belowAt);
        // A zero-height title would let any positions pass, so the title must have been laid out
        // and the subtitle must be visible.
        assertTrue(title.getHeight() > 0 && below.isShown());
        // The subtitle's top must be at or below the title's bottom. For example, a title at y=100
        // with height 40 needs the subtitle at y=140 or more.
        assertTrue("the subtitle lies over the title", belowAt[1] >= titleAt[1] + title.getHeight());
    }

}
