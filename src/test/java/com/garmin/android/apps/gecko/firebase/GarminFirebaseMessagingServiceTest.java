/*
 * Feeds push intents to the app's messaging service the way the push library would, then checks
 * what reaches the engine's push service object. deliver() finds the one service declared for
 * MESSAGING_EVENT, points the intent at it, and runs create and onStartCommand. since() returns
 * the engine object's call log from a count taken earlier, so calls made before the test are
 * ignored. Each test takes its own starting count, so the order in which tests run does not
 * matter.
 */
package com.garmin.android.apps.gecko.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.garmin.android.apps.app.service.FirebaseMessagingServiceIntf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.HashMap;
import java.util.List;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.start.AppProcess;

/**
 * Push tokens and messages reach the app: the push service starts the app's messaging service (the
 * one the manifest names for messaging events) with a new token or a received message, and the
 * service hands each to the engine's push service.
 */
@RunWith(RobolectricTestRunner.class)
public class GarminFirebaseMessagingServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void endTheProcess() throws Exception {
        AppProcess.forget();
    }

    /** As the push library does: the service that takes messaging events, started with the push intent. */
    private ServiceController<GarminFirebaseMessagingService> deliver(Intent push) {
        // Asks the package manager for services in this package that handle MESSAGING_EVENT.
        // Exactly one must match.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(1, services.size());
        // Points the push intent at the declared class name, so the test fails if the manifest
        // names a different service.
        push.setClassName(app, services.get(0).serviceInfo.name);
        // Start id 1, because every call builds a new service instance.
        return Robolectric.buildService(GarminFirebaseMessagingService.class, push).create().startCommand(0, 1);
    }

    /** What the engine's push service was asked since the given count of calls. */
    private static List<EngineObject.Call> since(EngineObject pushService, int before) {
        // Returns a view over the calls from index before to the current end. Take a new view
        // after later deliveries, as the test does, rather than reusing an older one.
        return pushService.calls().subList(before, pushService.calls().size());
    }

    @Test
    public void aNewTokenAndAMessageReachTheEnginesPushService() {
        EngineObject pushService = Engine.of(FirebaseMessagingServiceIntf.getSingleton());
        // Starting count: only calls made after this point are checked.
        int before = pushService.calls().size();

        ServiceController<GarminFirebaseMessagingService> token = deliver(
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "push-token-1"));
        // The token asked for at creation can't be had here (no push service): only the new one is sent.
        List<EngineObject.Call> calls = since(pushService, before);
        // Exactly one new call: updatePushToken, carrying the token extra.
        assertEquals(1, calls.size());
        assertEquals("updatePushToken", calls.get(0).name);
        assertEquals("push-token-1", calls.get(0).args[0]);
        // The service stops itself once the token has been handled.
        assertTrue(shadowOf(token.get()).isStoppedBySelf());

        // A data message: of these extras, only alert reaches the engine as data.
        deliver(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message_type", "gcm")
                .putExtra("from", "1234567890")
                .putExtra("google.message_id", "0:1")
                .putExtra("alert", "storage_full"));

        // Index 1, because index 0 is the updatePushToken call from the first delivery.
        EngineObject.Call parse = since(pushService, before).get(1);
        assertEquals("parseNotification", parse.name);
        // The first argument is the message_type extra, and the second is the data map holding
        // only alert.
        assertEquals("gcm", parse.args[0]);
        HashMap<String, String> data = new HashMap<>();
        data.put("alert", "storage_full");
        assertEquals(data, parse.args[1]);
    }

    @Test
    public void aMessageWithoutDataIsDropped() {
        EngineObject pushService = Engine.of(FirebaseMessagingServiceIntf.getSingleton());
        int before = pushService.calls().size();

        // A message whose only extra is message_type makes no engine call at all, not even
        // parseNotification with an empty map.
        deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message_type", "gcm"));

        assertTrue(since(pushService, before).isEmpty());
    }
}
