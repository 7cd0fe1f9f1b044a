/*
 * Checks how the engine's user notifications behave once posted and tapped. The engine posts
 * through the notification center it holds for IocContainerIntf, and the tests read the result
 * from Robolectric's NotificationManager shadow. A tap's intent, taken from the notification's
 * PendingIntent, opens UserNotificationActivity. That activity reports the action and data to the
 * response broadcaster, then goes through the splash screen to MainActivity, which opens the Vault
 * fragment for a vault notification. Process and engine state are cleared after every test.
 */
package com.garmin.android.apps.gecko.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garmin.android.apps.app.IocContainerIntf;
import com.garmin.android.apps.app.OnboardingDelegateIntf;
import com.garmin.android.apps.app.OnboardingManagerIntf;
import com.garmin.android.apps.app.OnboardingState;
import com.garmin.android.apps.app.ui.UserNotificationAction;
import com.garmin.android.apps.app.ui.UserNotificationCategory;
import com.garmin.android.apps.app.ui.UserNotificationCenterIntf;
import com.garmin.android.apps.app.ui.UserNotificationChannel;
import com.garmin.android.apps.app.ui.UserNotificationResponseBroadcasterIntf;
import com.garmin.android.apps.app.vm.EulaViewModelIntf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.HashMap;
import java.util.List;

import app.vault.VaultOverviewFragment;
import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.start.AppProcess;

/**
 * A user notification that the engine posts through the app's notification center opens, when
 * tapped, what it names: UserNotificationActivity routes it through the splash screen to the main
 * screen and tells the engine which notification was answered.
 */
@RunWith(RobolectricTestRunner.class)
public class UserNotificationActivityTest {
    /**
     * The test's application, used to reach the NotificationManager the center posts to.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void runInstallChecksInline() {
        // AsyncTask work runs inline, so any task started during an activity's setup has finished
        // when setup returns.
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

    @Test
    public void anEarlierNotificationStillOpensAfterALaterOneIsPosted() {
        // The notification center held for IocContainerIntf, which is the one the engine posts
        // through.
        UserNotificationCenterIntf center = Engine.staticKept(IocContainerIntf.class, UserNotificationCenterIntf.class);
        // The first category and channel are used; nothing here depends on which one it is.
        center.showNotification("first", "First", "One", UserNotificationCategory.values()[0],
                UserNotificationAction.SHOWDASHBOARD, UserNotificationChannel.values()[0], new HashMap<String, String>());
        center.showNotification("second", "Second", "Two", UserNotificationCategory.values()[0],
                UserNotificationAction.SHOWDASHBOARD, UserNotificationChannel.values()[0], new HashMap<String, String>());

        // Notifications are looked up by their identifier as tag and its hashCode as id. If
        // posting "second" had cancelled the PendingIntent that "first" uses, tapping the first
        // notification would do nothing, and this check would fail.
        Notification first = shadowOf(app.getSystemService(NotificationManager.class)).getNotification("first", "first".hashCode());
        assertFalse(shadowOf(first.contentIntent).isCanceled());
    }

    /**
     * Idles the main looper before reading because screens may start the next one from posted
     * work; the read removes the intent it returns and gives null when nothing was started.
     */
    private static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aTappedVaultNotificationOpensTheVaultOnItsVideo() {
        // The EULA is switched off and onboarding reported complete, so the splash screen goes on
        // to the main screen.
        Engine.answerStatic(EulaViewModelIntf.class, "shouldDisplayEula", false);
        List<OnboardingManagerIntf> managers = Engine.created(OnboardingManagerIntf.class);
        ((OnboardingDelegateIntf) Engine.of(managers.get(managers.size() - 1)).kept("setDelegate"))
                .transitionToOnboardingState(OnboardingState.ONBOARDINGCOMPLETE, OnboardingState.INIT, true);
        // The engine posts through the notification center that the app handed it at start.
        UserNotificationCenterIntf center = Engine.staticKept(IocContainerIntf.class, UserNotificationCenterIntf.class);
        // The same map is checked twice: as the engine response's second argument and as an extra
        // on the main screen's intent.
        HashMap<String, String> data = new HashMap<>();
        data.put("vault_file_id", "vault-file-7");
        center.showNotification("vault-7", "New video", "A clip was saved to the Vault",
                UserNotificationCategory.values()[0], UserNotificationAction.STARTVAULT, UserNotificationChannel.values()[0], data);

        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification("vault-7", "vault-7".hashCode());
        assertNotNull(posted);
        assertEquals("New video", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The intent the PendingIntent wraps, which is what a tap delivers.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(UserNotificationActivity.class.getName(), tap.getComponent().getClassName());

        UserNotificationActivity router = Robolectric.buildActivity(UserNotificationActivity.class, tap).setup().get();
        // The router only forwards, so it is already finishing after setup.
        assertTrue(router.isFinishing());
        EngineObject broadcaster = Engine.of(UserNotificationResponseBroadcasterIntf.getSingleton());
        // The engine must hear about the tap last, as notifyResponseReceived with the action and
        // the same data map.
        EngineObject.Call response = broadcaster.calls().get(broadcaster.calls().size() - 1);
        assertEquals("notifyResponseReceived", response.name);
        assertEquals(UserNotificationAction.STARTVAULT, response.args[0]);
        assertEquals(data, response.args[1]);

        Intent toMain = next(Robolectric.buildActivity(SplashActivity.class, next(router)).setup().get());
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The vault file id reaches MainActivity as an extra under the same key it had in the
        // notification data.
        assertEquals("vault-file-7", toMain.getStringExtra("vault_file_id"));
        // Only created: the Vault screen's own layout is another part's.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).create().get();
        // Runs the fragment transaction committed in create, which would otherwise stay pending
        // because the activity is only created.
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("VAULT_OVERVIEW_FRAGMENT") instanceof VaultOverviewFragment);
    }
}
