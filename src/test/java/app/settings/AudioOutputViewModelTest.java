/*
 * Drives AudioOutputViewModel against the engine's AudioOutputViewModelIntf singleton and watches
 * both sides: the calls recorded on the engine object and the routes LiveData the Java view model
 * exposes. Constructing the view model activates the engine model, and a route selection becomes a
 * command call. A changed view state reaches the LiveData only after the main looper has run.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garmin.android.apps.app.spk.AudioRoute;
import com.garmin.android.apps.app.spkvm.AudioOutputViewModelIntf;
import com.garmin.android.apps.app.spkvm.AudioOutputViewState;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * Choosing where audio plays: the sheet lists the engine's routes, a tap sends the route id to the
 * engine, and a new list from the engine replaces the shown one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioOutputViewModelTest {

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    @Test
    public void selectingARouteReachesTheEngineAndNewRoutesAreShown() {
        AudioOutputViewModelIntf engineModel = Engine.singleton(AudioOutputViewModelIntf.class);
        EngineObject engine = Engine.of(engineModel);
        AudioOutputViewModel viewModel = new AudioOutputViewModel(engineModel);
        // Construction alone calls activate; no lifecycle event is involved.
        assertTrue(engine.callNames().contains("activate"));

        viewModel.selectRoute("bt-speaker");
        assertTrue(engine.callNames().contains("getSelectRouteCommand.execute"));

        AudioOutputViewState state = engineModel.getViewState();
        ArrayList<AudioRoute> routes = new ArrayList<>();
        routes.add(new AudioRoute("bt-speaker", "Speaker", true));
        // Every field except the route list is copied from the current state, so the routes are
        // the only change.
        engine.setViewState(new AudioOutputViewState(state.getBackground(), state.getTitleLabel(),
                state.getDoneButton(), routes, state.getRouteCheckbox()));
        engine.viewStateChanged();
        // The new routes arrive through the main looper, so it is drained before the LiveData is
        // read.
        ShadowLooper.idleMainLooper();

        // assertSame shows that the engine's list object is passed through as it is.
        assertSame(routes, viewModel.getRoutes().getValue());
        assertEquals("Speaker", ((ArrayList<AudioRoute>) viewModel.getRoutes().getValue()).get(0).getName());
    }
}
