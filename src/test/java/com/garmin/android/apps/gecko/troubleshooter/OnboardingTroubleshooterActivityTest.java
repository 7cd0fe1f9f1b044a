package com.garmin.android.apps.gecko.troubleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garmin.android.apps.app.vm.TroubleshooterDeviceState;
import com.garmin.android.apps.app.vm.TroubleshooterOnboardingLaunchViewModelIntf;
import com.garmin.android.apps.app.vm.TroubleshooterOnboardingLaunchViewState;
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
 * The troubleshooter that the engine opens when a device can't be set up: the engine's title and
 * devices are shown (the screen's binding gets its view model), and a tapped device goes to the
 * engine.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTroubleshooterActivityTest {

    @After
    public void forget() {
        RunningApp.forget();
    }

    @Test
    public void theEnginesDevicesAreListedAndATappedOneGoesToTheEngine() {
        RunningApp.startMain();
        TroubleshooterOnboardingLaunchViewState state = EngineStates.shown(RunningApp.plain(TroubleshooterOnboardingLaunchViewState.class));
        ArrayList<TroubleshooterDeviceState> devices = new ArrayList<>(List.of(
                new TroubleshooterDeviceState(new ArrayList<>(List.of("cam-47")), EngineRecords.button("Dash Cam 47")),
                new TroubleshooterDeviceState(new ArrayList<>(List.of("zumo-2")), EngineRecords.button("Zumo XT2"))));
        Engine.whenMade(made -> {
            if (made instanceof TroubleshooterOnboardingLaunchViewModelIntf) {
                Engine.of(made).setViewState(RunningApp.with(state, "titleLabel", EngineRecords.label("Which device?"), "deviceList", devices));
            }
        });
        ((GeckoApplication) RuntimeEnvironment.getApplication()).getTroubleshooterDelegate().launchForOnboardingIssue(new ArrayList<>(List.of("DASHCAM")));
        OnboardingTroubleshooterActivity screen = RunningApp.nextFromApplication(OnboardingTroubleshooterActivity.class);

        View decor = screen.getWindow().getDecorView();
        assertTrue(RunningApp.findText(decor, "Which device?").isShown());
        assertTrue(RunningApp.findText(decor, "Dash Cam 47").isShown());
        assertTrue(RunningApp.clickText(decor, "Zumo XT2"));
        TroubleshooterOnboardingLaunchViewModelIntf engine = Engine.created(TroubleshooterOnboardingLaunchViewModelIntf.class).get(0);
        assertEquals(List.of("zumo-2"), RunningApp.lastCall(Engine.of(engine.getDeviceSelectedCommand()), "execute").args[0]);
    }
}
