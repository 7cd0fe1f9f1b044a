/*
 * Stand-in for the phone's side of a call (the start command's engine entry call:<number>). Not app
 * code: with notification access Android connects the app's notification listener, which listens
 * for calls; then the phone rings with a call from the number (the call state that TelephonyManager
 * reports to its listeners and the call-state broadcast, with the caller's number). trace() prints
 * what the phone's telecom service did for the app since it last looked (stubs.notify.TelecomShadow:
 * the ringing call answered or ended).
 */
package stubs.notify;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.garmin.android.gncs.GNCSListenerService;
import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.persistence.CacheManager;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;

public final class IncomingCall {
    private static int answered;
    private static int ended;

    private IncomingCall() {
    }

    /** The phone rings with a call from the number; prints the call that the app then holds for a device. */
    public static void ring(Context context, String number) throws Exception {
        if (!GNCSListenerService.isServiceConnected()) {
            ComponentName listener = new ComponentName(context, GNCSListenerService.class);
            Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners", listener.flattenToString());
            Robolectric.buildService(GNCSListenerService.class).create().get().onListenerConnected();
            System.out.println("Notification access: " + listener.getClassName() + " connected");
        }
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        // The app starts listening for calls on its own thread.
        for (int i = 0; i < 250 && shadowOf(telephony).getListener() == null; i++) {
            idle(20);
        }
        System.out.println("Call from " + number + ": the phone rings");
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // The app takes the call a second later.
        idle(1500);
        for (GNCSNotificationInfo call : CacheManager.INSTANCE.getActiveNotifications(GNCSNotificationInfo.NotificationType.INCOMING_CALL)) {
            System.out.println("  the app holds the call for a device: " + call.title + " / " + call.phoneNumber);
        }
    }

    /** Prints a ringing call answered or ended by the phone's telecom service since the last look. */
    public static void trace(Context context) {
        Object shadow = Shadow.extract(context.getSystemService(TelecomManager.class));
        if (shadow instanceof TelecomShadow) {
            TelecomShadow telecom = (TelecomShadow) shadow;
            if (telecom.answered > answered) {
                System.out.println("  phone: the ringing call is answered (acceptRingingCall)");
            }
            if (telecom.ended > ended) {
                System.out.println("  phone: the call is ended (endCall)");
            }
            answered = telecom.answered;
            ended = telecom.ended;
        }
    }

    /** The main looper and the app's worker threads run for about this long, the clock moving with them. */
    private static void idle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 20) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
