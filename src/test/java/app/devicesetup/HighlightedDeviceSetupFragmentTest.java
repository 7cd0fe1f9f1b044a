/*
 * Drives MainActivity through the highlighted device setup by calling back the handlers the app
 * handed to the engine's view models. The dashboard's open handler shows the setup dialog, the
 * setup view model's handlers then open a feature's page or the finish screen, and each test
 * asserts on what the fragment managers hold. The engine answers a screen reads must be in place
 * before that screen's view model reads them, so they are set up front or in fragment lifecycle
 * callbacks. After every engine call the main looper is idled before anything is checked. The
 * shared helpers find the latest setup view model, the last handler kept for a setter, and the
 * page a feature opens.
 */
package app.devicesetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dashboard.DeviceRegistrationFragment;
import app.onboarding.SecurityOptionsDialog;
import app.settings.DeviceNetworkFragment;

import com.garmin.android.apps.app.DeviceSetupFeatureType;
import com.garmin.android.apps.app.vm.DashboardViewModelIntf;
import com.garmin.android.apps.app.vm.DeviceRegistrationViewModelIntf;
import com.garmin.android.apps.app.vm.HighlightedDeviceSetupFeatureViewState;
import com.garmin.android.apps.app.vm.HighlightedDeviceSetupViewModelIntf;
import com.garmin.android.apps.app.vm.HighlightedDeviceSetupViewState;
import com.garmin.android.apps.app.vm.IncidentMessagingConfigurationViewModelIntf;
import com.garmin.android.apps.app.vm.IncidentMessagingStartViewModel;
import com.garmin.android.apps.app.vm.IncidentMessagingStartViewState;
import com.garmin.android.apps.app.vm.IncidentMessagingTermsOfUseViewModel;
import com.garmin.android.apps.app.vm.IncidentMessagingTermsOfUseViewState;
import com.garmin.android.apps.app.vm.WifiConnectionsSettingsObserverIntf;
import com.garmin.android.apps.app.vm.WifiConnectionsSettingsViewModelIntf;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.main.GeckoApplication;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.apps.gecko.oauth.FlyingJLoginActivity;
import com.garmin.android.apps.gecko.oauth.LovesLoginActivity;
import com.garmin.android.apps.gecko.onboarding.IncidentDetectionConfigurationFragment;
import com.garmin.android.apps.gecko.onboarding.OnboardingWebFragment;
import com.garmin.android.apps.gecko.onboarding.TermsOfUseFragment;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TableRow;
import com.garmin.android.lib.userinterface.TableSection;
import com.garmin.android.lib.userinterface.VMInt32EventHandlerIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.VMStringEventHandlerIntf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.onboarding.EngineStates;
import stubs.screens.RunningApp;
import stubs.settings.EngineRecords;

