/*
 * Tests DestinationCardViewModel with the engine stub. After onResume, a new view state announced
 * through viewStateChanged sets its title, map markers and show-current-position flag, passing the
 * same objects through. Its mute and cancel commands run the engine's mute and cancel button
 * commands. The engine stub is reset before each test.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.garmin.android.apps.app.vm.DestinationCardViewModelIntf;
import com.garmin.android.apps.app.vm.DestinationCardViewState;
import com.garmin.android.apps.app.vm.MapMarker;
import com.garmin.android.apps.app.vm.MapMarkerType;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * The destination card follows the engine's route (title, markers, whether to show the phone's
 * position) and its mute and cancel buttons run the engine's commands.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DestinationCardViewModelTest {

    private final LifecycleOwner owner = new LifecycleOwner() {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    };

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    @Test
    public void routeIsShownAndButtonsRunTheEngineCommands() {
        DestinationCardViewModel viewModel = new DestinationCardViewModel();
        EngineObject engine = Engine.of(DestinationCardViewModelIntf.getSingleton());
        // The starting view state supplies the parts the test does not change.
        DestinationCardViewState state = (DestinationCardViewState) engine.viewState();

        viewModel.onResume(owner);
        HashMap<MapMarkerType, MapMarker> markers = new HashMap<>();
        // One marker type mapped to null is enough to check that the map is passed on as the same
        // object.
        markers.put(MapMarkerType.values()[0], null);
        Label title = new Label(true, false, "Home", null);
        // The fourth argument, true, is the show-current-position flag read back below.
        engine.setViewState(new DestinationCardViewState(title, state.getBackgroundView(), markers, true,
                state.getMuteNavPromptsButton(), state.getCancelRouteButton(), state.getCurrentZoomLevel()));
        // The values are checked without idling the main looper, so the update is applied within
        // this call.
        engine.viewStateChanged();

        assertSame(title, viewModel.getTitle().getValue());
        assertSame(markers, viewModel.getMapMarkers().getValue());
        // The flag comes through as Boolean.TRUE.
        assertEquals(Boolean.TRUE, viewModel.getShowCurrentPosition().getValue());

        ((VMCommandIntf) viewModel.getMuteCommand().getValue()).execute();
        ((VMCommandIntf) viewModel.getCancelCommand().getValue()).execute();
        // The view model's mute and cancel commands map to the engine's mute and cancel button
        // commands.
        assertTrue(engine.callNames().contains("getMuteButtonCommand.execute"));
        assertTrue(engine.callNames().contains("getCancelButtonCommand.execute"));
    }
}
