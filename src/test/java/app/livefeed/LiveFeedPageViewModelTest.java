/*
 * Tests the two live feed view models directly against the stubbed engine. Engine.reset clears the
 * stub before each test, so index 0 of the created list is the engine object made by the view
 * model under test. The page test checks that activation and a lens command pass through, then
 * fires the dismiss handler the view model registered and counts the events a resumed observer
 * receives after the main looper runs. The status test checks that the panel's labels start from
 * the engine's view state and that, after the engine's state is replaced and the reconnect command
 * runs, the title label is the new one.
 */
package app.livefeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.garmin.android.apps.app.vm.LiveFeedPageViewModelIntf;
import com.garmin.android.apps.app.vm.LiveFeedStatusViewModelIntf;
import com.garmin.android.apps.app.vm.LiveFeedStatusViewState;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * The live feed page: what the engine shows reaches the page's LiveData, the user's taps reach the
 * engine, and the engine's dismiss closes the page once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveFeedPageViewModelTest {

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    /**
     * Builds a lifecycle owner that is already RESUMED, so LiveData observers attached to it are
     * active and receive values at once.
     */
    private static LifecycleOwner resumedOwner() {
        LifecycleOwner owner = new LifecycleOwner() {
            // The registry is a field of the anonymous owner, so getLifecycle always returns the
            // registry whose state was set below.
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        return owner;
    }

    @Test
    public void liveFeedPageFollowsTheEngineAndClosesOnDismiss() {
        LiveFeedPageViewModel page = new LiveFeedPageViewModel();
        // Index 0 picks the one engine page view model made since the reset, the one this page
        // created.
        EngineObject engine = Engine.of(Engine.created(LiveFeedPageViewModelIntf.class).get(0));
        page.activate();
        assertTrue(engine.callNames().contains("activate"));

        // Toggling the lens reaches the engine as a command.
        ((VMCommandIntf) page.getToggleLensButtonClickedCommand().getValue()).execute();
        // The stub records a command's execute under its getter name with .execute appended.
        assertTrue(engine.callNames().contains("getToggleLensButtonClickedCommand.execute"));

        // The engine's dismiss is one event for the page, delivered on the main thread.
        AtomicInteger dismissed = new AtomicInteger();
        // Observing through a resumed owner means the dismiss value is delivered rather than held
        // back.
        page.getDismissEvent().observe(resumedOwner(), value -> dismissed.incrementAndGet());
        ((VMEventHandlerIntf) engine.kept("setDismissHandler")).execute();
        // Running the main looper delivers the posted event; before this the count would still be
        // 0.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one, so a single engine dismiss must not produce repeated events.
        assertEquals(1, dismissed.get());
    }

    @Test
    public void statusPanelShowsTheEnginesNewStateAndReconnects() {
        LiveFeedStatusViewModel status = new LiveFeedStatusViewModel();
        EngineObject engine = Engine.of(Engine.created(LiveFeedStatusViewModelIntf.class).get(0));
        LiveFeedStatusViewState state = (LiveFeedStatusViewState) engine.viewState();
        // The panel starts with the very label object from the engine's first state, not a copy of
        // it.
        assertSame(state.getProgressTitleLabel(), status.getProgressTitleLabel().getValue());

        // A new label object, so the identity checks below can tell the new state from the old.
        Label reconnecting = new Label(true, false, "Reconnecting", null);
        engine.setViewState(new LiveFeedStatusViewState(state.getProgressBar(), reconnecting,
                state.getProgressSubtitleLabel(), state.getReconnectButton(), state.getHelpButton()));
        ((VMCommandIntf) status.getReconnectButtonClickedCommand().getValue()).execute();
        // Runs any work the view model posted to the main looper, including updating its LiveData,
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(engine.callNames().contains("getReconnectButtonClickedCommand.execute"));
        // The new title shows without any view-state-changed notice, because the panel read the
        // engine state again after the reconnect command.
        assertSame(reconnecting, status.getProgressTitleLabel().getValue());
        assertNotSame(state.getProgressTitleLabel(), status.getProgressTitleLabel().getValue());
    }
}
