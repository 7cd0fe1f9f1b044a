/*
 * Robolectric tests that start the splash activity, drive onboarding through the
 * OnboardingDelegateIntf that RunningApp returns, and check which fragment holds the wizard's
 * fragment container after each step. Every test calls openWizard first: it starts SplashActivity,
 * moves the engine from INIT to GDPRNOTICE and builds OnboardingActivity from the intent the
 * splash screen started. Each transition is followed by idle, so fragment transactions commit
 * before step reads the container. The camera tests set the settings table's answers before the
 * transition, so the screen finds them when it is first bound.
 */
package com.garmin.android.apps.gecko.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garmin.android.apps.app.OnboardingDelegateIntf;
import com.garmin.android.apps.app.OnboardingPairingType;
import com.garmin.android.apps.app.OnboardingState;
import com.garmin.android.apps.app.vm.CameraSetupViewModelIntf;
import com.garmin.android.apps.app.vm.DashcamPositionViewModelIntf;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.apps.gecko.main.SplashActivity;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TableRow;
import com.garmin.android.lib.userinterface.TableSection;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.onboarding.AnimationTutorialFragment;
import app.onboarding.DashcamPlacementFragment;
import app.onboarding.OnboardingFragment;
import app.onboarding.PrivacyPolicyFragment;
import app.onboarding.SystemAccessFragment;
import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.onboarding.EngineStates;
import stubs.screens.RunningApp;
import stubs.settings.EngineRecords;

