/*
 * Opens each troubleshooter launch screen as the engine would and checks that it binds the
 * engine's state and reports a tap. The helper open starts the main screen, registers a hook that
 * hands the given state to the screen's view model the moment the engine creates it, then calls
 * the app's troubleshooter delegate and picks up the activity it starts. showsAndTaps then checks
 * the title and first row on screen and taps the second row, whose id must reach the engine's
 * selected command.
 */
package com.garmin.android.apps.gecko.troubleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.garmin.android.apps.app.vm.TroubleshooterConnectionLaunchViewModelIntf;
import com.garmin.android.apps.app.vm.TroubleshooterConnectionLaunchViewState;
import com.garmin.android.apps.app.vm.TroubleshooterDeviceState;
import com.garmin.android.apps.app.vm.TroubleshooterLauncherViewModelIntf;
import com.garmin.android.apps.app.vm.TroubleshooterLauncherViewState;
import com.garmin.android.apps.app.vm.TroubleshooterOnboardingLaunchViewModelIntf;
import com.garmin.android.apps.app.vm.TroubleshooterOnboardingLaunchViewState;
import com.garmin.android.apps.app.vm.TroubleshooterProblem;
import com.garmin.android.apps.app.trouble.TroubleshooterDelegateIntf;
import com.garmin.android.apps.gecko.main.GeckoApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.engine.Engine;
import stubs.onboarding.EngineStates;
import stubs.screens.RunningApp;
import stubs.settings.EngineRecords;

/**
 * The troubleshooters as the engine opens them (a device that can't connect, a device that can't be
 * set up, a topic): each screen binds the engine's title and its list, and a tapped row goes to the
 * engine.
 */
@RunWith(RobolectricTestRunner.class)
public class TroubleshooterScreensTest {

    @After
    public void forget() {
        // Runs after every test so the next one does not meet the app this one started.
        RunningApp.forget();
    }

    @Test
    public void theConnectionTroubleshooterShowsItsToolbarTitleAndDevices() {
        // A shown launch state, given its title and device list inside open.
        TroubleshooterConnectionLaunchViewState state = EngineStates.shown(RunningApp.plain(TroubleshooterConnectionLaunchViewState.class));
        ConnectionTroubleshooterActivity screen = open(TroubleshooterConnectionLaunchViewModelIntf.class,
                RunningApp.with(state, "titleLabel", EngineRecords.label("Which device can't connect?"), "deviceList", devices()),
                TroubleshooterDelegateIntf::launchForConnectionIssue, ConnectionTroubleshooterActivity.class);
        // This screen must have a toolbar set up as its action bar.
        assertNotNull(screen.getSupportActionBar());

        showsAndTaps(screen, "Which device can't connect?", "Dash Cam 47", "Zumo XT2");
        TroubleshooterConnectionLaunchViewModelIntf engine = Engine.created(TroubleshooterConnectionLaunchViewModelIntf.class).get(0);
        // The connection command receives the tapped device's single id string, "zumo-2", taken
        // from the second row's id list.
        assertEquals("zumo-2", RunningApp.lastCall(Engine.of(engine.getDeviceSelectedCommand()), "execute").args[0]);
    }

    @Test
    public void theOnboardingTroubleshooterListsTheEnginesDevicesAndATappedOneGoesToTheEngine() {
        TroubleshooterOnboardingLaunchViewState state = EngineStates.shown(RunningApp.plain(TroubleshooterOnboardingLaunchViewState.class));
        OnboardingTroubleshooterActivity screen = open(TroubleshooterOnboardingLaunchViewModelIntf.class,
                RunningApp.with(state, "titleLabel", EngineRecords.label("Which device?"), "deviceList", devices()),
                delegate -> delegate.launchForOnboardingIssue(new ArrayList<>(List.of("DASHCAM"))), OnboardingTroubleshooterActivity.class);

        showsAndTaps(screen, "Which device?", "Dash Cam 47", "Zumo XT2");
        TroubleshooterOnboardingLaunchViewModelIntf engine = Engine.created(TroubleshooterOnboardingLaunchViewModelIntf.class).get(0);
        // Unlike the connection screen, the onboarding command receives the tapped device's whole
        // id list.
        assertEquals(List.of("zumo-2"), RunningApp.lastCall(Engine.of(engine.getDeviceSelectedCommand()), "execute").args[0]);
    }

