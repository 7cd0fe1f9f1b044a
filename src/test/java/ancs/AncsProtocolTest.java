/*
 * Drives the notification bridge end to end through GncsRig. Each test posts a notification on the
 * Robolectric phone and feeds the device's request bytes into rig.manager.handleMessage as if
 * GncsRig.DEVICE sent them. It then reads the manager's reply bytes from rig.answers and its
 * notification source events from rig.sources. Requests are encoded with the codec's response
 * classes and answers are parsed back with its command classes, so both directions go through one
 * encoding. The last test calls the static flag calculation directly, with no rig traffic.
 */
package ancs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.GncsRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import stubs.notify.RankingShadow;

/** Job: the device's ANCS requests are answered with encoded values, malformed ones refused, its actions run. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = RankingShadow.class)
public class AncsProtocolTest {
    /**
     * Package id of the posting app; attribute answers must return it as APP_IDENTIFIER, and the
     * app request asks for it by this id.
     */
    private static final String CHAT = "com.example.chat";
    private final GncsRig rig = new GncsRig();

    @Before
    public void setUp() throws Exception {
        // Registers the package with the label "Chat", set as nonLocalizedLabel; the display-name
        // test expects exactly that value back.
        PackageInfo info = new PackageInfo();
        info.packageName = CHAT;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = CHAT;
        info.applicationInfo.nonLocalizedLabel = "Chat";
        shadowOf(rig.app.getPackageManager()).installPackage(info);
        rig.install(CHAT);
        rig.start();
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    /**
     * Posts a notification under id 1 with title "Alice", text "Hi there" and any given actions.
     * It then waits for the first source event and requires NOTIFICATION_ADDED. The returned
     * cacheId is what the device sends back as the uid in later requests.
     */
    private long postMessage(Notification.Action... actions) throws Exception {
        Notification.Builder builder = new Notification.Builder(rig.app, "chan").setContentTitle("Alice")
                .setContentText("Hi there").setSmallIcon(android.R.drawable.ic_dialog_info);
        for (Notification.Action action : actions) {
            builder.addAction(action);
        }
        rig.post(CHAT, 1, builder.build());
        NotificationSource added = rig.awaitSource(1);
        assertEquals(AncsCodec.EventId.NOTIFICATION_ADDED, added.type);
        return added.cacheId;
    }

    /**
     * Builds a request entry from an attribute id and a maximum length, leaving the remaining
     * constructor arguments at 0, 0 and null.
     */
    private static NotificationAttribute attribute(AncsCodec.NotificationAttributeId id, int max) {
        return new NotificationAttribute(id, max, 0, 0, null);
    }

    /**
     * Turns the index-th answered attribute's bytes into a String with the platform charset;
     * indices follow the order of the request list.
     */
    private static String value(NotificationAttributesCommand answer, int index) {
        return new String(((NotificationAttribute) answer.attributes.get(index)).getValue());
    }

    @Test
    public void notificationAttributesRequestIsAnsweredWithEncodedValues() throws Exception {
        long uid = postMessage();
        // Worked example of the expected answer: APP_IDENTIFIER gives the package id, and TITLE
        // with maximum 3 turns "Alice" into "Ali". MESSAGE with maximum 100 keeps all 8 characters
        // of "Hi there", and MESSAGE_SIZE gives that length as the text "8".
        List<NotificationAttribute> request = Arrays.asList(
                attribute(AncsCodec.NotificationAttributeId.APP_IDENTIFIER, 0),
                attribute(AncsCodec.NotificationAttributeId.TITLE, 3),
                attribute(AncsCodec.NotificationAttributeId.MESSAGE, 100),
                attribute(AncsCodec.NotificationAttributeId.MESSAGE_SIZE, 0));
        rig.manager.handleMessage(new NotificationAttributesResponse(uid, request).toBytes(), GncsRig.DEVICE);

        // The first answer the rig saw is parsed back, and its uid must match the one requested.
        NotificationAttributesCommand answer = new NotificationAttributesCommand(rig.awaitAnswer(1));
        assertEquals(uid, answer.uid);
        assertEquals(CHAT, value(answer, 0));
        assertEquals("Ali", value(answer, 1)); // cut to the requested maximum
        assertEquals("Hi there", value(answer, 2));
        assertEquals("8", value(answer, 3));
    }

    @Test
    public void appAttributesRequestIsAnsweredWithTheDisplayName() throws Exception {
        AppAttributesResponse request = new AppAttributesResponse(CHAT,
                Arrays.asList(new AppAttribute(AncsCodec.AppAttributeId.DISPLAY_NAME)));
        rig.manager.handleMessage(request.toBytes(), GncsRig.DEVICE);

        AppAttributesCommand answer = new AppAttributesCommand(rig.awaitAnswer(1));
        assertEquals(CHAT, answer.appId);
        assertEquals("Chat", new String(((AppAttribute) answer.attributes.get(0)).getValue()));
    }

    @Test
    public void malformedRequestsAreRefusedAndUnknownNotificationsWithdrawn() throws Exception {
        long uid = postMessage();
        // cut short inside the uid, an attribute id nobody knows, a command byte nobody knows
        rig.manager.handleMessage(new byte[]{0, 1, 0}, GncsRig.DEVICE);
        rig.manager.handleMessage(new byte[]{0, (byte) uid, 0, 0, 0, 0x55}, GncsRig.DEVICE);
        rig.manager.handleMessage(new byte[]{0x05, 1, 0, 0, 0}, GncsRig.DEVICE);
        // After a second of idling, an empty answer list and the single ADDED source show that
        // none of the three byte arrays produced any output.
        GncsRig.idle(1000);
        assertTrue(rig.answers.isEmpty());
        assertEquals(1, rig.sources.size());

        // a request for a notification the phone doesn't hold is answered by withdrawing it
        rig.manager.handleMessage(new NotificationAttributesResponse(4242,
                Arrays.asList(attribute(AncsCodec.NotificationAttributeId.TITLE, 10))).toBytes(), GncsRig.DEVICE);
        // 4242 was never posted, so the reply is a second source event, NOTIFICATION_REMOVED for
        // that uid, and still no attribute answer.
        NotificationSource removed = rig.awaitSource(2);
        assertEquals(AncsCodec.EventId.NOTIFICATION_REMOVED, removed.type);
        assertEquals(4242, removed.cacheId);
        assertTrue(rig.answers.isEmpty());
    }

    @Test
    public void aFailedDeliveryDoesNotStopLaterNotifications() throws Exception {
        // compareAndSet lets only the first payload delivery throw. The replacement listener
        // ignores onMessage and adds every later payload to rig.sources itself.
        java.util.concurrent.atomic.AtomicBoolean failed = new java.util.concurrent.atomic.AtomicBoolean();
        rig.manager.listener = new AncsListener() {
            public void onMessage(byte[] message, String deviceName) {}
            public void onPayload(byte[] payload, String deviceName) {
                if (failed.compareAndSet(false, true)) throw new IllegalStateException("link lost");
                rig.sources.add(payload);
            }
        };
        // The request for 4242 triggers a withdrawal whose delivery throws and is never recorded.
        // The later request for 4243 must still come through, and it is the first source event
        // recorded.
        rig.manager.handleMessage(new NotificationAttributesResponse(4242,
                Arrays.asList(attribute(AncsCodec.NotificationAttributeId.TITLE, 10))).toBytes(), GncsRig.DEVICE);
        GncsRig.idle(500);
        rig.manager.handleMessage(new NotificationAttributesResponse(4243,
                Arrays.asList(attribute(AncsCodec.NotificationAttributeId.TITLE, 10))).toBytes(), GncsRig.DEVICE);
        assertEquals(4243, rig.awaitSource(1).cacheId);
    }

    @Test
    public void negativeActionFromTheDeviceDismissesTheNotificationOnThePhone() throws Exception {
        long uid = postMessage();
        assertEquals(1, rig.service.getActiveNotifications().length);
        rig.manager.handleMessage(new NotificationActionCommand(uid, AncsCodec.ActionId.NEGATIVE).toBytes(), GncsRig.DEVICE);
        // Polls up to 50 times with 100 ms of idling each, about five seconds, until the phone
        // holds no active notification.
        for (int i = 0; i < 50 && rig.service.getActiveNotifications().length > 0; i++) {
            GncsRig.idle(100);
        }
        assertEquals(0, rig.service.getActiveNotifications().length);
    }

    @Test
    public void androidActionFromTheDeviceRunsTheAppsActionWithTheReplyText() throws Exception {
        Intent replyIntent = new Intent("com.example.chat.REPLY");
        // FLAG_MUTABLE lets the reply text be filled into the intent when the action is sent; the
        // results are read back under the RemoteInput key "reply_text".
        PendingIntent pending = PendingIntent.getBroadcast(rig.app, 0, replyIntent, PendingIntent.FLAG_MUTABLE);
        Notification.Action reply = new Notification.Action.Builder(null, "Reply", pending)
                .addRemoteInput(new RemoteInput.Builder("reply_text").setLabel("Reply").build()).build();
        long uid = postMessage(reply);

        // Command layout: command code, uid as four bytes low byte first, action index, reply
        // text, then a zero byte. A uid of 0x0102 would be written as 02 01 00 00.
        ByteArrayOutputStream command = new ByteArrayOutputStream();
        command.write(AncsCodec.CommandId.PERFORM_ANDROID_ACTION.code);
        command.write(new byte[]{(byte) uid, (byte) (uid >> 8), (byte) (uid >> 16), (byte) (uid >> 24)});
        command.write(0); // the notification's first action
        command.write("On my way".getBytes());
        command.write(0);
        rig.manager.handleMessage(command.toByteArray(), GncsRig.DEVICE);

        Intent sent = null;
        // Scans the broadcasts the shadow application recorded, up to 50 rounds of 100 ms, for one
        // carrying the app's reply action.
        for (int i = 0; i < 50 && sent == null; i++) {
            GncsRig.idle(100);
            for (Intent intent : shadowOf(rig.app).getBroadcastIntents()) {
                if ("com.example.chat.REPLY".equals(intent.getAction())) {
                    sent = intent;
                }
            }
        }
        assertNotNull("the app's reply action was sent", sent);
        Bundle results = RemoteInput.getResultsFromIntent(sent);
        assertNotNull(results);
        assertEquals("On my way", results.getCharSequence("reply_text").toString());
    }

    @Test
    public void eventFlagsFollowPriorityPreExistingAndActionLabels() {
        // A freshly built info gives IMPORTANT with the boolean argument false and SILENT with it
        // true; priority -1 alone also gives SILENT.
        GNCSNotificationInfo info = new GNCSNotificationInfo();
        assertEquals(EnumSet.of(AncsCodec.NotificationFlags.IMPORTANT), ANCSMessageManager.calculateEventTypeFlags(info, false));
        assertEquals(EnumSet.of(AncsCodec.NotificationFlags.SILENT), ANCSMessageManager.calculateEventTypeFlags(info, true));

        info.priority = -1;
        assertEquals(EnumSet.of(AncsCodec.NotificationFlags.SILENT), ANCSMessageManager.calculateEventTypeFlags(info, false));

        info.priority = 0;
        // With priority 0, PRE_EXISTING in eventFlags and both action labels set, the result is
        // SILENT plus both action flags, and IMPORTANT is absent.
        info.eventFlags = AncsCodec.NotificationFlags.PRE_EXISTING.code;
        info.positiveAction = "Reply";
        info.negativeAction = "Dismiss";
        assertEquals(EnumSet.of(AncsCodec.NotificationFlags.SILENT, AncsCodec.NotificationFlags.POSITIVE_ACTION,
                AncsCodec.NotificationFlags.NEGATIVE_ACTION), ANCSMessageManager.calculateEventTypeFlags(info, false));
        assertFalse(ANCSMessageManager.calculateEventTypeFlags(info, false).contains(AncsCodec.NotificationFlags.IMPORTANT));
    }
}
