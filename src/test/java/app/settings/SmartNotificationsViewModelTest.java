/*
 * Checks SmartNotificationsViewModel as ViewModelFactory.INSTANCE builds it. Its getters return
 * the same objects found in the engine singleton's view state, and executing the back command
 * emits one event on the back command source. A LiveData observer receives events only while its
 * owner is at least STARTED, so the test builds an owner and moves it there before executing.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.garmin.android.apps.app.spkvm.SmartNotificationsSettingsViewModelIntf;
import com.garmin.android.apps.app.spkvm.SmartNotificationsSettingsViewState;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;

/**
 * The smart-notifications settings screen reads its look from the engine's view state and turns
 * its back button into a navigation event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmartNotificationsViewModelTest {

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    @Test
    public void screenShowsTheEngineStateAndBackLeaves() {
        // As each category row makes it: the wrapper around the engine's singleton.
        SmartNotificationsViewModel viewModel = ViewModelFactory.INSTANCE.invoke();
        // The state is read from the same singleton the factory-built view model wraps.
        SmartNotificationsSettingsViewState state = SmartNotificationsSettingsViewModelIntf.getSingleton().getViewState();

        assertSame(state.getNotificationsEnabledCheckBox(), viewModel.getNotificationsEnabledCheckBox());
        assertSame(state.getDescriptionLabel(), viewModel.getDescriptionLabel());
        assertSame(state.getAndroidNavBar(), viewModel.getAndroidNavBar());

        // The registry holds its owner weakly, so the owner that the test keeps must be that owner.
        LifecycleOwner owner = new LifecycleOwner() {
            // createUnsafe skips the main-thread check that a regular LifecycleRegistry makes on
            // each call.
            private final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);
            public Lifecycle getLifecycle() { return registry; }
        };
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.STARTED);
        // A one-element array lets the lambda count, since captured locals must be effectively
        // final.
        int[] backs = {0};
        viewModel.getBackCommandSource().observe(owner, unit -> backs[0]++);

        ((VMCommandIntf) viewModel.getBackCommandLiveData().getValue()).execute();

        // One execute gives exactly one event.
        assertEquals(1, backs[0]);
    }
}
