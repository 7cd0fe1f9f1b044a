package com.garmin.android.apps.gecko.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garmin.android.apps.app.OnboardingDelegateIntf;
import com.garmin.android.apps.app.OnboardingManagerIntf;
import com.garmin.android.apps.app.OnboardingState;
import com.garmin.android.apps.app.ui.StaticViewStateProviderIntf;
import com.garmin.android.apps.app.vm.DashboardTransitionInfo;
import com.garmin.android.apps.app.vm.DashboardTransitionView;
import com.garmin.android.apps.app.vm.DashboardViewModelIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.HashMap;

import stubs.engine.Engine;
import stubs.start.AppProcess;
import stubs.settings.EngineRecords;

/**
 * Test helper: opens the app's main screen as a user reaches it after onboarding: the launcher
 * (the splash screen), then the engine's onboarding-complete transition, which opens MainActivity.
 */
public final class MainScreen {
    private MainScreen() {
    }

    private static ActivityController<MainActivity> mainController;

    public static MainActivity open() {
        // The engine's themed page background, under every main screen, is shown.
        Engine.of(StaticViewStateProviderIntf.getSingleton()).answer("getThemedPageBackground",
                EngineRecords.shown(EngineRecords.make(com.garmin.android.lib.userinterface.View.class)));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idle();
        // The application's onboarding manager (the last one made) holds the splash screen's delegate.
        java.util.List<OnboardingManagerIntf> managers = Engine.created(OnboardingManagerIntf.class);
        OnboardingDelegateIntf onboarding = (OnboardingDelegateIntf) Engine.of(managers.get(managers.size() - 1)).kept("setDelegate");
        onboarding.transitionToOnboardingState(OnboardingState.ONBOARDINGCOMPLETE, OnboardingState.INIT, true);
        idle();
        Intent main = shadowOf(splash).getNextStartedActivity();
        mainController = Robolectric.buildActivity(MainActivity.class, main).setup();
        idle();
        return mainController.get();
    }

    /**
     * What the engine does when a dashboard button or row asks for another screen: it sets the
     * dashboard's transition info and calls the transition handler that the dashboard registered.
     */
    public static void transition(DashboardTransitionView view, String deviceId) {
        DashboardViewModelIntf dashboard = DashboardViewModelIntf.getSingleton();
        Engine.of(dashboard).answer("getTransitionInfo", new DashboardTransitionInfo(view, deviceId, new HashMap<>()));
        ((VMEventHandlerIntf) Engine.of(dashboard).kept("setTransitionToViewHandler")).execute();
        idle();
    }

    /** Runs what the screens posted (bounded: some screens animate without end). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Hands the open main screen an intent, as Android does for its single task. */
    public static void deliver(Intent intent) {
        mainController.newIntent(intent);
        idle();
    }

    /** Starts the activity that the given one opened last, as Android would, or returns null. */
    public static Activity startNext(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /**
     * After a test: the engine stand-in forgets this test's objects, and what the application
     * initialises once per process is dropped (each test makes a new application).
     */
    public static void close() throws Exception {
        mainController = null;
        Engine.reset();
        AppProcess.forget();
    }
}
