/*
 * Checks the speaker audio set-up pages that the main screen shows, and plays the engine's side
 * through stubs. Each test starts the main screen and opens the set-up through a dashboard
 * transition. It then reaches the delegate that the app handed to one of the created SoldeVia view
 * models, and calls its display methods as the engine would. settle lets the resulting fragment
 * transactions run before the fragment manager is searched by tag. Clicks on the pages are checked
 * by the names of the calls the view models recorded.
 */
package com.garmin.android.apps.gecko.onboarding.soldevia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garmin.android.apps.app.spkvm.SoldeViaDelegateIntf;
import com.garmin.android.apps.app.spkvm.SoldeViaOption;
import com.garmin.android.apps.app.spkvm.SoldeViaVerificationResultType;
import com.garmin.android.apps.app.spkvm.SoldeViaViewModelIntf;
import com.garmin.android.apps.app.vm.DashboardTransitionInfo;
import com.garmin.android.apps.app.vm.DashboardTransitionView;
import com.garmin.android.apps.app.vm.DashboardViewModelIntf;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.screens.RunningApp;

/**
 * The speaker's audio set-up and calibration as the dashboard opens it: the first page's continue
 * reaches the engine, which leads through the options, the instruction and the calibration pages
 * (whose verify starts the engine's test) to the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class SoldeViaSetupTest {

    @After
    public void forget() {
        RunningApp.forget();
    }

    /**
     * Scans the models in the order given and returns the delegate kept by the first model that
     * has one. Not every model is given a delegate. If none has one, the test fails with an
     * AssertionError.
     */
    private static SoldeViaDelegateIntf presenter(EngineObject... models) {
        for (EngineObject model : models) {
            if (model.kept(SoldeViaDelegateIntf.class) != null) {
                return model.kept(SoldeViaDelegateIntf.class);
            }
        }
        throw new AssertionError("no audio set-up page is shown");
    }

    private static EngineObject[] models() {
        // Wraps every SoldeVia view model made so far. The tests treat index 0 as the first one
        // made and the last index as the newest.
        return Engine.created(SoldeViaViewModelIntf.class).stream().map(Engine::of).toArray(EngineObject[]::new);
    }

    @Test
    public void aWeakSignalOpensTheHelpOverTheCalibration() {
        MainActivity main = RunningApp.startMain();
        RunningApp.transition(DashboardTransitionView.AUDIOCALIBRATION, null);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("AUDIO_CALIBRATE"));
        List<SoldeViaViewModelIntf> made = Engine.created(SoldeViaViewModelIntf.class);
        // The newest view model belongs to the calibration page, and reporting NOSTRONGSIGNAL
        // through its delegate should bring the help page over it.
        Engine.of(made.get(made.size() - 1)).kept(SoldeViaDelegateIntf.class).verificationTestComplete(SoldeViaVerificationResultType.NOSTRONGSIGNAL);
        RunningApp.settle();
        Fragment help = main.getSupportFragmentManager().findFragmentById(R.id.AVManager);
        assertTrue(String.valueOf(help), help instanceof SoldeViaHelpFragment);
        // Finding the help page in the container is not enough: it must also have reached the
        // resumed state.
        assertTrue(help.isResumed());
    }

    @Test
    public void theConfirmationWithoutAnImageSurvivesARecreatedScreen() {
        MainActivity main = RunningApp.startMain();
        RunningApp.transition(DashboardTransitionView.AUDIOCALIBRATION, null);
        // The last argument is the image, and null is the case under test.
        presenter(models()).displayConfirmation(0, "Audio set up", "Your speaker is ready", null);
        RunningApp.settle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("AUDIO_COMPLETE") instanceof SoldeViaConfirmationFragment);
        // The page is restored from its saved state (no image id) and shown again without failing.
        main.recreate();
        RunningApp.settle();
    }

    @Test
    public void theAudioSetUpLeadsThroughCalibrationToTheConfirmation() {
        MainActivity main = RunningApp.startMain();
        EngineObject dashboard = Engine.of(DashboardViewModelIntf.getSingleton());
        // The answer is set first and the dashboard's registered handler is then run by hand, so
        // the handler finds the INITIALAUDIOSETUP info when it asks for it.
        dashboard.answer("getTransitionInfo", new DashboardTransitionInfo(DashboardTransitionView.INITIALAUDIOSETUP, null, new HashMap<>()));
        ((VMEventHandlerIntf) dashboard.kept("setTransitionToViewHandler")).execute();
        RunningApp.settle();
        FragmentManager pages = main.getSupportFragmentManager();
        SoldeViaInitialFragment initial = (SoldeViaInitialFragment) pages.findFragmentByTag("AUDIO_SETUP_INITIAL_FRAGMENT");
        assertNotNull(initial);
        initial.requireView().findViewById(R.id.continueButton).performClick();
        assertTrue(Engine.of(Engine.created(SoldeViaViewModelIntf.class).get(0)).callNames().contains("setupInitialComplete"));

        // An option needs a button, so the initial page's continue button is reused, and the same
        // option fills both choices.
        SoldeViaOption option = new SoldeViaOption(1,
                Engine.created(SoldeViaViewModelIntf.class).get(0).getSetupInitialViewState().getContinueButton());
        presenter(models()).displayOptions("Where do you listen?", "", option, option, "ic_notification_small", true);
        RunningApp.settle();
        assertTrue(pages.findFragmentByTag("AUDIO_OPTION") instanceof SoldeViaOptionsFragment);
        presenter(models()).displayInstruction();
        RunningApp.settle();
        assertTrue(pages.findFragmentByTag("AUDIO_INSTRUCTION") instanceof SoldeViaInstructionFragment);
        presenter(models()).displayVerification(0);
        RunningApp.settle();
        SoldeViaCalibrateFragment calibrate = (SoldeViaCalibrateFragment) pages.findFragmentByTag("AUDIO_CALIBRATE");
        assertNotNull(calibrate);
        View verify = calibrate.requireView().findViewById(R.id.audio_setup_calibrate_idle_verify_button);
        verify.performClick();
        // Any of the models may be the one that receives beginVerification, so each is searched
        // and the results are OR-ed together.
        boolean began = false;
        for (EngineObject model : models()) {
            began |= model.callNames().contains("beginVerification");
        }
        assertTrue(began);
        presenter(models()).displayConfirmation(0, "Audio set up", "Your speaker is ready", "ic_notification_small");
        RunningApp.settle();
        assertTrue(pages.findFragmentByTag("AUDIO_COMPLETE") instanceof SoldeViaConfirmationFragment);
    }
}