/**
 * The highlighted device setup that the dashboard opens for a new device: it lists the engine's
 * features (Compose), a tapped feature goes to the engine, the engine opens that feature's screen
 * (emergency assistance: the incident detection set-up), and finishing shows the finish screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HighlightedDeviceSetupFragmentTest {

    /**
     * JUnit runs this after every test, even one that failed, so no test sees what the previous
     * one set up for the process.
     */
    @After
    public void forgetTheProcess() {
        // The app's Application is made anew for each test; what it set up once per process goes.
        RunningApp.forget();
    }

    @Test
    public void aFeatureOpensItsScreenAndFinishShowsTheFinishScreen() {
        ((GeckoApplication) RuntimeEnvironment.getApplication()).setInstallCheckStarted(true);
        // With this static answer the emergency assistance feature lands straight on the incident
        // detection set-up later in this test. The emergency assistance test leaves it unanswered
        // and gets the start page instead.
        Engine.answerStatic(IncidentMessagingStartViewModel.class, "skipToConfiguration", true);
        // setup() takes the activity through create, start and resume; the idle after it runs the
        // work those steps posted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        // The engine's setup screen: a title and one feature, in place when the screen's view
        // model reads them.
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle state) {
                // onFragmentCreated comes before the fragment builds its view, so the title and
                // feature list below are answered before the screen first reads them.
                if (f instanceof HighlightedDeviceSetupFragment) {
                    // The fragment has just created its view model, so the latest created one is
                    // the one this screen uses.
                    EngineObject setup = engineSetup();
                    HighlightedDeviceSetupViewState view = (HighlightedDeviceSetupViewState) setup.viewState();
                    EngineStates.set(view.getTitleLabel(), "text", "Set Up Your Dash Cam");
                    EngineStates.shown(view);
                    // The feature's name borrows the title label's style, so no separate style has
                    // to be built.
                    Label name = new Label(true, false, "Emergency Assistance", view.getTitleLabel().getStyle());
                    ArrayList<HighlightedDeviceSetupFeatureViewState> features = new ArrayList<>();
                    // The feature id "EMERGENCY" is the value the click is later expected to send
                    // to the engine.
                    features.add(new HighlightedDeviceSetupFeatureViewState("EMERGENCY", view.getBackground(),
                            new com.garmin.android.lib.userinterface.ImageView(false, 1f, "", null, null, null, null), name));
                    setup.answer("getFeatures", features);
                }
            }

            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (f instanceof IncidentDetectionConfigurationFragment) {
                    // The incident detection set-up's engine state, before it is drawn.
                    for (Object standIn : Engine.created(IncidentMessagingConfigurationViewModelIntf.class)) {
                        EngineStates.shown(Engine.of(standIn).viewState());
                    }
                }
            }
        }, true);

        // The dashboard asks to set up the new device.
        VMStringEventHandlerIntf open = (VMStringEventHandlerIntf) kept(DashboardViewModelIntf.class, "setOpenHighlightedDeviceSetupHandler");
        // The handler takes a device id; "DEVICE1" is just an id this test passes.
        open.execute("DEVICE1");
        idle();
        // The setup opens as a dialog fragment under this tag; it is null if the handler did not
        // show it.
        DialogFragment setupDialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("HIGHLIGHTED_DEVICE_SETUP_FRAGMENT");
        assertNotNull(setupDialog);
        EngineObject setup = engineSetup();
        // The engine tells the screen its features are there.
        ((VMEventHandlerIntf) setup.kept("setViewStateChangedHandler")).execute();
        idle();

        // The Compose content lives in the dialog's own window, so nodes are searched from that
        // window's decor view and not from the activity's.
        View screen = setupDialog.requireDialog().getWindow().getDecorView();
        assertNotNull(RunningApp.node(screen, "Set Up Your Dash Cam"));
        SemanticsNode feature = RunningApp.node(screen, "Emergency Assistance");
        assertNotNull(feature);
        RunningApp.click(feature);
        idle();
        // The click runs execute on the feature-clicked command, and the first argument of its
        // last call must be the feature's id.
        EngineObject.Call clicked = RunningApp.lastCall(Engine.of(setup.child("getFeatureClickedCommand")), "execute");
        assertEquals("EMERGENCY", clicked.args[0]);

        // The engine opens the feature's screen.
        ((VMInt32EventHandlerIntf) setup.kept("setShowDeviceFeatureSetupViewHandler"))
                .execute(DeviceSetupFeatureType.EMERGENCYASSISTANCE.ordinal());
        idle();
        // The feature's page is placed in the wizard container of the activity's fragment manager.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.uac_wizard_container_fl)
                instanceof IncidentDetectionConfigurationFragment);

        // Finishing the setup shows the finish screen.
        ((VMEventHandlerIntf) setup.kept("setFinishSetupHandler")).execute();
        idle();
        // The finish screen is looked up by tag; String.valueOf in the message prints "null" when
        // nothing was found.
        Fragment finish = main.getSupportFragmentManager().findFragmentByTag("FINISH_DEVICE_SETUP_FRAGMENT");
        assertTrue(String.valueOf(finish), finish instanceof DeviceSetupFragment);
        assertTrue(finish.isResumed());
    }

    @Test
    public void theLoyaltyFeaturesOpenTheirSignInThroughTheManifest() {
        ((GeckoApplication) RuntimeEnvironment.getApplication()).setInstallCheckStarted(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((VMStringEventHandlerIntf) kept(DashboardViewModelIntf.class, "setOpenHighlightedDeviceSetupHandler")).execute("DEVICE1");
        idle();
        // Both features go through the same kept handler, which takes a feature type's ordinal.
        VMInt32EventHandlerIntf show = (VMInt32EventHandlerIntf) engineSetup().kept("setShowDeviceFeatureSetupViewHandler");

        show.execute(DeviceSetupFeatureType.PFJLOGIN.ordinal());
        idle();
        // getNextStartedActivity removes the intent it returns, so each check reads the activity
        // started by the call just before it.
        assertEquals(FlyingJLoginActivity.class.getName(), takenBy(shadowOf(main).getNextStartedActivity()));
        show.execute(DeviceSetupFeatureType.LOVESLOGIN.ordinal());
        idle();
        assertEquals(LovesLoginActivity.class.getName(), takenBy(shadowOf(main).getNextStartedActivity()));
    }

    /** The app's activity that the manifest's filters give a view of that address, from the app or a browser's redirect. */
    private static String takenBy(Intent view) {
        // Adding BROWSABLE changes the passed intent itself. With MATCH_DEFAULT_ONLY only filters
        // that also carry the DEFAULT category match, and exactly one exported activity must
        // match.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(view.addCategory(Intent.CATEGORY_BROWSABLE), PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(1, found.size());
        assertTrue(found.get(0).activityInfo.exported);
        return found.get(0).activityInfo.name;
    }

    @Test
    public void emergencyAssistanceShowsItsStartPageThenItsTermsThenItsSetUp() {
        // The start page's and the terms page's view states are built, marked shown and returned
        // from the static getViewState calls before the feature opens, because those pages read
        // them when they are created.
        IncidentMessagingStartViewState start = EngineStates.shown(RunningApp.plain(IncidentMessagingStartViewState.class));
        EngineStates.set(start.getTitle(), "text", "Emergency Assistance");
        EngineStates.set(start.getContinueButton(), "title", "Continue");
        Engine.answerStatic(IncidentMessagingStartViewModel.class, "getViewState", start);
        IncidentMessagingTermsOfUseViewState termsState = EngineStates.shown(RunningApp.plain(IncidentMessagingTermsOfUseViewState.class));
        EngineStates.set(termsState.getNavBar().getRightTextButton(), "title", "Accept");
        Engine.answerStatic(IncidentMessagingTermsOfUseViewModel.class, "getViewState", termsState);
        // skipToConfiguration is not answered here, so the feature opens its start page, a
        // TermsOfUseFragment.
        Fragment page = openFeature(DeviceSetupFeatureType.EMERGENCYASSISTANCE);
        assertTrue(String.valueOf(page), page instanceof TermsOfUseFragment);
        assertTrue(RunningApp.texts(page.requireView()).contains("Emergency Assistance"));

        // Continue opens the terms of use over it.
        assertTrue(RunningApp.clickText(page.requireView(), "Continue"));
        idle();
        // The terms page is placed in edit_layout of the same fragment manager that holds the
        // start page.
        Fragment terms = page.getParentFragmentManager().findFragmentById(R.id.edit_layout);
        assertTrue(String.valueOf(terms), terms instanceof OnboardingWebFragment);

        // Accepting them opens the incident detection set-up over them.
        assertTrue(RunningApp.clickText(terms.requireView(), "Accept"));
        idle();
        // Accepting places the configuration in contentFrame, and it must also be resumed, not
        // just added.
        Fragment configuration = page.getParentFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue(String.valueOf(configuration), configuration instanceof IncidentDetectionConfigurationFragment && configuration.isResumed());
    }

    @Test
    public void theWifiFeatureShowsTheDevicesNetworks() {
        // The engine's page and its table of the device's two saved networks.
        EngineStates.shown(WifiConnectionsSettingsViewModelIntf.getSingleton().getSettingsPageViewState());
        // Two rows with ids "home" and "work", shown as "HomeNet" and "WorkNet".
        ArrayList<TableRow> rows = new ArrayList<>(List.of(EngineRecords.row("home", "HomeNet"), EngineRecords.row("work", "WorkNet")));
        EngineObject table = Engine.of(WifiConnectionsSettingsViewModelIntf.getSingleton().getSettingsTable());
        // The table answers one section "saved" that holds both rows.
        table.answer("getSections", new ArrayList<>(List.of(new TableSection(EngineRecords.make(Label.class), null, "saved", rows))));
        Fragment page = openFeature(DeviceSetupFeatureType.WIFI);
        assertTrue(String.valueOf(page), page instanceof DeviceNetworkFragment);
        List<String> shown = RunningApp.texts(page.requireView());
        assertTrue(shown.toString(), shown.containsAll(List.of("HomeNet", "WorkNet")));
        // A tapped network goes to the engine.
        RunningApp.tapRow(page.requireView(), "WorkNet");
        // Tapping "WorkNet" hands the selected row to rowSelected, so the engine gets the id
        // "work" and not the shown name.
        assertEquals("work", ((TableRow) RunningApp.lastCall(table, "rowSelected").args[0]).getId());

        // The engine asks for a network to be added: its form opens.
        Engine.of(WifiConnectionsSettingsViewModelIntf.getSingleton()).kept(WifiConnectionsSettingsObserverIntf.class).launchAddNetwork();
        idle();
        // The add-network form is a dialog found by tag, and it must be resumed.
        Fragment form = page.getParentFragmentManager().findFragmentByTag("add_network_frag");
        assertTrue(String.valueOf(form), form instanceof SecurityOptionsDialog && form.isResumed());
    }

    @Test
    public void theEnginesBackClosesTheDeviceRegistration() {
        // The device registration page opens through the same wizard container as the other
        // features.
        Fragment page = openFeature(DeviceSetupFeatureType.DEVICEREGISTRATION);
        assertTrue(String.valueOf(page), page instanceof DeviceRegistrationFragment);
        ((VMEventHandlerIntf) kept(DeviceRegistrationViewModelIntf.class, "setBackHandler")).execute();
        idle();
        assertFalse(page.isAdded());
    }

    /** The page that the engine opens for a feature of the highlighted device setup. */
    private static Fragment openFeature(DeviceSetupFeatureType feature) {
        // Each call starts a fresh MainActivity through the test helper and opens the setup for
        // the id "zumo-77".
        MainActivity main = RunningApp.openMain();
        ((VMStringEventHandlerIntf) kept(DashboardViewModelIntf.class, "setOpenHighlightedDeviceSetupHandler")).execute("zumo-77");
        idle();
        ((VMInt32EventHandlerIntf) engineSetup().kept("setShowDeviceFeatureSetupViewHandler")).execute(feature.ordinal());
        idle();
        // This returns whatever sits in the wizard container, which is null if the feature placed
        // nothing there.
        return main.getSupportFragmentManager().findFragmentById(R.id.uac_wizard_container_fl);
    }

    private static EngineObject engineSetup() {
        // The last element is the most recently created setup view model; with none created,
        // get(-1) throws.
        List<HighlightedDeviceSetupViewModelIntf> created = Engine.created(HighlightedDeviceSetupViewModelIntf.class);
        return Engine.of(created.get(created.size() - 1));
    }

    /** What the app handed to the Intf's setter: its singleton's or any created stand-in's. */
    private static Object kept(Class<?> type, String setter) {
        // The singleton goes first, then the created objects in order of creation. The loop keeps
        // the last non-null handler, so a later-created object wins over the singleton. Example:
        // singleton kept H1 and one created object kept H2, giving H2; if the created one kept
        // nothing, H1. The assertion fails when none kept anything.
        List<Object> standIns = new ArrayList<>(Engine.created(type));
        standIns.add(0, Engine.singleton(type));
        Object found = null;
        for (Object standIn : standIns) {
            Object kept = Engine.of(standIn).kept(setter);
            found = kept != null ? kept : found;
        }
        assertNotNull("nothing handed to " + setter, found);
        return found;
    }

    /**
     * idleFor moves the main looper's clock on by 300 ms and runs the tasks due in that time;
     * tasks posted further ahead stay pending.
     */
    private static void idle() {
        // Bounded: the screens may animate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
