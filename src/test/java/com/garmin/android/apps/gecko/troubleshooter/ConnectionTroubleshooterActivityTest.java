package com.garmin.android.apps.gecko.troubleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garmin.android.apps.app.vm.TroubleshooterConnectionLaunchViewModelIntf;
import com.garmin.android.apps.app.vm.TroubleshooterConnectionLaunchViewState;
import com.garmin.android.apps.app.vm.TroubleshooterDeviceState;
import com.garmin.android.apps.gecko.main.GeckoApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.engine.Engine;
import stubs.onboarding.EngineStates;
import stubs.screens.RunningApp;
import stubs.settings.EngineRecords;

/**
 * The connection troubleshooter as the engine opens it for a device that can't connect: its toolbar
 * is its action bar, the engine's title is shown under it, then the engine's devices to choose from.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTroubleshooterActivityTest {

    @After
    public void forget() {
        RunningApp.forget();
    }

    @Test
    public void theConnectionTroubleshooterShowsItsToolbarTitleAndDevices() {
        RunningApp.startMain();
        TroubleshooterConnectionLaunchViewState state = EngineStates.shown(RunningApp.plain(TroubleshooterConnectionLaunchViewState.class));
        ArrayList<TroubleshooterDeviceState> devices = new ArrayList<>(List.of(
                new TroubleshooterDeviceState(new ArrayList<>(List.of("cam-47")), EngineRecords.button("Dash Cam 47")),
                new TroubleshooterDeviceState(new ArrayList<>(List.of("zumo-2")), EngineRecords.button("Zumo XT2"))));
        Engine.whenMade(made -> {
            if (made instanceof TroubleshooterConnectionLaunchViewModelIntf) {
                Engine.of(made).setViewState(RunningApp.with(state, "titleLabel",
                        RunningApp.with(state.getTitleLabel(), "text", "Which device can't connect?", "isVisible", true),
                        "deviceList", devices));
            }
        });
        ((GeckoApplication) RuntimeEnvironment.getApplication()).getTroubleshooterDelegate().launchForConnectionIssue();
        ConnectionTroubleshooterActivity screen = RunningApp.nextFromApplication(ConnectionTroubleshooterActivity.class);
        assertNotNull(screen.getSupportActionBar());
        assertTrue(RunningApp.texts(screen).contains("Which device can't connect?"));

        // The devices are listed; a tapped one goes to the engine.
        View decor = screen.getWindow().getDecorView();
        assertTrue(RunningApp.findText(decor, "Dash Cam 47").isShown());
        assertTrue(RunningApp.clickText(decor, "Zumo XT2"));
        TroubleshooterConnectionLaunchViewModelIntf engine = Engine.created(TroubleshooterConnectionLaunchViewModelIntf.class).get(0);
        assertEquals("zumo-2", RunningApp.lastCall(Engine.of(engine.getDeviceSelectedCommand()), "execute").args[0]);
    }
}
