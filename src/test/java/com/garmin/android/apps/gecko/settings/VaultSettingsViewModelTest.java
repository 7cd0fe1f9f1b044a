/*
 * Checks that VaultSettingsViewModel wires itself to the engine's singleton control view model.
 * The navigator records each callback as a tag in seen, so the assertions check both which
 * callbacks ran and their order. attachHandlers must follow setListener, because the phase is
 * reported at once on attach; detachHandlers must leave the engine holding no handler.
 */
package com.garmin.android.apps.gecko.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garmin.android.apps.app.vm.VaultSettingPhase;
import com.garmin.android.apps.app.vm.VaultSettingsControlViewModelIntf;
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
 * The vault settings container follows the engine: attached, it is told the current phase at once
 * and gets the engine's navigation events; detached, the engine's handlers are gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VaultSettingsViewModelTest {
    /**
     * Callback tags in the order they arrived; index 0 is the first callback after attach.
     */
    private final List<String> seen = new ArrayList<>();

    /**
     * Maps each navigator callback to a short tag, with the phase written into its tag so the
     * exact phase can be compared.
     */
    private final VaultSettingsViewModel.VaultSettingsNavigator navigator = new VaultSettingsViewModel.VaultSettingsNavigator() {
        public void navigateToSubscriptionSetup() { seen.add("subscription"); }
        public void navigateToDeviceSubscriptionSetup() { seen.add("deviceSubscription"); }
        public void onPhaseChanged(VaultSettingPhase aPhase) { seen.add("phase " + aPhase); }
        public void navigateBack() { seen.add("back"); }
    };

    @Before
    public void resetEngine() {
        // Resets the engine stub before each test, so handlers and call records kept in one test
        // do not show up in the next.
        Engine.reset();
    }

    @Test
    public void attachedContainerGetsThePhaseAndTheEngineNavigation() {
        VaultSettingsViewModel viewModel = new VaultSettingsViewModel();
        EngineObject engine = Engine.of(VaultSettingsControlViewModelIntf.getSingleton());
        // The expected phase is read from the same singleton the view model reads from.
        VaultSettingPhase phase = VaultSettingsControlViewModelIntf.getSingleton().getCurrentPhase();

        // The listener must be in place before attaching, since attaching reports the phase
        // straight away; without it the phase callback would have no one to reach.
        viewModel.setListener(navigator);
        viewModel.attachHandlers();
        ((VMEventHandlerIntf) engine.kept("setNavigateDeviceSubscriptionSetupHandler")).execute();
        ((VMEventHandlerIntf) engine.kept("setNavigateBackHandler")).execute();

        // The phase comes first, then the two navigation events in the order the engine's handlers
        // were executed.
        assertEquals("phase " + phase, seen.get(0));
        assertEquals("deviceSubscription", seen.get(1));
        assertEquals("back", seen.get(2));
        // Attaching must also activate the engine's view model.
        assertTrue(engine.callNames().contains("activate"));
    }

    @Test
    public void detachedContainerClearsTheEngineHandlers() {
        VaultSettingsViewModel viewModel = new VaultSettingsViewModel();
        EngineObject engine = Engine.of(VaultSettingsControlViewModelIntf.getSingleton());
        viewModel.setListener(navigator);
        viewModel.attachHandlers();

        // Detaching after an attach; the handler the engine kept for subscription setup must then
        // read null, and deactivate must have been called.
        viewModel.detachHandlers();

        assertNull(engine.kept("setNavigateSubscriptionSetupHandler"));
        assertTrue(engine.callNames().contains("deactivate"));
    }
}
