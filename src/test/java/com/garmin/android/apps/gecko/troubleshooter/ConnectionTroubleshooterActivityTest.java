package com.garmin.android.apps.gecko.troubleshooter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garmin.android.apps.app.vm.TroubleshooterConnectionLaunchViewModelIntf;
import com.garmin.android.apps.app.vm.TroubleshooterConnectionLaunchViewState;
import com.garmin.android.apps.gecko.main.GeckoApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.engine.Engine;
import stubs.screens.RunningApp;

/**
 * The connection troubleshooter as the engine opens it for a device that can't connect: its toolbar
 * is its action bar, and the engine's title is shown under it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTroubleshooterActivityTest {

    @After
    public void forget() {
        RunningApp.forget();
    }

    @Test
    public void theConnectionTroubleshooterShowsItsToolbarAndTitle() {
        RunningApp.startMain();
        TroubleshooterConnectionLaunchViewState state = RunningApp.plain(TroubleshooterConnectionLaunchViewState.class);
        Engine.whenMade(made -> {
            if (made instanceof TroubleshooterConnectionLaunchViewModelIntf) {
                Engine.of(made).setViewState(RunningApp.with(state, "titleLabel",
                        RunningApp.with(state.getTitleLabel(), "text", "Which device can't connect?", "isVisible", true)));
            }
        });
        ((GeckoApplication) RuntimeEnvironment.getApplication()).getTroubleshooterDelegate().launchForConnectionIssue();
        ConnectionTroubleshooterActivity screen = RunningApp.nextFromApplication(ConnectionTroubleshooterActivity.class);
        assertNotNull(screen.getSupportActionBar());
        assertTrue(RunningApp.texts(screen).contains("Which device can't connect?"));
    }
}
