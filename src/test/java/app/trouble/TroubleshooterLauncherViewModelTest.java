/*
 * Runs TroubleshooterLauncherViewModel under a real LifecycleRegistry, so its lifecycle callbacks
 * fire as they would on a screen. Selecting a problem is checked on the engine's call record,
 * including the id argument. The engine's view state is then replaced, and the screen goes from
 * RESUMED to STARTED and back. After the main looper runs, the view model's problem list shows the
 * replaced list.
 */
package app.trouble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.garmin.android.apps.app.vm.TroubleshooterLauncherViewModelIntf;
import com.garmin.android.apps.app.vm.TroubleshooterLauncherViewState;
import com.garmin.android.apps.app.vm.TroubleshooterProblem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * Opening the troubleshooter for a topic: the engine's problem list is shown, picking a problem
 * sends its id to the engine, and a list the engine changed while the screen was away is shown
 * when it comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TroubleshooterLauncherViewModelTest {

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    @Test
    public void problemIsPickedAndTheListFollowsTheEngine() {
        // The two create arguments are not checked further; only problem ids are.
        TroubleshooterLauncherViewModelIntf engineModel = TroubleshooterLauncherViewModelIntf.create("wifi", "cam-1");
        EngineObject engine = Engine.of(engineModel);
        TroubleshooterLauncherViewModel viewModel = new TroubleshooterLauncherViewModel(engineModel);
        // The registry needs its owner at construction, and the owner must return the registry, so
        // a one-element array breaks that cycle.
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        LifecycleOwner screen = () -> lifecycle[0];
        lifecycle[0] = new LifecycleRegistry(screen);
        // Moving straight to RESUMED dispatches the create, start and resume events to the
        // observer in turn.
        lifecycle[0].addObserver(viewModel);
        lifecycle[0].setCurrentState(Lifecycle.State.RESUMED);

        viewModel.selectProblem("camera-not-found");
        assertTrue(engine.callNames().contains("getProblemSelectedCommand.execute"));
        // Every recorded selection must carry the picked id, not just the first.
        for (EngineObject.Call call : engine.calls()) {
            if (call.name.equals("getProblemSelectedCommand.execute")) {
                assertEquals("camera-not-found", call.args[0]);
            }
        }

        TroubleshooterLauncherViewState state = engineModel.getViewState();
        ArrayList<TroubleshooterProblem> problems = new ArrayList<>();
        problems.add(new TroubleshooterProblem("wifi-password", null));
        // Only the problem list differs from the current state.
        engine.setViewState(new TroubleshooterLauncherViewState(state.getBackgroundView(), state.getTitleLabel(),
                state.getBackButton(), state.getCloseButton(), state.getSeparatorView(), problems));
        // No viewStateChanged is sent, so the new list can reach the view model only through the
        // pause-and-resume below.
        lifecycle[0].setCurrentState(Lifecycle.State.STARTED);
        lifecycle[0].setCurrentState(Lifecycle.State.RESUMED);
        // The list update is delivered through the main looper, so it is drained before the list
        // is read.
        ShadowLooper.idleMainLooper();

        List<?> shown = (List<?>) viewModel.getProblemList().getValue();
        assertEquals(1, shown.size());
        assertEquals("wifi-password", ((TroubleshooterProblem) shown.get(0)).getUniqueId());
    }
}
