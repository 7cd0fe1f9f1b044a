/*
 * Checks the watch pairing view model against the engine stub. The model is built over a freshly
 * created engine interface, and its button must match the engine's view state. The connect press
 * must both record an engine call and start an activity, and running the back command must fire
 * the completion event once.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.external.ExternalAppLauncher;

import com.garmin.android.apps.app.gcvm.DezlWatchPairingViewModelIntf;
import com.garmin.android.apps.app.gcvm.DezlWatchPairingViewState;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * Watch pairing step: the watch pairs through the Garmin Connect app, so tapping the screen's
 * button tells the engine and opens that app (its store page when it isn't installed); the back
 * button finishes the step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WatchPairingViewModelTest {

    @Before
    public void resetEngine() {
        // The engine stub keeps recorded calls and states across the process, so clearing them
        // keeps one test's calls out of another's callNames.
        Engine.reset();
    }

    @Test
    public void connectButtonTellsTheEngineAndOpensGarminConnect() {
        Application app = RuntimeEnvironment.getApplication();
        DezlWatchPairingViewModelIntf intf = DezlWatchPairingViewModelIntf.create();
        WatchPairingViewModel viewModel = new WatchPairingViewModel(intf, new ExternalAppLauncher(app));
        // Engine.of finds the stub object behind the interface, through which its recorded calls
        // and view state are read.
        EngineObject engine = Engine.of(intf);
        DezlWatchPairingViewState state = (DezlWatchPairingViewState) engine.viewState();
        assertEquals(state.getGcButton(), viewModel.getButton().getValue());

        viewModel.onConnectPressed();
        assertTrue(engine.callNames().contains("onGarminConnectPressed"));
        // The launcher starts the activity on the Robolectric application, so the shadow's queue
        // of started activities holds the intent; null here means nothing was launched.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        // The intent's data is printed as the failure message; the check only needs the expected
        // package id to appear somewhere in it.
        assertTrue(String.valueOf(opened.getData()), String.valueOf(opened.getData()).contains("com.garmin.android.apps.connectmobile"));

        AtomicInteger done = new AtomicInteger();
        // observeForever needs no lifecycle owner, and the counter shows how many completion
        // events reach an observer from this point on.
        viewModel.getCompletionEvent().getEvents().observeForever(event -> done.incrementAndGet());
        viewModel.getBackCommand().getValue().execute();
        // Exactly one: a repeated event fails as surely as a missing one.
        assertEquals(1, done.get());
    }
}
