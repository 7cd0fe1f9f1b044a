package com.garmin.android.apps.gecko.bugreporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garmin.android.apps.app.bugreporter.BugReporterViewModelFactoryIntf;
import com.garmin.android.apps.app.vm.DashboardTransitionInfo;
import com.garmin.android.apps.app.vm.DashboardTransitionView;
import com.garmin.android.apps.app.vm.DashboardViewModelIntf;
import com.garmin.android.lib.bugreporter.BugReporterViewModelIntf;
import com.garmin.android.lib.bugreporter.BugReporterViewModelObserverIntf;
import com.garmin.android.lib.bugreporter.EmailItem;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.screens.RunningApp;

/**
 * The bug reporter as the dashboard opens it: it starts with an empty description and leaves the
 * report to the user (the engine gets "" and no immediate submit); the submit reaches the engine,
 * and the engine's mail, with no mail app on the phone, ends in the app's notice and closes the
 * reporter.
 */
@RunWith(RobolectricTestRunner.class)
public class BugReporterActivityTest {

    /**
     * RunningApp holds the running app in static state, so it is cleared after every test and the
     * next startMain begins fresh.
     */
    @After
    public void forget() {
        RunningApp.forget();
    }

    @Test
    public void anEmptyReportOpensForTheUserAndItsMailEndsTheReporter() {
        com.garmin.android.apps.gecko.main.MainActivity main = RunningApp.startMain();
        // The engine's reporter (its text inputs' styles hold empty corner sets).
        BugReporterViewModelIntf reporter = Engine.standIn(BugReporterViewModelIntf.class);
        EngineObject engine = Engine.of(reporter);
        // This is set before the transition fires, so the screen created by it reads this state
        // from its first bind.
        engine.setViewState(RunningApp.withEmptySets(engine.viewState()));
        // This must be answered before the transition, because the activity gets its model from
        // the factory's create and not from the engine singleton.
        Engine.answerStatic(BugReporterViewModelFactoryIntf.class, "create", reporter);

        EngineObject dashboard = Engine.of(DashboardViewModelIntf.getSingleton());
        dashboard.answer("getTransitionInfo", new DashboardTransitionInfo(DashboardTransitionView.BUGREPORTER, null, new HashMap<>()));
        ((VMEventHandlerIntf) dashboard.kept("setTransitionToViewHandler")).execute();
        BugReporterActivity screen = RunningApp.nextFromApplication(BugReporterActivity.class);
        // Index 1 is the initial description the activity passed and index 2 the flag for
        // submitting at once; "" and false mean the user starts from an empty report and nothing
        // is sent by itself.
        Object[] created = Engine.staticArgs(BugReporterViewModelFactoryIntf.class, "create");
        assertEquals("", created[1]);
        assertEquals(false, created[2]);

        // Every clickable view is clicked, not one named button, so the check only needs some
        // click in the window to reach the engine's submit command.
        RunningApp.clickAll(screen.getWindow().getDecorView());
        assertTrue(engine.callNames().contains("getSubmitCommand.execute"));

        // handleSendReport goes to the observer the activity gave the engine; Robolectric has no
        // app for the mail intent, which is what leads to the notice below.
        engine.kept(BugReporterViewModelObserverIntf.class).handleSendReport(new EmailItem(
                new ArrayList<>(Arrays.asList("support@example.com")), "Bug report", "", new ArrayList<>()));
        // The toast and the finish are run through the main looper, so it is settled before either
        // is asserted.
        RunningApp.settle();
        assertEquals("Could not send email, no supporting app found.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
