/*
 * Runs the onboarding path from the main activity into the tour. A topic row is added to the
 * engine's list, the onboarding delegate the app registered is told to move to the NORMETRO state,
 * and the wizard activity that then starts must hold the tour fragment. The test lays the list out
 * to get a real row and clicks it. Then, for each topic, it answers activeNormeTroPage with that
 * topic, fires the app's page-changed handler and checks that the matching page fragment is added.
 */
package app.normetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.app.OnboardingDelegateIntf;
import com.garmin.android.apps.app.OnboardingManagerIntf;
import com.garmin.android.apps.app.OnboardingState;
import com.garmin.android.apps.app.hsvm.NormeTroMainViewModelIntf;
import com.garmin.android.apps.app.hsvm.NormeTroSelectionInfo;
import com.garmin.android.apps.app.hsvm.NormeTroSelectionType;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.apps.gecko.onboarding.OnboardingActivity;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.screens.RunningApp;

/**
 * The headset tour as the onboarding wizard shows it: the tour's main page opens, and each topic
 * the engine makes active opens its page over it.
 */
@RunWith(RobolectricTestRunner.class)
public class NormeTroFragmentTest {

    @After
    public void forget() {
        RunningApp.forget();
    }

    @Test
    public void theTourOpensEachTopicTheEngineMakesActive() {
        MainActivity main = RunningApp.startMain();
        // The engine lists one topic row.
        NormeTroMainViewModelIntf.getSingleton().getViewState().getNormeTroList()
                .add(RunningApp.with(RunningApp.plain(NormeTroSelectionInfo.class), "selectionType", NormeTroSelectionType.FLASHLIGHT));
        // Scans every onboarding manager the stub created and keeps the last one that holds a
        // delegate; if none holds one, the transition call below throws a NullPointerException.
        OnboardingDelegateIntf onboarding = null;
        for (OnboardingManagerIntf manager : Engine.created(OnboardingManagerIntf.class)) {
            onboarding = Engine.of(manager).kept(OnboardingDelegateIntf.class) != null ? Engine.of(manager).kept(OnboardingDelegateIntf.class) : onboarding;
        }
        // Moving into the tour state starts the onboarding wizard, which next hands back as the
        // activity started from main.
        onboarding.transitionToOnboardingState(OnboardingState.NORMETRO, OnboardingState.ONBOARDINGCOMPLETE, true);
        OnboardingActivity wizard = RunningApp.next(main, OnboardingActivity.class);
        assertTrue(wizard.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NormeTroFragment));

        EngineObject tour = Engine.of(NormeTroMainViewModelIntf.getSingleton());
        // The row shows in the tour's list (its layout and views by their fixed ids), and a tap
        // asks the engine for that topic's command.
        NormeTroFragment tourPage = (NormeTroFragment) wizard.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NormeTroFragment).findFirst().get();
        RecyclerView list = RunningApp.find(tourPage.requireView(), RecyclerView.class);
        // The adapter must hold only the one row added above.
        assertEquals(1, list.getAdapter().getItemCount());
        // An adapter count alone creates no child views; measuring exactly at 1080x1920 and laying
        // out makes the list bind and attach the row.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getChildCount());
        // Clicks the row through its background view, found by its id.
        list.getChildAt(0).findViewById(R.id.normetro_selection_background).performClick();
        assertTrue(tour.callNames().contains("getTourSelectionCommand"));
        // Topics and pages pair by index, so each page class must stay at the same position as its
        // topic.
        NormeTroSelectionType[] topics = {NormeTroSelectionType.FLASHLIGHT, NormeTroSelectionType.HEADSETCONTROLS,
                NormeTroSelectionType.PHONECALLS, NormeTroSelectionType.VOICEASSISTANT};
        Class<?>[] pages = {FlashlightFragment.class, HeadsetControlsFragment.class, PhoneCallsFragment.class, VoiceAssistantFragment.class};
        for (int i = 0; i < topics.length; i++) {
            // The answer is set before the handler fires, because the app reads activeNormeTroPage
            // while it handles the change.
            tour.answer("activeNormeTroPage", topics[i]);
            ((VMEventHandlerIntf) tour.kept("setActiveNormeTroPageChangedHandler")).execute();
            // Lets the fragment transaction commit before the fragments are listed.
            RunningApp.settle();
            final Class<?> page = pages[i];
            // anyMatch only requires the page to be among the fragments; earlier topic pages may
            // still be there.
            assertTrue(topics[i] + " opens its page", wizard.getSupportFragmentManager().getFragments().stream().anyMatch(page::isInstance));
        }
    }
}
