// Test-side shadow (Robolectric): stands for the phone's SMS service. Robolectric keeps the last sent
// text per SmsManager instance, and the app asks the system for a new instance on each send; this
// shadow also keeps every sent text (destination and body) in one list that a test can read.
// Used through @Config(shadows = SentSmsShadow.class) by the notify tests.
package stubs.notify;

import android.app.PendingIntent;
import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(SmsManager.class)
public class SentSmsShadow extends ShadowSmsManager {
    /** Each entry: {destination, text}. */
    public static final List<String[]> SENT = new CopyOnWriteArrayList<>();

    @Implementation
    @Override
    protected void sendTextMessage(String destinationAddress, String scAddress, String text,
                                   PendingIntent sentIntent, PendingIntent deliveryIntent) {
        SENT.add(new String[]{destinationAddress, text});
        super.sendTextMessage(destinationAddress, scAddress, text, sentIntent, deliveryIntent);
    }

    @Implementation
    protected ArrayList<String> divideMessage(String text) {
        ArrayList<String> parts = new ArrayList<>();
        // Cuts every 160 characters, unlike Android, which sizes parts by encoding and header
        // room: 161 GSM characters make 153 and 8 there, 160 and 1 here.
        for (int start = 0; start < text.length(); start += 160) {
            parts.add(text.substring(start, Math.min(text.length(), start + 160)));
        }
        return parts;
    }

    @Resetter
    public static void reset() {
        ShadowSmsManager.reset();
        SENT.clear();
    }
}
