/*
 * Robolectric tests post message notifications from the messaging package and wait for the encoded
 * event the rig captures. They then play the device's side by feeding bytes to
 * rig.manager.handleMessage as GncsRig.DEVICE. ask sends an attribute request built with
 * NotificationAttributesResponse and parses the rig's next answer with
 * NotificationAttributesCommand, while reply builds an action command by hand. SentSmsShadow
 * records each sent SMS as a destination and text pair in a static list, which setUp clears so
 * each test counts only its own sends. Permission to send SMS is granted only in the test that
 * expects a send.
 */
package com.garmin.android.gncs.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Person;
import android.net.Uri;

import com.garmin.android.gncs.GncsRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import ancs.AncsCodec;
import ancs.NotificationAttribute;
import ancs.NotificationAttributesCommand;
import ancs.NotificationAttributesResponse;
import ancs.NotificationSource;
import stubs.notify.RankingShadow;
import stubs.notify.SentSmsShadow;

/** Job: a received SMS or MMS is forwarded to the device, and the device's reply is sent as an SMS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {RankingShadow.class, SentSmsShadow.class})
public class SmsMmsForwardingTest {
    private static final String MESSAGES = "com.google.android.apps.messaging";
    private static final String SENDER = "+15551234567";
    private final GncsRig rig = new GncsRig();

    @Before
    public void setUp() throws Exception {
        // SENT is static, so clearing it here keeps the size checks below limited to this test.
        SentSmsShadow.SENT.clear();
        rig.install(MESSAGES);
        rig.start();
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    private NotificationSource receiveSms(String text) throws Exception {
        // The title is the sender's number and the category is CATEGORY_MESSAGE, and the rig is
        // expected to turn this into an SMS event.
        rig.post(MESSAGES, 7, new Notification.Builder(rig.app, "chan").setContentTitle(SENDER).setContentText(text)
                .setCategory(Notification.CATEGORY_MESSAGE).setSmallIcon(android.R.drawable.ic_dialog_info).build());
        NotificationSource sms = rig.awaitSource(1);
        assertEquals(AncsCodec.EventId.NOTIFICATION_ADDED, sms.type);
        assertEquals(AncsCodec.CategoryId.SMS, sms.category);
        return sms;
    }

    private void reply(long uid, String text) throws Exception {
        ByteArrayOutputStream command = new ByteArrayOutputStream();
        command.write(AncsCodec.CommandId.PERFORM_ANDROID_ACTION.code);
        // The uid goes out as four bytes, low byte first, so uid 0x01020304 becomes 04 03 02 01;
        // any bits above 32 are dropped by the casts.
        command.write(new byte[]{(byte) uid, (byte) (uid >> 8), (byte) (uid >> 16), (byte) (uid >> 24)});
        command.write(94); // reply to a text message
        // The text follows as default-charset bytes and is closed by a 0 byte.
        command.write(text.getBytes());
        command.write(0);
        rig.manager.handleMessage(command.toByteArray(), GncsRig.DEVICE);
        // The idle of 1000 gives the command time to take effect before the callers check the
        // outcome.
        GncsRig.idle(1000);
    }

    private NotificationAttributesCommand ask(long uid, NotificationAttribute... attributes) throws Exception {
        // Counting answers before sending makes awaitAnswer wait for the answer to this request,
        // not an earlier one.
        int answered = rig.answers.size();
        rig.manager.handleMessage(new NotificationAttributesResponse(uid, Arrays.asList(attributes)).toBytes(), GncsRig.DEVICE);
        return new NotificationAttributesCommand(rig.awaitAnswer(answered + 1));
    }

    @Test
    public void receivedSmsIsForwardedAndTheReplyIsSentToTheSender() throws Exception {
        shadowOf(rig.app).grantPermissions(Manifest.permission.SEND_SMS);
        NotificationSource sms = receiveSms("Are you there?");
        NotificationAttributesCommand answer = ask(sms.cacheId,
                new NotificationAttribute(AncsCodec.NotificationAttributeId.PHONE_NUMBER, 20, 0, 0, null),
                new NotificationAttribute(AncsCodec.NotificationAttributeId.MESSAGE, 100, 0, 0, null));
        // Attributes come back in the order they were asked for: the number first, then the
        // message text.
        assertEquals(SENDER, new String(((NotificationAttribute) answer.attributes.get(0)).getValue()));
        assertEquals("Are you there?", new String(((NotificationAttribute) answer.attributes.get(1)).getValue()));

        reply(sms.cacheId, "On my way");
        // Each SENT entry holds the destination at index 0 and the text at index 1.
        assertEquals(1, SentSmsShadow.SENT.size());
        assertEquals(SENDER, SentSmsShadow.SENT.get(0)[0]);
        assertEquals("On my way", SentSmsShadow.SENT.get(0)[1]);
        // the answered message is dismissed on the phone
        assertEquals(0, rig.service.getActiveNotifications().length);
    }

    @Test
    public void replyWithoutSmsPermissionIsNotSentAndAsksForThePermission() throws Exception {
        NotificationSource sms = receiveSms("Call me");
        reply(sms.cacheId, "Later");
        assertTrue(SentSmsShadow.SENT.isEmpty());
        NotificationManager notifications = rig.app.getSystemService(NotificationManager.class);
        // Instead of sending, the app posts a notification whose text is the
        // missing_sms_permission string.
        assertTrue(shadowOf(notifications).getAllNotifications().stream().anyMatch(n ->
                rig.app.getString(com.garmin.android.gncs.R.string.missing_sms_permission)
                        .equals(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())));
    }

    @Test
    public void receivedMmsIsForwardedWithItsPicture() throws Exception {
        Person sender = new Person.Builder().setName(SENDER).build();
        // The message carries only image data and has no title or text; the sender is set through
        // MessagingStyle.
        Notification.MessagingStyle.Message picture = new Notification.MessagingStyle.Message("Look", 1000L, sender)
                .setData("image/jpeg", Uri.parse("content://mms/part/12"));
        rig.post(MESSAGES, 8, new Notification.Builder(rig.app, "chan").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setStyle(new Notification.MessagingStyle(new Person.Builder().setName("Me").build()).addMessage(picture)).build());
        NotificationSource mms = rig.awaitSource(1);
        assertEquals(AncsCodec.EventId.NOTIFICATION_ADDED, mms.type);
        assertEquals(AncsCodec.CategoryId.SMS, mms.category);
        // HAS_MEDIA in the action flags tells the device there is media it can ask for.
        assertTrue(mms.actionFlags.contains(AncsCodec.EventFlags.HAS_MEDIA));

        NotificationAttributesCommand answer = ask(mms.cacheId,
                new NotificationAttribute(AncsCodec.NotificationAttributeId.MEDIA_OBJECT_COUNT, 0, 0, 0, null));
        // The count comes back as ASCII text, so one picture reads "1".
        assertEquals("1", new String(((NotificationAttribute) answer.attributes.get(0)).getValue()));
    }
}
