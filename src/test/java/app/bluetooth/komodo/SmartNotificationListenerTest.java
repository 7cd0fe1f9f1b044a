/*
 * Checks how SmartNotificationListener turns an ANCS notification-source payload into a
 * SmartNotification passed to the manager's notifyNotificationSource. The manager comes from
 * Engine, which records each call made on it, and Engine.reset clears those records before each
 * test. The listener registers itself on the manager when it is built, and the test reads the
 * recorded calls after feeding it one payload and one empty message.
 */
package app.bluetooth.komodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garmin.android.apps.app.smartnotif.SmartNotification;
import com.garmin.android.apps.app.smartnotif.SmartNotificationManagerIntf;
import com.garmin.android.framework.util.inject.Injector;

import ancs.ANCSMessageManager;
import ancs.AncsCodec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * A phone notification reaching the headset: the ANCS notification source is handed to the
 * engine's smart notification manager with its event, flags, count and id, a text message goes
 * out as "other", and an empty command payload is dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmartNotificationListenerTest {

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    @Test
    public void textMessageIsForwardedToTheEngineAsOther() throws Exception {
        // Registers the module so that Injector.get can supply the ANCSMessageManager passed to
        // the listener.
        Injector.addModules(new ANCSMessageManager.ANCSMessageManagerModule());
        SmartNotificationManagerIntf manager = Engine.standIn(SmartNotificationManagerIntf.class);
        EngineObject engine = Engine.of(manager);
        SmartNotificationListener listener = new SmartNotificationListener(RuntimeEnvironment.getApplication(),
                Injector.get(ANCSMessageManager.class), manager);
        assertTrue(engine.callNames().contains("registerControlPointListener"));

        byte flags = (byte) (AncsCodec.NotificationFlags.IMPORTANT.code | AncsCodec.NotificationFlags.POSITIVE_ACTION.code);
        // Payload bytes are the event id, the flags, the category and a category count of 2, then
        // the notification id in little-endian order: 0x2a, 0x01, 0x00, 0x00 gives 0x0000012a,
        // which the getNotificationUID assertion expects.
        listener.onPayload(new byte[]{AncsCodec.EventId.NOTIFICATION_ADDED.code, flags, AncsCodec.CategoryId.SMS.code, 2,
                0x2a, 0x01, 0x00, 0x00, 0x00}, "AA:BB:CC:00:00:01");
        // An empty payload must produce no call, so the count of notify calls below stays at one.
        listener.onMessage(new byte[0], "AA:BB:CC:00:00:01");

        SmartNotification sent = (SmartNotification) engine.calls().stream()
                .filter(c -> c.name.equals("notifyNotificationSource")).findFirst().get().args[0];
        assertEquals(AncsCodec.EventId.NOTIFICATION_ADDED.code, sent.getEventID());
        // The SMS category from the payload is sent on as OTHER.
        assertEquals(AncsCodec.CategoryId.OTHER.code, sent.getCategoryID());
        // 0x0a is the OR of the IMPORTANT and POSITIVE_ACTION codes built into flags above.
        assertEquals(0x0a, sent.getEventFlags());
        assertEquals(2, sent.getCategoryCount());
        assertEquals(0x12a, sent.getNotificationUID());
        assertEquals(1, engine.callNames().stream().filter(n -> n.startsWith("notify")).count());
    }
}