/**
 * The onboarding wizard as the engine drives it: the splash screen opens the wizard at the
 * engine's first step, each step the engine moves to shows its screen (privacy notice, app
 * redirection, tutorial, dash cam pairing, camera set-up and placement), and the end of
 * onboarding opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @After
    public void forgetTheProcess() {
        // The app's Application is made anew for each test; what it set up once per process goes.
        RunningApp.forget();
    }

    @Test
    public void engineStepsShowTheirScreensAndCompletionOpensMain() {
        // openWizard has already moved the engine to GDPRNOTICE, so the first screen is the
        // privacy notice.
        OnboardingActivity wizard = openWizard();
        OnboardingDelegateIntf engine = RunningApp.onboarding();
        assertTrue(step(wizard) instanceof PrivacyPolicyFragment);

        // The arguments are the new state, the state being left, and a flag that is true in every
        // call in this file.
        engine.transitionToOnboardingState(OnboardingState.APPREDIRECTION, OnboardingState.GDPRNOTICE, true);
        idle();
        assertTrue(step(wizard) instanceof OnboardingFragment);

        engine.transitionToOnboardingState(OnboardingState.TUTORIAL, OnboardingState.APPREDIRECTION, true);
        idle();
        assertTrue(step(wizard) instanceof AnimationTutorialFragment);

        // Pairing is entered through its own delegate method with the list of pairing types, here
        // only DASHCAM, and shows the system-access screen.
        engine.transitionToDevicePairing(OnboardingState.TUTORIAL, true,
                new ArrayList<>(Collections.singletonList(OnboardingPairingType.DASHCAM)));
        idle();
        assertTrue(step(wizard) instanceof SystemAccessFragment);
        // The back stack holds four entries at this point, after four step screens have been
        // shown.
        assertEquals(4, wizard.getSupportFragmentManager().getBackStackEntryCount());

        // The dash cam's set-up and placement steps show their screens (the set-up screen's
        // binding inflates its own layout, not the wizard's).
        engine.transitionToOnboardingState(OnboardingState.CAMERASETUP, OnboardingState.PAIRING, true);
        idle();
        assertTrue(step(wizard) instanceof OnboardingAsrLocaleFragment);
        engine.transitionToOnboardingState(OnboardingState.CAMERAPLACEMENT, OnboardingState.CAMERASETUP, true);
        idle();
        assertTrue(step(wizard) instanceof DashcamPlacementFragment);

        // The state left is given as PAIRING, not CAMERAPLACEMENT. Completion still opens
        // MainActivity, which is checked through the intent the wizard started.
        engine.transitionToOnboardingState(OnboardingState.ONBOARDINGCOMPLETE, OnboardingState.PAIRING, true);
        idle();
        Intent main = shadowOf(wizard).getNextStartedActivity();
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void cameraSetupShowsTheEnginesVoiceLanguagesAndATappedOneGoesToTheEngine() {
        OnboardingActivity wizard = openWizard();
        OnboardingDelegateIntf engine = RunningApp.onboarding();
        // The engine shows the step's page and has two languages in its table.
        EngineStates.shown(CameraSetupViewModelIntf.getSingleton().getViewState().getPageTopBackground());
        // Two rows in one section tagged "asr". The settings table answers getSections with this
        // list, so the camera-setup screen lists both languages.
        ArrayList<TableRow> rows = new ArrayList<>();
        rows.add(EngineRecords.row("en-US", "English (US)"));
        rows.add(EngineRecords.row("de-DE", "Deutsch"));
        ArrayList<TableSection> sections = new ArrayList<>();
        sections.add(new TableSection(EngineRecords.make(Label.class), null, "asr", rows));
        EngineObject table = Engine.of(RunningApp.settingsTable());
        table.answer("getSections", sections);

        // The jump from GDPRNOTICE straight to CAMERASETUP skips the steps in between and still
        // shows the setup screen.
        engine.transitionToOnboardingState(OnboardingState.CAMERASETUP, OnboardingState.GDPRNOTICE, true);
        idle();
        View setup = step(wizard).requireView();
        List<String> shown = RunningApp.texts(setup);
        assertTrue(shown.toString(), shown.containsAll(List.of("English (US)", "Deutsch")));
        RunningApp.tapRow(setup, "Deutsch");
        // lastCall gives the recorded rowSelected call; the id of its first argument shows which
        // row the tap sent to the engine.
        assertEquals("de-DE", ((TableRow) RunningApp.lastCall(table, "rowSelected").args[0]).getId());
    }

    @Test
    public void cameraPlacementShowsItsFirstSectionsTitle() {
        OnboardingActivity wizard = openWizard();
        // DashcamPositionViewModelIntf.getViewState is static, so answerStatic makes it return the
        // shown state.
        Engine.answerStatic(DashcamPositionViewModelIntf.class, "getViewState", EngineStates.shown(DashcamPositionViewModelIntf.getViewState()));
        ArrayList<TableRow> rows = new ArrayList<>();
        rows.add(EngineRecords.row("centre", "Centre of the windshield"));
        ArrayList<TableSection> sections = new ArrayList<>();
        // The section's title label is the text the placement screen must show, along with its one
        // row.
        sections.add(new TableSection(EngineRecords.label("Mount behind the mirror"), null, "placement", rows));
        Engine.of(RunningApp.settingsTable()).answer("getSections", sections);

        RunningApp.onboarding().transitionToOnboardingState(OnboardingState.CAMERAPLACEMENT, OnboardingState.CAMERASETUP, true);
        idle();
        List<String> shown = RunningApp.texts(step(wizard).requireView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Mount behind the mirror", "Centre of the windshield")));
    }

    /** The splash screen, then the engine's first onboarding step: the splash screen opens the wizard. */
    private static OnboardingActivity openWizard() {
        // The splash screen's asset check runs inline.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup takes the splash activity through create, start and resume in one call.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // Moving the engine from INIT to GDPRNOTICE is what makes the splash screen start the
        // wizard.
        RunningApp.onboarding().transitionToOnboardingState(OnboardingState.GDPRNOTICE, OnboardingState.INIT, true);
        idle();
        // getNextStartedActivity takes the intent off the shadow's queue, so it can be read only
        // once.
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(OnboardingActivity.class.getName(), opened.getComponent().getClassName());
        // The wizard is built from the intent the splash screen sent, so it receives the same
        // extras.
        OnboardingActivity wizard = Robolectric.buildActivity(OnboardingActivity.class, opened).setup().get();
        idle();
        return wizard;
    }

    private static Fragment step(OnboardingActivity wizard) {
        // The current step screen is whichever fragment holds R.id.fragmentContainer.
        return wizard.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Runs only tasks that fall due within the next 500 ms of looper time, rather than waiting
     * until the queue is empty.
     */
    private static void idle() {
        // Bounded: some steps animate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
