/*
 * Starts the whole app the way the system does and follows where the splash screen sends it.
 * startSplash builds the splash with a given intent, idles the main looper, and returns the intent
 * the splash started next. link() resolves a browsable VIEW intent through the manifest's filters.
 * onboardingIsComplete() drives the engine's onboarding delegate to the complete state. Each test
 * sets shouldDisplayEula before starting the splash, and completes onboarding first whenever it
 * expects the dashboard. Teardown clears the pending link property, the engine and the process.
 */
package com.garmin.android.apps.gecko.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.garmin.android.apps.app.OnboardingDelegateIntf;
import com.garmin.android.apps.app.OnboardingManagerIntf;
import com.garmin.android.apps.app.OnboardingState;
import com.garmin.android.apps.app.service.SharedContentHandlerIntf;
import com.garmin.android.apps.app.vm.EulaViewModelIntf;
import com.garmin.android.apps.gecko.dashboard.MainDashboardFragment;
import com.garmin.android.apps.gecko.eula.EulaActivity;
import com.garmin.android.apps.gecko.onboarding.OnboardingActivity;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.List;

import app.dialog.ActionDialogFragment;
import app.onboarding.EulaFragment;
import stubs.engine.Engine;
import stubs.start.AppProcess;

/**
 * The app starts as the manifest says: its Application, then the launcher (the splash screen),
 * which checks the installed assets and then opens the screen the code picks; links reach the
 * activity whose intent filter takes them, as the system would deliver them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void runInstallChecksInline() {
        // The splash screen's asset install check runs as AsyncTasks.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void endTheProcess() throws Exception {
        // The pending link is a system property that outlives the test. If it were not cleared
        // here, the next test's start would follow it.
        System.clearProperty(FirebaseDynamicLinks.PENDING_LINK_SETTING);
        Engine.reset();
        AppProcess.forget();
    }

    private static Intent startSplash(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first activity the splash started; null if it started none.
        return shadowOf(splash).getNextStartedActivity();
    }

    private static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves through the manifest's launcher entry, so the first test fails if the launcher
        // is no longer the splash.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The link as a browser hands it to the system; the manifest's intent filters pick the activity. */
    private static Intent link(String uri) {
        // With BROWSABLE added, only filters that accept browser links can match.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // No activity takes the link, so null is returned; anUnknownLinkFallsBackToTheNormalStart
        // depends on this.
        if (target == null) {
            return null;
        }
        // Names the resolved component explicitly, so the activity built from this intent is the
        // class the system would pick.
        return intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
    }

    /** The engine moves onboarding on, as it does on a start after onboarding was completed. */
    private static void onboardingIsComplete() {
        List<OnboardingManagerIntf> managers = Engine.created(OnboardingManagerIntf.class);
        // Takes the last created onboarding manager, and the delegate the app handed it through
        // setDelegate.
        OnboardingDelegateIntf delegate = (OnboardingDelegateIntf) Engine.of(managers.get(managers.size() - 1)).kept("setDelegate");
        // Moves the state from INIT to ONBOARDINGCOMPLETE, as the engine reports on a start after
        // onboarding.
        delegate.transitionToOnboardingState(OnboardingState.ONBOARDINGCOMPLETE, OnboardingState.INIT, true);
    }

    private static MainActivity startMain(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The dashboard's cards animate; run what is due rather than wait for an idle looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return main;
    }

    @Test
    public void theAppStartsAndShowsTheEulaUntilItIsAccepted() {
        // The EULA is due, so the splash must choose EulaActivity.
        Engine.answerStatic(EulaViewModelIntf.class, "shouldDisplayEula", true);
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GeckoApplication);
        Intent launch = launcher();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Intent next = startSplash(launch);

        // The application reports itself ready by the time the splash has started its next screen.
        assertTrue(((GeckoApplication) app).isApplicationReady());
        assertEquals(EulaActivity.class.getName(), next.getComponent().getClassName());
        // The engine got the app's BLE scanner and device provider at start.
        assertTrue(Engine.staticArgs(com.garmin.android.lib.blecam.device.DeviceScannerProviderIntf.class, "setDeviceScanner")[0] instanceof com.garmin.android.lib.ble.BleDeviceScannerImpl);
        assertTrue(Engine.staticArgs(com.garmin.android.lib.ble.BleDeviceProviderIntf.class, "setBleDeviceProviderImpl")[0] instanceof com.garmin.android.lib.ble.BleDeviceProviderImpl);
        EulaActivity eula = Robolectric.buildActivity(EulaActivity.class, next).setup().get();
        // The EULA screen shows an EulaFragment under the tag EULAFRAGMENT.
        assertTrue(eula.getSupportFragmentManager().findFragmentByTag("EULAFRAGMENT") instanceof EulaFragment);
    }

    @Test
    public void afterOnboardingTheAppStartsOnTheDashboard() {
        Engine.answerStatic(EulaViewModelIntf.class, "shouldDisplayEula", false);
        // With the EULA accepted and onboarding complete, a launcher start leads to MainActivity.
        onboardingIsComplete();

        Intent next = startSplash(launcher());

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = startMain(next);
        // The dashboard fragment is looked up only after startMain has let 500 ms of animation
        // run.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MAINDASHBOARDFRAGMENT") instanceof MainDashboardFragment);
        // The engine's dialog service shows no dialog, so none is shown over the dashboard.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(ActionDialogFragment.TAG));
    }

    @Test
    public void aQuickStartLinkKeepsItsDeviceThroughTheEula() {
        Engine.answerStatic(EulaViewModelIntf.class, "shouldDisplayEula", true);
        // Both query parameters must survive into the EULA intent, because the EULA leads on to
        // onboarding.
        Intent link = link("https://app.automotive.vendor.example/onboard?partNumber=006-B0001-00&macAddress=AA:BB:CC:DD:EE:01");
        // The manifest sends this link to SplashActivity.
        assertEquals(SplashActivity.class.getName(), link.getComponent().getClassName());

        Intent next = startSplash(link);

        assertEquals(EulaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("006-B0001-00", next.getStringExtra("QUICK_START_PART_NUMBER"));
        assertEquals("AA:BB:CC:DD:EE:01", next.getStringExtra("QUICK_START_MAC_ADDRESS"));
    }

    @Test
    public void withTheEulaAcceptedAQuickStartLinkGoesStraightToOnboarding() {
        Engine.answerStatic(EulaViewModelIntf.class, "shouldDisplayEula", false);

        // Without the EULA, the same kind of link goes straight to onboarding with its part
        // number. No macAddress is given here.
        Intent next = startSplash(link("https://app.automotive.vendor.example/onboard?partNumber=006-B0001-00"));

        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("006-B0001-00", next.getStringExtra("QUICK_START_PART_NUMBER"));
    }

    @Test
    public void anOnboardLinkWithoutADeviceOpensTheDashboardAndNoSearch() {
        Engine.answerStatic(EulaViewModelIntf.class, "shouldDisplayEula", false);
        onboardingIsComplete();

        // An onboard link with no partNumber is not a quick start. Since onboarding is complete,
        // the dashboard opens and WHERE_TO_FRAGMENT stays absent.
        Intent next = startSplash(link("https://app.automotive.vendor.example/onboard"));

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = startMain(next);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MAINDASHBOARDFRAGMENT") instanceof MainDashboardFragment);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("WHERE_TO_FRAGMENT"));
    }

    @Test
    public void aRestartKeepsTheDeviceItWasSettingUp() {
        Engine.answerStatic(EulaViewModelIntf.class, "shouldDisplayEula", false);
        // This is an explicit intent with RESTART_ extras, not a link. The splash must carry those
        // values into the QUICK_START_ extras for onboarding.
        Intent restart = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("RESTART_PART_NUMBER", "006-B0002-00")
                .putExtra("RESTART_MAC_ADDRESS", "AA:BB:CC:DD:EE:02");

        Intent next = startSplash(restart);

        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("006-B0002-00", next.getStringExtra("QUICK_START_PART_NUMBER"));
        assertEquals("AA:BB:CC:DD:EE:02", next.getStringExtra("QUICK_START_MAC_ADDRESS"));
    }

    @Test
    public void aNavigateLinkSendsThePlaceToTheDeviceAndOpensTheMainScreen() {
        Engine.answerStatic(EulaViewModelIntf.class, "shouldDisplayEula", false);
        // The engine reports an onboarded navigation device, so the place is handed on to it.
        Engine.of(SharedContentHandlerIntf.getSingleton()).answer("hasOnboardedNavigationDevices", true);

        // lat 45 becomes 536870912 and lon -90 becomes -1073741824, which is -2^30.
        Intent next = startSplash(link("https://app.automotive.vendor.example/navigate?lat=45&lon=-90&name=Office"));

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Degrees become semicircles: 45 degrees is a quarter of 2^31.
        assertArrayEquals(new Object[]{"Office", 536870912, -1073741824},
                lastArgs(SharedContentHandlerIntf.getSingleton(), "navigateForSharedData"));
    }

    /** What the app last handed to the engine's command. */
    private static Object[] lastArgs(Object standIn, String name) {
        // Keeps overwriting, so the last matching call wins; the result is null if the name was
        // never called.
        Object[] found = null;
        for (stubs.engine.EngineObject.Call call : Engine.of(standIn).calls()) {
            if (call.name.equals(name)) {
                found = call.args;
            }
        }
        return found;
    }

    @Test
    public void theAppLinkOpensTheMainScreenAndIsConsumedThere() {
        Engine.answerStatic(EulaViewModelIntf.class, "shouldDisplayEula", false);
        onboardingIsComplete();
        // A normal start comes first, so the app is already running when the link arrives.
        startSplash(launcher());

        // The app-links host resolves straight to MainActivity, without passing through the
        // splash.
        Intent link = link("https://app-links.example/app");

        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        MainActivity main = startMain(link);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MAINDASHBOARDFRAGMENT") instanceof MainDashboardFragment);
        // The link is used up on the main screen: the dashboard shows and no search fragment
        // opens.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("WHERE_TO_FRAGMENT"));
    }

    @Test
    public void aPendingDynamicLinkIsFollowedOnTheFirstStart() {
        Engine.answerStatic(EulaViewModelIntf.class, "shouldDisplayEula", false);
        // A launcher start with this property set follows the pending onboard link.
        System.setProperty(FirebaseDynamicLinks.PENDING_LINK_SETTING,
                "https://app.automotive.vendor.example/onboard?partNumber=006-B0003-00");

        Intent next = startSplash(launcher());

        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("006-B0003-00", next.getStringExtra("QUICK_START_PART_NUMBER"));
    }

    @Test
    public void anUnknownLinkFallsBackToTheNormalStart() {
        Engine.answerStatic(EulaViewModelIntf.class, "shouldDisplayEula", false);
        onboardingIsComplete();
        // The system hands the app no other path of its hosts; a dynamic link can still carry one.
        assertNull(link("https://app.automotive.vendor.example/somewhere"));
        // The pending link has an unknown path, so the splash ignores it and starts normally.
        System.setProperty(FirebaseDynamicLinks.PENDING_LINK_SETTING, "https://app.automotive.vendor.example/somewhere");

        Intent next = startSplash(launcher());

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // No data is passed on, so the main screen gets no link to act on.
        assertNull(next.getData());
    }
}
