package app.normetro;

import static org.junit.Assert.assertTrue;

import com.garmin.android.apps.app.OnboardingDelegateIntf;
import com.garmin.android.apps.app.OnboardingManagerIntf;
import com.garmin.android.apps.app.OnboardingState;
import com.garmin.android.apps.app.hsvm.NormeTroMainViewModelIntf;
import com.garmin.android.apps.app.hsvm.NormeTroSelectionType;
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
        OnboardingDelegateIntf onboarding = null;
        for (OnboardingManagerIntf manager : Engine.created(OnboardingManagerIntf.class)) {
            onboarding = Engine.of(manager).kept(OnboardingDelegateIntf.class) != null ? Engine.of(manager).kept(OnboardingDelegateIntf.class) : onboarding;
        }
        onboarding.transitionToOnboardingState(OnboardingState.NORMETRO, OnboardingState.ONBOARDINGCOMPLETE, true);
        OnboardingActivity wizard = RunningApp.next(main, OnboardingActivity.class);
        assertTrue(wizard.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NormeTroFragment));

        EngineObject tour = Engine.of(NormeTroMainViewModelIntf.getSingleton());
        NormeTroSelectionType[] topics = {NormeTroSelectionType.FLASHLIGHT, NormeTroSelectionType.HEADSETCONTROLS,
                NormeTroSelectionType.PHONECALLS, NormeTroSelectionType.VOICEASSISTANT};
        Class<?>[] pages = {FlashlightFragment.class, HeadsetControlsFragment.class, PhoneCallsFragment.class, VoiceAssistantFragment.class};
        for (int i = 0; i < topics.length; i++) {
            tour.answer("activeNormeTroPage", topics[i]);
            ((VMEventHandlerIntf) tour.kept("setActiveNormeTroPageChangedHandler")).execute();
            RunningApp.settle();
            final Class<?> page = pages[i];
            assertTrue(topics[i] + " opens its page", wizard.getSupportFragmentManager().getFragments().stream().anyMatch(page::isInstance));
        }
    }
}