    @Test
    public void theTopicTroubleshooterListsTheEnginesProblemsAndATappedOneGoesToTheEngine() {
        TroubleshooterLauncherViewState state = EngineStates.shown(RunningApp.plain(TroubleshooterLauncherViewState.class));
        // Each problem pairs the id the engine expects back with the button label shown on its
        // row.
        ArrayList<TroubleshooterProblem> problems = new ArrayList<>(List.of(
                new TroubleshooterProblem("p1", EngineRecords.button("Camera will not record")),
                new TroubleshooterProblem("p2", EngineRecords.button("No video"))));
        TroubleshooterLauncherActivity screen = open(TroubleshooterLauncherViewModelIntf.class,
                RunningApp.with(state, "titleLabel", EngineRecords.label("What is wrong?"), "problemList", problems),
                delegate -> delegate.launchForTopic("camera", ""), TroubleshooterLauncherActivity.class);

        showsAndTaps(screen, "What is wrong?", "Camera will not record", "No video");
        TroubleshooterLauncherViewModelIntf engine = Engine.created(TroubleshooterLauncherViewModelIntf.class).get(0);
        // Tapping the second problem's label must send its id, "p2", to the engine.
        assertEquals("p2", RunningApp.lastCall(Engine.of(engine.getProblemSelectedCommand()), "execute").args[0]);
    }

    @Test
    public void theSameTopicAskedAgainKeepsItsOneScreen() {
        // A shown state with no title or list; only the back stack is checked here.
        TroubleshooterLauncherActivity screen = open(TroubleshooterLauncherViewModelIntf.class,
                EngineStates.shown(RunningApp.plain(TroubleshooterLauncherViewState.class)),
                delegate -> delegate.launchForTopic("camera", ""), TroubleshooterLauncherActivity.class);
        // Asking for the same topic, with the same second argument, on the open screen.
        screen.onAction("camera", "");
        RunningApp.settle();
        // The repeated request must not push another entry: the back stack still holds exactly
        // one.
        assertEquals(1, screen.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** The screen shows its title and first row, and a tap reaches the other row. */
    private static void showsAndTaps(Activity screen, String title, String row, String tapped) {
        // Text is searched from the window's decor view, so both toolbar titles and list rows are
        // found.
        View decor = screen.getWindow().getDecorView();
        assertTrue(RunningApp.findText(decor, title).isShown());
        assertTrue(RunningApp.findText(decor, row).isShown());
        // clickText must report that it found and clicked a view with the tapped text.
        assertTrue(RunningApp.clickText(decor, tapped));
    }

    /** The app started; the engine gives the screen's view model the state, and opens the screen through the app's delegate. */
    private static <A extends Activity> A open(Class<?> model, Object state, Consumer<TroubleshooterDelegateIntf> launch, Class<A> screen) {
        RunningApp.startMain();
        // The hook is registered before the launch, so the view model created during it gets the
        // state before the screen reads it; isInstance leaves every other engine object alone.
        Engine.whenMade(made -> {
            if (model.isInstance(made)) {
                Engine.of(made).setViewState(state);
            }
        });
        // Opens the screen through the delegate held by the app's Application, as the engine
        // would.
        launch.accept(((GeckoApplication) RuntimeEnvironment.getApplication()).getTroubleshooterDelegate());
        return RunningApp.nextFromApplication(screen);
    }

    /**
     * Two devices, each with its id list and its row label; the second is the one the tests tap.
     */
    private static ArrayList<TroubleshooterDeviceState> devices() {
        return new ArrayList<>(List.of(
                new TroubleshooterDeviceState(new ArrayList<>(List.of("cam-47")), EngineRecords.button("Dash Cam 47")),
                new TroubleshooterDeviceState(new ArrayList<>(List.of("zumo-2")), EngineRecords.button("Zumo XT2"))));
    }
}
