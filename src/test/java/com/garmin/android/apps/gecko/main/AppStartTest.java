package com.garmin.android.apps.gecko.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.garmin.android.apps.app.vm.EulaViewModelIntf;
import com.garmin.android.apps.gecko.eula.EulaActivity;
import com.garmin.android.apps.gecko.onboarding.OnboardingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.bluetooth.komodo.SpeakBluetoothManager;
import app.onboarding.EulaFragment;
import stubs.engine.Engine;

/**
 * The app starts as the manifest says: its Application, then the launcher (the splash screen),
 * which checks the installed assets and then opens the screen the code picks.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void runInstallChecksInline() {
        // The splash screen's asset install check runs as AsyncTasks.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * The Speak connection is made once per process, by the application; each test here makes a
     * new application in the same process.
     */
    @After
    public void forgetTheSpeakConnection() throws Exception {
        java.lang.reflect.Field instance = SpeakBluetoothManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static Intent startSplash(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void theAppStartsAndShowsTheEulaUntilItIsAccepted() {
        Engine.answerStatic(EulaViewModelIntf.class, "shouldDisplayEula", true);
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GeckoApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Intent next = startSplash(launch);

        assertTrue(((GeckoApplication) app).isApplicationReady());
        assertEquals(EulaActivity.class.getName(), next.getComponent().getClassName());
        EulaActivity eula = Robolectric.buildActivity(EulaActivity.class, next).setup().get();
        assertTrue(eula.getSupportFragmentManager().findFragmentByTag("EULAFRAGMENT") instanceof EulaFragment);
    }

    @Test
    public void aQuickStartLinkKeepsItsDeviceThroughTheEula() {
        Engine.answerStatic(EulaViewModelIntf.class, "shouldDisplayEula", true);
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.automotive.vendor.example/onboard?partNumber=006-B0001-00&macAddress=AA:BB:CC:DD:EE:01"));

        Intent next = startSplash(link.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));

        assertEquals(EulaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("006-B0001-00", next.getStringExtra("QUICK_START_PART_NUMBER"));
        assertEquals("AA:BB:CC:DD:EE:01", next.getStringExtra("QUICK_START_MAC_ADDRESS"));
    }

    @Test
    public void withTheEulaAcceptedAQuickStartLinkGoesStraightToOnboarding() {
        Engine.answerStatic(EulaViewModelIntf.class, "shouldDisplayEula", false);
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.automotive.vendor.example/onboard?partNumber=006-B0001-00"));

        Intent next = startSplash(link.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));

        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("006-B0001-00", next.getStringExtra("QUICK_START_PART_NUMBER"));
    }

    @Test
    public void aRestartKeepsTheDeviceItWasSettingUp() {
        Engine.answerStatic(EulaViewModelIntf.class, "shouldDisplayEula", false);
        Intent restart = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("RESTART_PART_NUMBER", "006-B0002-00")
                .putExtra("RESTART_MAC_ADDRESS", "AA:BB:CC:DD:EE:02");

        Intent next = startSplash(restart);

        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("006-B0002-00", next.getStringExtra("QUICK_START_PART_NUMBER"));
        assertEquals("AA:BB:CC:DD:EE:02", next.getStringExtra("QUICK_START_MAC_ADDRESS"));
    }
}
