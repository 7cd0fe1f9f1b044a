/*
 * Static helpers for the notification listener: resolving app labels, checking and prompting for
 * listener access, masking text for logs, filtering reply actions, probing image URIs and encoding
 * bitmaps for media requests. The access checks look for this package in
 * NotificationManagerCompat's enabled-listener set and combine that with GNCSListenerService's
 * connected flag. getImageFromIcon scales the bitmap first, then loops on compression, lowering
 * JPEG quality in steps of ten until the output fits. The class holds no state, and its private
 * constructor prevents instances.
 */
package com.garmin.android.gncs;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.garmin.android.gncs.mms.GNCSMediaException;
import com.garmin.android.gncs.mms.GNCSMediaRequest;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;
import com.garmin.android.gncs.settings.SmartNotificationsConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.notification.AppLogger;
import app.notification.SystemNotificationUtilKt;

/**
 * Helpers shared by the smart notification module, the ANCS message manager and the settings
 * screens.
 */
public final class SmartNotificationsUtil {

    private SmartNotificationsUtil() {
    }

    /**
     * The label of an installed package; the package name itself when it is not installed.
     */
    public static String getPackageDisplayName(Context context, String packageName) {
        // Any failure, including a package that is not installed, is logged and falls through to
        // the fallback; an empty label falls through as well.
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            CharSequence label = pm.getApplicationLabel(info);
            if (!TextUtils.isEmpty(label)) {
                return label.toString();
            }
        } catch (Exception e) {
            AppLogger.log("SmartNotificationsUtil.getPackageDisplayName -> no label for [" + packageName + "]");
        }
        // A null package name gives an empty string, so callers never receive null.
        return packageName != null ? packageName : "";
    }

    /**
     * True when this app holds notification access and Android has connected the listener
     * service; the caller's text is logged with the outcome.
     */
    public static boolean isNotifPermissionGrantedAndServiceConnected(String logMessage) {
        GNCSListenerServiceConfig config = GNCSListenerService.getConfig();
        // A null config, as when the service has set none, counts as not granted.
        boolean granted = config != null && isNotificationAccessEnabled(config.getAppContext());
        boolean connected = GNCSListenerService.isServiceConnected();
        AppLogger.log(logMessage + "\n * notification access granted: " + granted + ", service connected: " + connected);
        // Both values are computed and logged even when the first is false, so the log always
        // shows both.
        return granted && connected;
    }

    public static boolean isNotificationAccessEnabled(Context context) {
        if (context == null) {
            return false;
        }
        // Access means this app's own package name appears in the set of packages Android lets
        // read notifications.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * Without notification access, or with access but no connected service, posts the system
     * notification that leads the user to grant it.
     */
    public static void notifyNotificationAccessRequired(Activity activity, boolean showIfDisabled, boolean showIfNotConnected) {
        if (activity == null) {
            return;
        }
        Context appContext = activity.getApplicationContext();
        boolean enabled = isNotificationAccessEnabled(appContext);
        // Example: access off with showIfDisabled true posts the prompt with false; access on,
        // showIfNotConnected true and the service disconnected posts it with true; access off with
        // showIfDisabled false posts nothing, since the second branch needs access on.
        if (!enabled && showIfDisabled) {
            SystemNotificationUtilKt.showServiceNotEnabledNotification(appContext, false);
        } else if (enabled && showIfNotConnected && !GNCSListenerService.isServiceConnected()) {
            SystemNotificationUtilKt.showServiceNotEnabledNotification(appContext, true);
        }
    }

    /**
     * Masks personal text in the log unless obfuscated logging was turned off.
     */
    public static String obfuscateIfNeeded(String text) {
        if (TextUtils.isEmpty(text) || !SmartNotificationsConfig.getInstance().isObfuscateLoggingEnabled()) {
            return text;
        }
        // Only the length is kept, so "hello" logs as "*** (5)"; null and empty text are returned
        // unchanged.
        return "*** (" + text.length() + ")";
    }

    /**
     * Drops actions whose title holds no letter or digit, such as emoji-only smart replies.
     */
    public static List<GNCSNotificationAction> filterEmojiActions(List<GNCSNotificationAction> actions) {
        // Builds a new list and leaves the input unchanged; actions with a null title are dropped.
        List<GNCSNotificationAction> result = new ArrayList<>(actions.size());
        for (GNCSNotificationAction action : actions) {
            if (action.title != null && hasLetterOrDigit(action.title)) {
                result.add(action);
            }
        }
        return result;
    }

    private static boolean hasLetterOrDigit(String text) {
        // Steps by code point, not by char, so a surrogate pair is tested as one character; a
        // title made only of emoji has no letter or digit and yields false.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (Character.isLetterOrDigit(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    public static boolean isImageAccessible(Context context, Uri imageUri) {
        // try-with-resources closes the stream; any exception, such as a missing or denied URI,
        // returns false.
        try (InputStream stream = context.getContentResolver().openInputStream(imageUri)) {
            return stream != null;
        } catch (Exception e) {
            AppLogger.log("SmartNotificationsUtil.isImageAccessible -> image not accessible: " + e.getMessage());
            return false;
        }
    }

    /**
     * A notification with neither title nor message carries nothing to show on a device.
     */
    public static boolean isNotEmptyNotification(GNCSNotificationInfo info) {
        // Whitespace-only text counts as content, because TextUtils.isEmpty checks only for null
        // or zero length.
        return info != null && (!TextUtils.isEmpty(info.title) || !TextUtils.isEmpty(info.message));
    }

    public static void dumpNotificationInfo(StatusBarNotification sbn, GNCSNotificationInfo info) {
        // Title and message go through the masking helper above; the other fields are logged as
        // they are.
        AppLogger.debug("SmartNotificationsUtil.dumpNotificationInfo -> key [" + sbn.getKey() + "], package ["
                + info.packageName + "], type [" + info.type + "], status [" + info.status + "], cacheId ["
                + info.cacheId + "], title [" + obfuscateIfNeeded(info.title) + "], message ["
                + obfuscateIfNeeded(info.message) + "], actions " + info.actions);
    }

    /**
     * Scales the bitmap to fit the requested width and height and encodes it in the requested
     * format; a JPEG is re-encoded at lower quality until it fits the requested max size.
     */
    public static byte[] getImageFromIcon(Bitmap bitmap, GNCSMediaRequest request) throws GNCSMediaException {
        Bitmap scaled = bitmap;
        // Scaling happens only when both limits are positive and the bitmap exceeds one of them; a
        // zero limit turns scaling off.
        if (request.getWidth() > 0 && request.getHeight() > 0
                && (bitmap.getWidth() > request.getWidth() || bitmap.getHeight() > request.getHeight())) {
            // The smaller ratio keeps the aspect ratio inside both limits: a 200x100 bitmap with a
            // 50x50 limit gives scale 0.25 and a 50x25 result, and Math.max keeps each side at
            // least one pixel.
            float scale = Math.min((float) request.getWidth() / bitmap.getWidth(), (float) request.getHeight() / bitmap.getHeight());
            scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        int quality = request.getQuality();
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // A false return from compress becomes a GNCSMediaException rather than an empty
            // array.
            if (!scaled.compress(request.getType().getFormat(), quality, out)) {
                throw new GNCSMediaException("MMS# SmartNotificationsUtil.getImageFromIcon -> unable to compress image");
            }
            byte[] data = out.toByteArray();
            // A max size of zero or less means no limit, so the first encoding is returned.
            if (request.getMaxSize() <= 0 || data.length <= request.getMaxSize()) {
                return data;
            }
            // Only JPEG retries; other formats, and JPEG already at quality 10 or lower, fail at
            // once. Example: a starting quality of 35 tries 35, 25, 15 and 5, then throws if 5 is
            // still too large.
            if (request.getType() != GNCSMediaRequest.MediaType.JPEG || quality <= 10) {
                throw new GNCSMediaException("MMS# SmartNotificationsUtil.getImageFromIcon -> image of " + data.length
                        + " bytes exceeds max size " + request.getMaxSize());
            }
            quality -= 10;
        }
    }
}
