/*
 * Runs the app's OnboardingActivity under Robolectric and drives it from the engine side through
 * the onboarding delegate the running app registered. The tutorial's view state is filled in
 * before the activity is built, so the fragment reads the titles and icons when it first binds.
 * Its four data-bound buttons are then clicked, and each engine command is checked for an execute
 * call. The explore step's state is filled in from a fragment lifecycle callback, because its
 * engine view model is made only when that fragment is created. The Compose tree is then searched
 * by text, and the enable button is clicked.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garmin.android.apps.app.OnboardingDelegateIntf;
import com.garmin.android.apps.app.OnboardingState;
import com.garmin.android.apps.app.spkvm.OnboardingTutorialViewModelIntf;
import com.garmin.android.apps.app.spkvm.OnboardingTutorialViewState;
import com.garmin.android.apps.app.vm.GarminExploreFeatureViewState;
import com.garmin.android.apps.app.vm.GarminExploreViewModelIntf;
import com.garmin.android.apps.app.vm.GarminExploreViewState;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.main.GeckoApplication;
import com.garmin.android.apps.gecko.onboarding.OnboardingActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.binding.LottieButtonsBinding;
import stubs.engine.Engine;
import stubs.onboarding.EngineStates;
import stubs.screens.RunningApp;

/**
 * Two wizard steps: the tutorial, whose close, done, mute and replay buttons run the engine's
 * commands, and the explore feature (Compose), whose enable button turns the feature on through
 * the engine and moves on.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialAndExploreStepsTest {

    @After
    public void forgetTheProcess() {
        // The app's Application is made anew for each test; what it set up once per process goes.
        RunningApp.forget();
    }

    @Test
    public void tutorialButtonsRunTheirCommandsAndExploreEnableTurnsTheFeatureOn() {
        // The tutorial view model is a singleton, so the state set here is what the fragment finds
        // when it is created.
        OnboardingTutorialViewModelIntf tutorial = OnboardingTutorialViewModelIntf.getSingleton();
        OnboardingTutorialViewState tutorialState = tutorial.getViewState();
        // The close and mute buttons take an icon resource, and the done and replay buttons take a
        // title.
        EngineStates.set(tutorialState.getCloseButton(), "resource", "ic_notification_small");
        EngineStates.set(tutorialState.getMuteButton(), "resource", "ic_notification_small");
        EngineStates.set(tutorialState.getDoneButton(), "title", "Done");
        EngineStates.set(tutorialState.getReplayButton(), "title", "Replay");
        EngineStates.shown(tutorialState);

        ((GeckoApplication) RuntimeEnvironment.getApplication()).setInstallCheckStarted(true);
        // The delegate the running app registered with the engine; calls on it move the wizard as
        // the engine would.
        OnboardingDelegateIntf engine = RunningApp.onboarding();
        // Sent before the activity exists, so the activity must pick up the TUTORIAL step when it
        // is created; true is the completion flag.
        engine.transitionToOnboardingState(OnboardingState.TUTORIAL, OnboardingState.GDPRNOTICE, true);
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        idle();
        // The step's fragment is the one in fragmentContainer; the assertion message prints
        // whatever was found instead.
        Fragment step = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(String.valueOf(step), step instanceof AnimationTutorialFragment);
        // The fragment's root view carries a LottieButtonsBinding, which gives direct access to
        // the four buttons.
        LottieButtonsBinding buttons = androidx.databinding.DataBindingUtil.getBinding(step.requireView());
        assertEquals("Done", buttons.secondButton.getText().toString());
        assertEquals("Replay", buttons.fourthButton.getText().toString());

        // Buttons map to commands in order: first close, second done, third mute, fourth replay.
        buttons.firstButton.performClick();
        assertRan(tutorial.getCloseButtonCommand());
        buttons.secondButton.performClick();
        assertRan(tutorial.getDoneButtonCommand());
        buttons.thirdButton.performClick();
        assertRan(tutorial.getMuteButtonCommand());
        buttons.fourthButton.performClick();
        assertRan(tutorial.getReplayButtonCommand());

        // The explore step: its engine state is in place when the screen's view model reads it.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            // Called for every fragment created; only the explore fragment gets its state filled
            // in.
            @Override
            public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle state) {
                if (f instanceof GarminExploreFragment) {
                    // The newest explore view model is the one this fragment has just made;
                    // filling an older one would leave the screen's state empty.
                    List<GarminExploreViewModelIntf> created = Engine.created(GarminExploreViewModelIntf.class);
                    GarminExploreViewState explore = created.get(created.size() - 1).getViewState();
                    GarminExploreFeatureViewState feature = explore.getExploreFeatureView();
                    EngineStates.set(feature.getTitleLabel(), "text", "Garmin Explore");
                    EngineStates.set(feature.getGarminExploreDescription(), "text", "Plan and share your trips.");
                    EngineStates.set(feature.getEnableExploreButton(), "title", "Enable");
                    EngineStates.shown(explore);
                }
            }
        }, false);
        // Moves the wizard from TUTORIAL on to the explore step.
        engine.transitionToOnboardingState(OnboardingState.GARMINEXPLORE, OnboardingState.TUTORIAL, true);
        idle();
        step = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(String.valueOf(step), step instanceof GarminExploreFragment);
        // The description is found as a semantics node by its text, searched in the Compose tree
        // under the fragment's view.
        assertNotNull(RunningApp.node(step.requireView(), "Plan and share your trips."));
        // The enable button is found by the title text set in the callback above.
        SemanticsNode enable = RunningApp.node(step.requireView(), "Enable");
        assertNotNull(enable);
        RunningApp.click(enable);
        idle();
        List<GarminExploreViewModelIntf> created = Engine.created(GarminExploreViewModelIntf.class);
        // The enable command of the newest explore view model must have run, which turns the
        // feature on through the engine.
        assertRan(created.get(created.size() - 1).getEnableGarminExploreCommand());
    }

    /**
     * Each command passed here is an engine object whose calls are recorded, so running it shows
     * up as an execute call.
     */
    private static void assertRan(Object command) {
        assertTrue(Engine.of(command).callNames().contains("execute"));
    }

    private static void idle() {
        // Bounded: the screens animate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
