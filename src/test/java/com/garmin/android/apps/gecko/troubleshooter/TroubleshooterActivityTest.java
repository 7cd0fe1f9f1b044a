/*
 * Runs the troubleshooter screen the way the engine drives it. The delegate the app handed to the
 * engine's container opens TroubleshooterActivity; the test then sets view states on the
 * troubleshooter view model and signals viewStateChanged. Each attachment in the state becomes a
 * fragment tagged "TroubleshooterAttachment" plus its index, which is how fragment finds them. A
 * button press must come back to the engine as an inputButtonPressed call carrying that answer's
 * result code.
 */
package com.garmin.android.apps.gecko.troubleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.garmin.android.apps.app.IocContainerIntf;
import com.garmin.android.apps.app.trouble.TroubleshooterAttachment;
import com.garmin.android.apps.app.trouble.TroubleshooterAttachmentViewState;
import com.garmin.android.apps.app.trouble.TroubleshooterInput;
import com.garmin.android.apps.app.trouble.TroubleshooterViewModelIntf;
import com.garmin.android.apps.app.trouble.TroubleshooterViewState;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.lib.userinterface.TextButton;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.screens.RunningApp;

/**
 * The troubleshooter as the engine opens it over the main screen: each step shows the engine's
 * attachments (a picture, a text, the answers to choose from), a chosen answer goes back to the
 * engine with its result code, and the next step replaces the first.
 */
@RunWith(RobolectricTestRunner.class)
public class TroubleshooterActivityTest {

    @After
    public void forget() {
        // Runs after every test so the next one does not meet the app this one started.
        RunningApp.forget();
    }

    /**
     * Copies a plain attachment state with its type and a mutable list of inputs; with no inputs
     * given the list is empty.
     */
    private static TroubleshooterAttachmentViewState attachment(TroubleshooterAttachment type, TroubleshooterAttachmentViewState plain,
            TroubleshooterInput... inputs) {
        return RunningApp.with(plain, "type", type, "inputs", new ArrayList<>(Arrays.asList(inputs)));
    }

    @Test
    public void theStepsFollowTheEngineAndAnAnswerReachesIt() {
        MainActivity main = RunningApp.startMain();
        // The troubleshooter delegate is the argument at index 19 of the app's recorded setUp call
        // on the container, cast to the app's implementation.
        TroubleshooterDelegateImpl troubleshooter = (TroubleshooterDelegateImpl) Engine.staticArgs(IocContainerIntf.class, "setUp")[19];
        troubleshooter.openTroubleshooter();
        // The troubleshooter opens as a new activity started from the application, which this
        // picks up.
        TroubleshooterActivity screen = RunningApp.nextFromApplication(TroubleshooterActivity.class);

        // The screen's view model is the first troubleshooter view model the engine created.
        EngineObject engine = Engine.of(Engine.created(TroubleshooterViewModelIntf.class).get(0));
        TroubleshooterViewState plain = (TroubleshooterViewState) engine.viewState();
        // A text attachment with every other field empty, used as the base that attachment copies.
        TroubleshooterAttachmentViewState blank = new TroubleshooterAttachmentViewState(TroubleshooterAttachment.TEXT, null,
                null, new ArrayList<>(), null);
        TextButton button = RunningApp.plain(TextButton.class);
        // Both answers share one button; they differ only in the result code list, which is what
        // the engine must receive.
        TroubleshooterInput yes = new TroubleshooterInput(button, new ArrayList<>(Arrays.asList("paired")));
        TroubleshooterInput no = new TroubleshooterInput(button, new ArrayList<>(Arrays.asList("notPaired")));
        // Three attachments at indexes 0, 1 and 2: a header image, a text and a two-answer input.
        engine.setViewState(RunningApp.with(plain, "attachmentViewStates", new ArrayList<>(Arrays.asList(
                attachment(TroubleshooterAttachment.STATICHEADERIMAGE, blank),
                attachment(TroubleshooterAttachment.TEXT, blank),
                attachment(TroubleshooterAttachment.TWOINPUT, blank, yes, no)))));
        // Setting the state alone is not enough; viewStateChanged is what prompts the screen to
        // rebuild its fragments.
        engine.viewStateChanged();
        RunningApp.settle();
        // Each attachment type maps to its fragment: header image to StaticStepFragment, text to
        // ResultStepFragment, two-answer input to InputFragment.
        assertTrue(fragment(screen, 0) instanceof StaticStepFragment);
        assertTrue(fragment(screen, 1) instanceof ResultStepFragment);
        InputFragment answers = (InputFragment) fragment(screen, 2);
        // The button is looked up under id 2 inside the answers view; the test expects it to be
        // the second answer.
        Button notPaired = RunningApp.find(answers.requireView().findViewById(2), Button.class);
        assertNotNull(notPaired);
        notPaired.performClick();
        // lastIndexOf picks the latest inputButtonPressed call, whose first argument must be the
        // tapped answer's result code.
        assertEquals("notPaired", engine.calls().get(engine.callNames().lastIndexOf("inputButtonPressed")).args[0]);

        // The engine's next step: a progress step alone.
        engine.setViewState(RunningApp.with(plain, "attachmentViewStates", new ArrayList<>(Arrays.asList(
                attachment(TroubleshooterAttachment.PROGRESS, blank)))));
        // A state holding only a progress attachment replaces the first step: index 0 becomes a
        // WifiStepFragment and index 1 no longer exists.
        engine.viewStateChanged();
        RunningApp.settle();
        assertTrue(fragment(screen, 0) instanceof WifiStepFragment);
        assertEquals(null, fragment(screen, 1));
    }

    /**
     * Returns null when no attachment fragment holds that index.
     */
    private static Fragment fragment(TroubleshooterActivity screen, int index) {
        return screen.getSupportFragmentManager().findFragmentByTag("TroubleshooterAttachment" + index);
    }
}
