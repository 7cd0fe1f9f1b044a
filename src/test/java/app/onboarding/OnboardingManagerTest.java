/*
 * Checks OnboardingManager against the engine's onboarding manager. The manager's constructor
 * makes that engine object and registers a delegate, which the tests call to play the engine's
 * step changes. StepScreen, when it is the resumed Activity, records each step and pairing type it
 * is sent, and its hasPrevious flag feeds canGoBack. The tests cover the step and pairing type the
 * manager keeps, when going back is allowed, and that a finished step is reported to the engine.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import app.external.OnboardingTransitioner;

import com.garmin.android.apps.app.OnboardingDelegateIntf;
import com.garmin.android.apps.app.OnboardingManagerIntf;
import com.garmin.android.apps.app.OnboardingPairingType;
import com.garmin.android.apps.app.OnboardingState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * The onboarding wizard: the engine moves the flow from step to step through the delegate that the
 * app's onboarding manager registers, and the resumed onboarding screen is told each step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OnboardingManagerTest {

    /** An onboarding screen: records the steps it is sent to. */
    public static class StepScreen extends Activity implements OnboardingTransitioner {
        /**
         * The two lists grow together, one entry per transition, so the same index in each belongs
         * to the same call.
         */
        final List<OnboardingState> shown = new ArrayList<>();
        final List<OnboardingPairingType> pairingTypes = new ArrayList<>();
        /**
         * Returned as is by hasPreviousState, so the test chooses what the manager sees.
         */
        boolean hasPrevious;

        @Override
        public void transitionToState(OnboardingState aOnboardingState, OnboardingPairingType aOnboardingPairingType) {
            shown.add(aOnboardingState);
            pairingTypes.add(aOnboardingPairingType);
        }

        @Override
        public boolean hasPreviousState() {
            return hasPrevious;
        }
    }

    private OnboardingManager manager;
    private EngineObject engine;
    private OnboardingDelegateIntf delegate;

    @Before
    public void setUp() {
        Engine.reset();
        manager = new OnboardingManager(RuntimeEnvironment.getApplication());
        engine = Engine.of(Engine.created(OnboardingManagerIntf.class).get(0));
        // The delegate the manager registered while it was being constructed, taken from the
        // setDelegate call.
        delegate = (OnboardingDelegateIntf) engine.kept("setDelegate");
    }

    @Test
    public void engineStepsReachTheResumedScreenAndBackIsAllowedOnlyFromCompletedSteps() {
        // setup drives the activity to the resumed state, which makes it the screen that receives
        // steps.
        ActivityController<StepScreen> controller = Robolectric.buildActivity(StepScreen.class).setup();
        StepScreen screen = controller.get();

        // The third argument, false, enters the step without the completion flag that canGoBack
        // checks below.
        delegate.transitionToOnboardingState(OnboardingState.GDPRNOTICE, OnboardingState.INIT, false);
        assertEquals(OnboardingState.GDPRNOTICE, manager.getOnboardingState());
        // A step entered without the completion flag can't be gone back from.
        screen.hasPrevious = true;
        // The screen reports a previous state, yet canGoBack is false because the step was entered
        // without the flag.
        assertFalse(manager.canGoBack());

        // true is the completion flag; with DASHCAM as the only type listed, it becomes the
        // manager's pairing type.
        delegate.transitionToDevicePairing(OnboardingState.GDPRNOTICE, true,
                new ArrayList<>(Arrays.asList(OnboardingPairingType.DASHCAM)));
        // The screen received both steps in order: GDPRNOTICE from the first call, then PAIRING
        // from the device pairing call.
        assertEquals(Arrays.asList(OnboardingState.GDPRNOTICE, OnboardingState.PAIRING), screen.shown);
        assertEquals(OnboardingPairingType.DASHCAM, manager.getPairingType());
        // With the flag set, canGoBack follows the screen: true here, and false once hasPrevious
        // is cleared below.
        assertTrue(manager.canGoBack());
        assertTrue(manager.isEnabled());
        screen.hasPrevious = false;
        assertFalse(manager.canGoBack());

        // Finishing a step is reported to the engine.
        manager.onStateCompleted(OnboardingState.PAIRING);
        assertTrue(engine.callNames().contains("stateCompleted"));
        // Takes the activity through to destroyed so that it is no longer the resumed screen.
        controller.pause().stop().destroy();
    }

    @Test
    public void severalDeviceTypesLeaveThePairingTypeOpen() {
        // No screen is resumed in this test; the manager still records PAIRING as its state.
        delegate.transitionToDevicePairing(OnboardingState.ONBOARDINGTYPESELECTION, false,
                new ArrayList<>(Arrays.asList(OnboardingPairingType.DASHCAM, OnboardingPairingType.PND)));
        assertEquals(OnboardingState.PAIRING, manager.getOnboardingState());
        // With two pairing types listed, none is chosen, so getPairingType returns null.
        assertNull(manager.getPairingType());

        // Onboarding done: going back is always allowed.
        delegate.transitionToOnboardingState(OnboardingState.ONBOARDINGCOMPLETE, OnboardingState.PAIRING, false);
        // Passing false as the flag here still allows going back, which the completed-step rule
        // above would not.
        assertTrue(manager.canGoBack());
    }
}
