/*
 * Tests AmazonLoginCardViewModel against the engine's login card singleton through the recording
 * engine stub. After onResume and an idle main looper, the view model's description and setup
 * button are the very objects in the engine's view state. The setup and dismiss commands reach the
 * engine, and onPause deactivates the engine model after it was activated. The engine stub is
 * reset before each test.
 */
package app.dashboard;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.garmin.android.apps.app.spkvm.AmazonLoginCardViewModelIntf;
import com.garmin.android.apps.app.spkvm.AmazonLoginCardViewState;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * The voice-service login card shows the engine's card once resumed; its set-up and dismiss
 * buttons run the engine's commands, and pausing deactivates the engine's view model.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AmazonLoginCardViewModelTest {

    /**
     * The owner has its own registry and stays in its initial state; the test only passes it to
     * the lifecycle callbacks.
     */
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
    public void loginCardShowsAndRoutesItsButtons() {
        AmazonLoginCardViewModel viewModel = new AmazonLoginCardViewModel();
        EngineObject engine = Engine.of(AmazonLoginCardViewModelIntf.getSingleton());

        viewModel.onResume(owner);
        // Idling the main looper runs work posted during onResume before the values are read.
        shadowOf(Looper.getMainLooper()).idle();
        AmazonLoginCardViewState state = (AmazonLoginCardViewState) engine.viewState();
        // assertSame shows that the view state's own objects are passed on, not copies.
        assertSame(state.getDescriptionLabel(), viewModel.getDescriptionLabel().getValue());
        assertSame(state.getSetupButton(), viewModel.getSetupButton().getValue());

        ((VMCommandIntf) viewModel.getSetupCommand().getValue()).execute();
        ((VMCommandIntf) viewModel.getDismissCommand().getValue()).execute();
        viewModel.onPause(owner);
        assertTrue(engine.callNames().contains("getSetupCommand.execute"));
        assertTrue(engine.callNames().contains("getDismissCommand.execute"));
        // deactivate must be recorded after activate, so pausing follows the activation from
        // resuming.
        assertTrue(engine.callNames().indexOf("deactivate") > engine.callNames().indexOf("activate"));
    }
}
