/*
 * Robolectric tests ring the phone by setting the shadow TelephonyManager's call state and wait
 * for the incoming-call event the rig sends. They then act as the device through
 * rig.manager.handleMessage. TelecomShadow counts answer and end calls, and the tests poll those
 * counters. Permissions are granted before rig.start so they are present when the rig starts, and
 * tearDown puts the call state back to idle before stopping the rig.
 */
package com.garmin.android.gncs.telephony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.garmin.android.gncs.GncsRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.util.Arrays;

import ancs.AncsCodec;
import ancs.NotificationActionCommand;
import ancs.NotificationAttribute;
import ancs.NotificationAttributesCommand;
import ancs.NotificationAttributesResponse;
import ancs.NotificationSource;
import stubs.notify.RankingShadow;
import stubs.notify.TelecomShadow;

/** Job: an incoming call is reported with caller ID; answer and reject from the device reach the phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {RankingShadow.class, TelecomShadow.class})
public class CallControlTest {
    private final GncsRig rig = new GncsRig();
    private TelephonyManager telephony;
    private TelecomShadow telecom;

    @Before
    public void setUp() throws Exception {
        shadowOf(rig.app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS);
        telephony = rig.app.getSystemService(TelephonyManager.class);
        // Shadow.extract returns the TelecomShadow behind the system TelecomManager, and the tests
        // read its answered and ended counters.
        telecom = Shadow.extract(rig.app.getSystemService(TelecomManager.class));
        rig.start();
    }

    @After
    public void tearDown() {
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        rig.stop();
    }

    private NotificationSource ring(String number) throws Exception {
        // Setting RINGING with a number starts the flow; the first captured source must be an
        // added incoming-call event.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        NotificationSource call = rig.awaitSource(1);
        assertEquals(AncsCodec.EventId.NOTIFICATION_ADDED, call.type);
        assertEquals(AncsCodec.CategoryId.INCOMING_CALL, call.category);
        return call;
    }

    @Test
    public void incomingCallIsReportedWithCallerIdAndAnsweredFromTheDevice() throws Exception {
        NotificationSource call = ring("5551234");
        // The event carries a phone-number flag and both a positive and a negative action, which
        // match the answer and reject commands sent later.
        assertTrue(call.actionFlags.contains(AncsCodec.EventFlags.PHONE_NUMBER_AVAILABLE));
        assertTrue(call.flags.contains(AncsCodec.NotificationFlags.POSITIVE_ACTION));
        assertTrue(call.flags.contains(AncsCodec.NotificationFlags.NEGATIVE_ACTION));

        rig.manager.handleMessage(new NotificationAttributesResponse(call.cacheId, Arrays.asList(
                new NotificationAttribute(AncsCodec.NotificationAttributeId.TITLE, 50, 0, 0, null),
                new NotificationAttribute(AncsCodec.NotificationAttributeId.PHONE_NUMBER, 50, 0, 0, null),
                new NotificationAttribute(AncsCodec.NotificationAttributeId.POSITIVE_ACTION_LABEL, 0, 0, 0, null)))
                .toBytes(), GncsRig.DEVICE);
        NotificationAttributesCommand answer = new NotificationAttributesCommand(rig.awaitAnswer(1));
        // no contacts permission: the caller is named by the number
        assertEquals("5551234", new String(((NotificationAttribute) answer.attributes.get(0)).getValue()));
        assertEquals("5551234", new String(((NotificationAttribute) answer.attributes.get(1)).getValue()));
        assertEquals("Accept", new String(((NotificationAttribute) answer.attributes.get(2)).getValue()));

        // The loop polls up to 30 times with idle(100), about 3000 in all, and stops as soon as
        // answered becomes non-zero.
        rig.manager.handleMessage(new NotificationActionCommand(call.cacheId, AncsCodec.ActionId.POSITIVE).toBytes(), GncsRig.DEVICE);
        for (int i = 0; i < 30 && telecom.answered == 0; i++) {
            GncsRig.idle(100);
        }
        assertEquals(1, telecom.answered);
        // Answering must not also end the call.
        assertEquals(0, telecom.ended);

        // once the phone is off hook the call notification is withdrawn from the device
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "5551234");
        // The withdrawal is the second captured source and reuses the call's cache id.
        NotificationSource withdrawn = rig.awaitSource(2);
        assertEquals(AncsCodec.EventId.NOTIFICATION_REMOVED, withdrawn.type);
        assertEquals(call.cacheId, withdrawn.cacheId);
    }

    @Test
    public void rejectFromTheDeviceEndsTheCall() throws Exception {
        NotificationSource call = ring("5559876");
        // NEGATIVE leads to the call being ended, and the same bounded poll waits on ended.
        rig.manager.handleMessage(new NotificationActionCommand(call.cacheId, AncsCodec.ActionId.NEGATIVE).toBytes(), GncsRig.DEVICE);
        for (int i = 0; i < 30 && telecom.ended == 0; i++) {
            GncsRig.idle(100);
        }
        assertEquals(1, telecom.ended);
        // Rejecting must not answer the call first.
        assertEquals(0, telecom.answered);
    }
}
