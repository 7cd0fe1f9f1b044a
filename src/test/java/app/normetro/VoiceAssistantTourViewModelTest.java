/*
 * Ties the voice assistant tour view model to a lifecycle driven by hand. The view model observes
 * a LifecycleRegistry: going to RESUMED activates the engine view model, and going back to STARTED
 * deactivates it and drops its change handler. While paused, the engine state is swapped, and
 * resuming again must refresh the labels from it; while resumed, a change notice refreshes them at
 * once. Finally the dismiss command must emit exactly one navigator event.
 */
package app.normetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.garmin.android.apps.app.hsvm.NormeTroVoiceAssistantViewModelIntf;
import com.garmin.android.apps.app.hsvm.NormeTroVoiceAssistantViewState;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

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
 * The headset's voice assistant tour: the page shows the engine's texts and picture, a text the
 * engine changed while the page was away shows when it comes back, and dismissing asks to leave
 * the page once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VoiceAssistantTourViewModelTest {

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    @Test
    public void tourShowsTheEnginesPageAndDismissLeavesIt() {
        NormeTroVoiceAssistantViewModelIntf engineModel = NormeTroVoiceAssistantViewModelIntf.getSingleton();
        EngineObject engine = Engine.of(engineModel);
        VoiceAssistantTourViewModel viewModel = new VoiceAssistantTourViewModel();
        NormeTroVoiceAssistantViewState first = engineModel.getViewState();
        // Construction alone reads the engine's state, so the label is the engine's own object
        // before any lifecycle event.
        assertSame(first.getMainInfoLabel(), viewModel.getMainInfoLabel().getValue());

        // A one-element array lets the lambda owner return a registry that can only be built from
        // that owner itself.
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        LifecycleOwner page = () -> lifecycle[0];
        lifecycle[0] = new LifecycleRegistry(page);
        lifecycle[0].addObserver(viewModel);
        // Setting RESUMED straight from the initial state makes the registry dispatch the create,
        // start and resume events in order.
        lifecycle[0].setCurrentState(Lifecycle.State.RESUMED);
        assertTrue(engine.callNames().contains("activate"));

        // Going from RESUMED to STARTED sends ON_PAUSE, which is what must deactivate the engine.
        lifecycle[0].setCurrentState(Lifecycle.State.STARTED);
        assertTrue(engine.callNames().contains("deactivate"));
        // No change handler is held while paused, so engine changes made now are not delivered.
        assertNull(engine.kept("setViewStateChangedHandler"));
        NormeTroVoiceAssistantViewState second = new NormeTroVoiceAssistantViewState(first.getAndroidNavBar(),
                first.getPageBackground(), first.getNavTitle(), first.getVoiceAssistantImage(),
                first.getExampleLabel(), first.getMainInfoLabel());
        engine.setViewState(second);
        // Resuming reads the state again and picks up the change made while paused.
        lifecycle[0].setCurrentState(Lifecycle.State.RESUMED);
        assertSame(second.getMainInfoLabel(), viewModel.getMainInfoLabel().getValue());
        assertSame(second.getExampleLabel(), viewModel.getExampleLabel().getValue());

        // A change the engine reports while the page is shown shows at once.
        NormeTroVoiceAssistantViewState third = new NormeTroVoiceAssistantViewState(first.getAndroidNavBar(),
                first.getPageBackground(), first.getNavTitle(), first.getVoiceAssistantImage(),
                first.getMainInfoLabel(), first.getExampleLabel());
        // third fills the two label slots in the opposite order to second, so the example label
        // must change, and the identity check below shows a refresh happened.
        engine.setViewState(third);
        ((VMEventHandlerIntf) engine.kept("setViewStateChangedHandler")).execute();
        assertSame(third.getExampleLabel(), viewModel.getExampleLabel().getValue());

        List<Object> leaves = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every navigator event is collected.
        viewModel.getNavigator().getEvents().observeForever(leaves::add);
        viewModel.getDismissCommand().execute();
        // One dismiss gives exactly one leave event.
        assertEquals(1, leaves.size());
    }
}
