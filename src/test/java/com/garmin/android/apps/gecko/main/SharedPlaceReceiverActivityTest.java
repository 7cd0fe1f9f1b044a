/*
 * Follows a shared place or GPX file from the manifest's share target through SplashActivity to
 * MainActivity under Robolectric. Each test first sets the engine's answers (EULA off, onboarded
 * navigators, onboarding complete), then builds each activity from the intent the one before it
 * started, which next reads after the main looper has run. The place tests end at the Where To
 * fragment's arguments or at a toast. The GPX test ends at the copied file and the GPX service's
 * processing call. After each test the process and engine state are cleared, so no answer set in
 * one test reaches another.
 */
package com.garmin.android.apps.gecko.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.garmin.android.apps.app.OnboardingDelegateIntf;
import com.garmin.android.apps.app.OnboardingManagerIntf;
import com.garmin.android.apps.app.OnboardingState;
import com.garmin.android.apps.app.filesharing.GpxFileSharingServiceNativeIntf;
import com.garmin.android.apps.app.service.SharedContentHandlerIntf;
import com.garmin.android.apps.app.vm.EulaViewModelIntf;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import app.filesharing.FileSharingHandler;
import stubs.engine.Engine;
import whereto.WhereToFragment;
import stubs.start.AppProcess;

