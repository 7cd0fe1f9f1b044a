/*
 * Exercises the pairing view model through the delegate it registers with the stubbed engine.
 * Activating sets the delegate and activates the engine, and calls on that delegate reach a
 * listener that records one word per callback, in order. Deactivating must clear the delegate, so
 * later delegate calls no longer reach the listener. Engine.reset runs before each test, so the
 * singleton's recorded calls start empty.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garmin.android.apps.app.dashvm.DashcamPairingDelegateIntf;
import com.garmin.android.apps.app.dashvm.DashcamPairingViewModelIntf;
import com.garmin.android.apps.app.dashvm.DashcamPairingViewState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * Dash cam pairing step: while the screen is started the engine's pairing progress reaches it (the
 * pairing animation starts, a finished pairing moves the screen on, a denied permission opens the
 * app settings); once stopped, nothing more reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DashcamPairingViewModelTest {

    /**
     * Callbacks in the order they arrived; the test compares the whole list.
     */
    private final List<String> heard = new ArrayList<>();
    private final DashcamPairingViewModel.DashcamPairingModelListener screen = new DashcamPairingViewModel.DashcamPairingModelListener() {
        @Override
        public void onAppSettingsRequested() {
            heard.add("settings");
        }

        @Override
        public void onDeviceAnimationStarted() {
            heard.add("animation");
        }

        @Override
        public void onPairingStateChanged() {
            heard.add("paired");
        }
    };

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    @Test
    public void pairingProgressReachesTheStartedScreen() {
        DashcamPairingViewModel viewModel = new DashcamPairingViewModel();
        // The listener is set before activation, so the first delegate call already has somewhere
        // to go.
        viewModel.setListener(screen);
        viewModel.activateViewModel();
        EngineObject engine = Engine.of(DashcamPairingViewModelIntf.getSingleton());
        DashcamPairingDelegateIntf delegate = (DashcamPairingDelegateIntf) engine.kept("setDelegate");
        assertTrue(engine.callNames().contains("activate"));

        DashcamPairingViewState state = (DashcamPairingViewState) engine.viewState();
        // A copy of the engine state that differs only in the animation file slot.
        engine.setViewState(new DashcamPairingViewState(state.getAndroidNavBar(), state.getPageBackground(),
                state.getDeviceImageBackground(), state.getDeviceImage(), state.getDeviceAnimationImageBackground(),
                "pairing.json", state.getProgress(), state.getStatusLabel(), state.getStatusInfoLabel(),
                state.getActionButton(), state.getHelpButton(), state.getSettingsButton()));
        // The change notice makes the view model read the new state, start the animation and
        // report it.
        delegate.viewStateChanged();
        assertEquals("pairing.json", viewModel.getDeviceAnimation());
        delegate.openAppSettings();
        // performNavigationBack is relayed as onPairingStateChanged, which is recorded as paired.
        delegate.performNavigationBack();
        // The list must match the order of the three delegate calls above.
        assertEquals(List.of("animation", "settings", "paired"), heard);

        viewModel.getSettingsButtonClickedCommand().execute();
        assertTrue(engine.callNames().contains("getSettingsButtonClickedCommand.execute"));

        // Size before deactivating; any later callback would make the list grow.
        int before = heard.size();
        viewModel.deactivateViewModel();
        // The test still holds the delegate, but after deactivation the call must not reach the
        // listener.
        delegate.performNavigationBack();
        assertEquals(before, heard.size());
        assertTrue(engine.callNames().contains("clearDelegate"));
    }
}
