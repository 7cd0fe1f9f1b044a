/*
 * Wraps SmsManager sending so callers get a Result instead of exceptions. It picks the manager by
 * SDK level, splits the text, and sends either a single message or a multipart one with the given
 * intents repeated for each part.
 */
package messaging;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.telephony.SmsManager;

import java.util.ArrayList;

/**
 * Sends a text message through the platform SmsManager and reports the outcome instead of
 * throwing: error code 5 when sending is not permitted, 1 for any other failure.
 */
public class MediaCallback {

    public static final int ERROR_GENERIC_FAILURE = 1;
    public static final int ERROR_NOT_PERMITTED = 5;

    public static final class Result {
        private final boolean success;
        private final int errorCode;

        Result(boolean success, int errorCode) {
            this.success = success;
            this.errorCode = errorCode;
        }

        public boolean isSuccess() {
            return success;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

    private final Context context;

    public MediaCallback(Context context) {
        // Holding the application context keeps this object from holding on to an activity.
        this.context = context.getApplicationContext();
    }

    public Result sendTextMessage(String destination, String text, PendingIntent sentIntent, PendingIntent deliveryIntent) {
        try {
            // From API 31 the manager comes from the system service; older versions use the static
            // default.
            SmsManager smsManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? context.getSystemService(SmsManager.class)
                    : SmsManager.getDefault();
            ArrayList<String> parts = smsManager.divideMessage(text);
            // Text that fits one part takes the single-message path; for example, 200 GSM
            // characters split into two parts and go multipart.
            if (parts.size() > 1) {
                ArrayList<PendingIntent> sentIntents = null;
                ArrayList<PendingIntent> deliveryIntents = null;
                // The same intent is repeated once per part so the list matches parts in size; a
                // null intent leaves the list null.
                if (sentIntent != null) {
                    sentIntents = new ArrayList<>();
                    for (int i = 0; i < parts.size(); i++) {
                        sentIntents.add(sentIntent);
                    }
                }
                if (deliveryIntent != null) {
                    deliveryIntents = new ArrayList<>();
                    for (int i = 0; i < parts.size(); i++) {
                        deliveryIntents.add(deliveryIntent);
                    }
                }
                smsManager.sendMultipartTextMessage(destination, null, parts, sentIntents, deliveryIntents);
            } else {
                smsManager.sendTextMessage(destination, null, text, sentIntent, deliveryIntent);
            }
            // Success only means the send call returned; sending and delivery are reported later
            // through the intents.
            return new Result(true, 0);
        } catch (SecurityException e) {
            // A SecurityException, such as a missing SEND_SMS permission, maps to
            // ERROR_NOT_PERMITTED.
            return new Result(false, ERROR_NOT_PERMITTED);
        } catch (Exception e) {
            // Any other exception maps to ERROR_GENERIC_FAILURE.
            return new Result(false, ERROR_GENERIC_FAILURE);
        }
    }
}
