package com.garmin.android.apps.gecko.troubleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garmin.android.apps.app.vm.TroubleshooterLauncherViewModelIntf;
import com.garmin.android.apps.app.vm.TroubleshooterLauncherViewState;
import com.garmin.android.apps.app.vm.TroubleshooterProblem;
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
 * The troubleshooter that the engine opens for a topic: its screen binds the engine's title and
 * problems, and a tapped problem goes to the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class TroubleshooterLauncherActivityTest {

    @After
    public void forget() {
        RunningApp.forget();
    }

    @Test
    public void theEnginesProblemsAreListedAndATappedOneGoesToTheEngine() {
        RunningApp.startMain();
        TroubleshooterLauncherViewState state = EngineStates.shown(RunningApp.plain(TroubleshooterLauncherViewState.class));
        ArrayList<TroubleshooterProblem> problems = new ArrayList<>(List.of(
                new TroubleshooterProblem("p1", EngineRecords.button("Camera will not record")),
                new TroubleshooterProblem("p2", EngineRecords.button("No video"))));
        Engine.whenMade(made -> {
            if (made instanceof TroubleshooterLauncherViewModelIntf) {
                Engine.of(made).setViewState(RunningApp.with(state, "titleLabel", EngineRecords.label("What is wrong?"), "problemList", problems));
            }
        });
        ((GeckoApplication) RuntimeEnvironment.getApplication()).getTroubleshooterDelegate().launchForTopic("camera", "");
        TroubleshooterLauncherActivity screen = RunningApp.nextFromApplication(TroubleshooterLauncherActivity.class);

        View decor = screen.getWindow().getDecorView();
        assertTrue(RunningApp.findText(decor, "What is wrong?").isShown());
        assertTrue(RunningApp.findText(decor, "Camera will not record").isShown());
        assertTrue(RunningApp.clickText(decor, "No video"));
        TroubleshooterLauncherViewModelIntf engine = Engine.created(TroubleshooterLauncherViewModelIntf.class).get(0);
        assertEquals("p2", RunningApp.lastCall(Engine.of(engine.getProblemSelectedCommand()), "execute").args[0]);
    }
}