/**
 * A place shared from another app (a text share) reaches the app: the share target forwards it
 * through the splash screen to the main screen, which searches for it in Where To. A shared GPX
 * file goes through the splash screen to the main screen, which copies it in.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPlaceReceiverActivityTest {
    /**
     * The application Robolectric gives each test; the tests use it to resolve intents against the
     * merged manifest and to read string resources.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void runInstallChecksInline() {
        // Paused AsyncTask work runs at once on the calling thread, so any task an activity starts
        // during setup has ended before setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void endTheProcess() throws Exception {
        // Runs after every test, even one that fails, so the next test starts from a fresh
        // process.
        AppProcess.forget();
        // The engine's answers set here are not the next test's.
        Engine.reset();
    }

    /**
     * Addresses a text share to the one activity the manifest offers for it, as the system's
     * chooser would. If a second filter also accepted text/plain, targets would hold 2 and every
     * place test would fail here.
     */
    private Intent share(String text) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // The system picks the share target from the manifest's intent filters.
        List<ResolveInfo> targets = app.getPackageManager().queryIntentActivities(share, 0);
        assertEquals(1, targets.size());
        return share.setClassName(app, targets.get(0).activityInfo.name);
    }

    /**
     * Idles the main looper first because a screen may start the next one from posted work.
     * getNextStartedActivity removes what it returns, so a second call sees only later starts, and
     * it returns null when nothing was started.
     */
    private static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Reports onboarding as the engine would: the value kept for setDelegate on the most recently
     * created onboarding manager is cast to the delegate and told of the move from INIT to
     * ONBOARDINGCOMPLETE. If no manager has been created, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static void onboardingCompletes() {
        List<OnboardingManagerIntf> managers = Engine.created(OnboardingManagerIntf.class);
        OnboardingDelegateIntf delegate = (OnboardingDelegateIntf) Engine.of(managers.get(managers.size() - 1)).kept("setDelegate");
        delegate.transitionToOnboardingState(OnboardingState.ONBOARDINGCOMPLETE, OnboardingState.INIT, true);
    }

    @Test
    public void aSharedPlaceReachesWhereToWhenANavigatorIsOnboarded() {
        // Every test that expects the splash screen to go on answers shouldDisplayEula with false.
        // The refusal test never reaches the splash screen and leaves it unset.
        Engine.answerStatic(EulaViewModelIntf.class, "shouldDisplayEula", false);
        Engine.of(SharedContentHandlerIntf.getSingleton()).answer("hasOnboardedNavigationDevices", true);
        // Here onboarding is complete before any screen opens; the next test covers the opposite
        // order.
        onboardingCompletes();

        Intent share = share("Union Station, Kansas City");
        assertEquals(SharedPlaceReceiverActivity.class.getName(), share.getComponent().getClassName());
        // setup runs create through resume, and by then the receiver is already finishing because
        // it only forwards the share.
        SharedPlaceReceiverActivity receiver = Robolectric.buildActivity(SharedPlaceReceiverActivity.class, share).setup().get();
        assertTrue(receiver.isFinishing());
        Intent toSplash = next(receiver);
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());

        Intent toMain = next(Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get());
        searchesInWhereTo(toMain);
    }

    @Test
    public void aSharedPlaceReachesWhereToWhenOnboardingCompletesAfterTheSplashScreenOpened() {
        Engine.answerStatic(EulaViewModelIntf.class, "shouldDisplayEula", false);
        Engine.of(SharedContentHandlerIntf.getSingleton()).answer("hasOnboardedNavigationDevices", true);
        SharedPlaceReceiverActivity receiver = Robolectric.buildActivity(SharedPlaceReceiverActivity.class,
                share("Union Station, Kansas City")).setup().get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next(receiver)).setup().get();
        // While onboarding is still incomplete the open splash screen starts nothing.
        assertEquals(null, next(splash));

        // The engine reports onboarding complete to the open splash screen.
        onboardingCompletes();
        // The same splash instance starts the main screen once onboarding completes, so its next
        // started intent is the one to check.
        searchesInWhereTo(next(splash));
    }

    /**
     * Shared end of both place paths: the main screen is reached with ACTION_SEND kept, and the
     * Where To fragment holds the shared text.
     */
    private static void searchesInWhereTo(Intent toMain) {
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, toMain.getAction());

        // The main screen opens Where To with the shared text as its search (only created: the
        // Where To screen's own layout is another part's).
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).create().get();
        // Runs the fragment transaction MainActivity committed in create at once, since the
        // activity is never started and the transaction would otherwise stay pending.
        main.getSupportFragmentManager().executePendingTransactions();
        Fragment whereTo = main.getSupportFragmentManager().findFragmentByTag("WHERE_TO_FRAGMENT");
        assertTrue(whereTo instanceof WhereToFragment);
        assertEquals("Union Station, Kansas City", whereTo.requireArguments().getString("SHARED_CONTENT"));
    }

    @Test
    public void aGpxFileSharedFromAnotherAppIsCopiedInAndProcessed() throws Exception {
        Engine.answerStatic(EulaViewModelIntf.class, "shouldDisplayEula", false);
        onboardingCompletes();
        // The temporary file gets a generated name such as route123.gpx, and the copy is looked
        // for under that same name.
        File route = File.createTempFile("route", ".gpx");
        Files.write(route.toPath(), "<gpx/>".getBytes(StandardCharsets.UTF_8));
        Intent share = new Intent(Intent.ACTION_SEND).setType("application/gpx+xml").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(route));
        // Offered to the app through its manifest, as another app's share sheet finds it.
        List<ResolveInfo> targets = app.getPackageManager().queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(1, targets.size());
        assertTrue(targets.get(0).activityInfo.exported);

        // Only the intent's class name comes from the lookup; the activity is built as
        // SplashActivity, so the resolved target must be the splash screen.
        Intent toMain = next(Robolectric.buildActivity(SplashActivity.class, share.setClassName(app, targets.get(0).activityInfo.name)).setup().get());
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The copy is done by the end of setup: the next line checks the file without idling the
        // looper.
        Robolectric.buildActivity(MainActivity.class, toMain).setup();
        assertTrue(new File(FileSharingHandler.getReceivedFilesFolder(), route.getName()).exists());
        assertTrue(Engine.of(GpxFileSharingServiceNativeIntf.getSingleton()).callNames().contains("processReceivedFiles"));
    }

    @Test
    public void withoutAnOnboardedNavigatorTheShareIsRefused() {
        // No EULA answer or onboarding is needed, because the receiver refuses before anything is
        // forwarded.
        Engine.of(SharedContentHandlerIntf.getSingleton()).answer("hasOnboardedNavigationDevices", false);
        SharedPlaceReceiverActivity receiver = Robolectric.buildActivity(SharedPlaceReceiverActivity.class,
                share("Union Station, Kansas City")).setup().get();

        assertTrue(receiver.isFinishing());
        // Read without idling the looper: the refusal is complete during setup, and nothing was
        // started.
        assertEquals(null, shadowOf(receiver).getNextStartedActivity());
        assertEquals(app.getString(R.string.shared_place_no_onboarded_device), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSharedPlaceThatNoOneCanReadIsAnsweredWithAToast() {
        Engine.answerStatic(EulaViewModelIntf.class, "shouldDisplayEula", false);
        Engine.of(SharedContentHandlerIntf.getSingleton()).answer("hasOnboardedNavigationDevices", true);
        // A null parse result means the engine cannot read the shared text either.
        Engine.of(SharedContentHandlerIntf.getSingleton()).answer("parseLocationFromSharedContent", null);
        onboardingCompletes();
        SharedPlaceReceiverActivity receiver = Robolectric.buildActivity(SharedPlaceReceiverActivity.class, share("Nowhere at all")).setup().get();
        Intent toMain = next(Robolectric.buildActivity(SplashActivity.class, next(receiver)).setup().get());

        // Neither the phone's geocoder nor the engine finds the place: Where To says so.
        Robolectric.buildActivity(MainActivity.class, toMain).setup();
        // The not-found toast comes from work posted after setup, so the looper must run before
        // the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.where_to_shared_place_not_found), ShadowToast.getTextOfLatestToast());
    }
}
