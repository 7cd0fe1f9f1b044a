package com.garmin.android.gncs.datamappers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.GNCSParsedNotification;
import com.garmin.android.gncs.R;
import com.garmin.android.gncs.SmartNotificationsModule;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;
import com.garmin.android.gncs.telephony.TelephonyUtilKt;

import java.lang.reflect.Constructor;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import app.notification.AppLogger;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbstractDataMapper {
    private static final String TAG = "AbstractDataMapper";
    /**
     * Keys are "packageName:versionCode". Hashtable is synchronized, so registration and lookup
     * may run on different threads.
     */
    private static final Map<String, Class<? extends AbstractDataMapper>> mPackageMappers = new Hashtable<>();


    /**
     * After extracting the notification information, cleanup the titles making sure there aren't double information being displayed.
     *
     * @param context      - caller context
     * @param notification - the {@link GNCSNotificationInfo} object containing the details of the notification
     */
    private static void cleanUpNotificationFields(final Context context, final GNCSNotificationInfo notification) {
        // Start by removing all non printable characters (useful for when the app uses unicode for formatting text)
        String cleanTitle = "";
        if (!TextUtils.isEmpty(notification.title)) {
            cleanTitle = notification.title.replaceAll("[^\\x20-\\x7E]", "");
            if (TextUtils.isEmpty(cleanTitle)) {
                // A title made entirely of non-ASCII text would clean to empty and look missing,
                // so the raw title is kept for comparison instead.
                cleanTitle = notification.title;
            }
        }

        String cleanSubTitle = "";
        if (!TextUtils.isEmpty(notification.subTitle)) {
            cleanSubTitle = notification.subTitle.replaceAll("[^\\x20-\\x7E]", "");
            if (TextUtils.isEmpty(cleanSubTitle)) {
                cleanSubTitle = notification.subTitle;
            }
        }

        String cleanMessage = "";
        if (!TextUtils.isEmpty(notification.message)) {
            cleanMessage = notification.message.replaceAll("[^\\x20-\\x7E]", "");
            if (TextUtils.isEmpty(cleanMessage)) {
                cleanMessage = notification.message;
            }
        }

        // Next make sure the sub title doesn't start with the title
        if (!TextUtils.isEmpty(cleanTitle) && !TextUtils.isEmpty(cleanSubTitle) && cleanSubTitle.startsWith(cleanTitle)) {
            // Strip sub title from title
            int i = notification.subTitle.indexOf(cleanTitle);
            notification.subTitle = stripSpecialCharacters(i >= 0 ? notification.subTitle.substring(i + cleanTitle.length()) : cleanSubTitle.substring(cleanTitle.length()));
            // Recomputed so the message comparisons below see the trimmed subtitle, not the
            // original.
            cleanSubTitle = notification.subTitle.replaceAll("[^\\x20-\\x7E]", "");
            if (TextUtils.isEmpty(cleanSubTitle)) {
                cleanSubTitle = notification.subTitle;
            }
        }

        // Next make sure the sub title isn't the same as the message
        if (!TextUtils.isEmpty(cleanSubTitle) && !TextUtils.isEmpty(cleanMessage) && cleanSubTitle.equals(cleanMessage)) {
            // Strip sub title from message
            notification.subTitle = "";
            // Cleared here as well so the title swap below does not move an emptied subtitle into
            // the title.
            cleanSubTitle = "";
        } else if (!TextUtils.isEmpty(cleanSubTitle) && !TextUtils.isEmpty(cleanMessage) && cleanMessage.startsWith(cleanSubTitle)) {
            // Strip sub title. This won't handle the situation when the message starts with (title + subtitle).
            int i = notification.message.indexOf(cleanSubTitle);
            // Example: subtitle "Alice" and message "Alice - lunch?" leave "lunch?".
            notification.message = stripSpecialCharacters(i >= 0 ? notification.message.substring(i + cleanSubTitle.length()) : cleanMessage.substring(cleanSubTitle.length()));
        }

        // If there is no title, try to swap the sub title into it
        if (TextUtils.isEmpty(cleanTitle) && !TextUtils.isEmpty(cleanSubTitle)) {
            // cleanTitle follows the swap, so the app-name fallback below keeps this title.
            cleanTitle = cleanSubTitle;
            notification.title = notification.subTitle;
            notification.subTitle = "";
        }

        // If there is still no title, use the app name
        if (TextUtils.isEmpty(cleanTitle)) {
            // Any lookup failure, such as an uninstalled package, is logged and leaves the title
            // as it was.
            try {
                final PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(notification.packageName, 0);
                notification.title = packageManager.getApplicationLabel(applicationInfo).toString();
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
    }

    /**
     * Returns to appropriate DataMapper instances based on the source application package name.
     *
     * @param context      - caller context
     * @param notification - {@link GNCSParsedNotification} instance containing the information about notification to generate a mapper instance for.
     * @param androidVer   - int value of the version the mapper was registered for
     * @return the appropriate instance of an AbstractDataMapper
     */
    public static AbstractDataMapper getDataMapper(Context context, GNCSParsedNotification notification, int androidVer) {
        // Lookup order is the exact "package:androidVer" key, then "package:0". If neither is
        // found, or the class cannot be built, the dialer or generic mapper is used, so the result
        // is never null.
        AbstractDataMapper notificationMapper = null;

        // Verify is this source app has an Advanced mapper associated and instantiate the data handler
        final String packageName = notification.notificationInfo.packageName;
        final String mapperKey1 = packageName + ":" + androidVer; // Version specific mapper (higher priority)
        final String mapperKey2 = packageName + ":0";             // Generic app mapper (lower priority)

        Class<? extends AbstractDataMapper> clazz = null;
        if (mPackageMappers.containsKey(mapperKey1)) {
            clazz = mPackageMappers.get(mapperKey1);
        } else if (mPackageMappers.containsKey(mapperKey2)) {
            clazz = mPackageMappers.get(mapperKey2);
        }
        if (clazz != null) {
            try {
                // Registered classes need a public no-argument constructor. Otherwise the
                // exception is logged and the default mapper is used.
                Constructor<? extends AbstractDataMapper> ctor = clazz.getConstructor();
                notificationMapper = ctor.newInstance();
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
        if (notificationMapper == null) {
            // Dialer packages and incoming-call notifications both get the call-specific actions
            // and status.
            if (TelephonyUtilKt.isDialerPackage(context, notification.notificationInfo.packageName)
                    || notification.notificationInfo.type == GNCSNotificationInfo.NotificationType.INCOMING_CALL) {
                notificationMapper = new DialerDataMapper();
            } else {
                notificationMapper = new GenericDataMapper();
            }
        }
        return notificationMapper;
    }

    /**
     * Expects a JSON array of objects with "packageName", "className" and an optional "appVersion"
     * (default 0, the generic key). Entries are added to or override existing registrations and
     * are never removed.
     */
    public static void loadDynamicDataMappers(String config) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        try {
            final JSONArray json = new JSONArray(config);
            for (int i = 0; i < json.length(); i++) {
                final JSONObject jsonObject = json.getJSONObject(i);
                final String packageName = jsonObject.getString("packageName");
                final int appVersion = jsonObject.optInt("appVersion", 0);
                final String mapperClassName = jsonObject.getString("className");
                try {
                    // The cast is unchecked. A class that is not an AbstractDataMapper is still
                    // registered here and fails only when getDataMapper instantiates it.
                    @SuppressWarnings("unchecked")
                    Class<? extends AbstractDataMapper> mapperClass = (Class<? extends AbstractDataMapper>) Class.forName(mapperClassName);
                    registerDataMapper(packageName, appVersion, mapperClass);
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable t) {
            AppLogger.logError("AbstractDataMapperloadDynamicDataMappers, check remote config", t);
        }
    }

    /**
     * Registers a new custom data mapper or overrides the one already set for the built in mapper.
     * Use this method if you would like to register a custom mapper for a third party app.
     *
     * @param packageName - String representing the third party android app name.
     * @param versionCode - int representing the app version
     * @param mapper      - the mapper object to register
     */
    public static void registerDataMapper(final String packageName, final int versionCode, final Class<? extends AbstractDataMapper> mapper) {
        // Version 0 registers the fallback for every Android version. A repeated key replaces the
        // earlier mapper.
        mPackageMappers.put(packageName + ":" + versionCode, mapper);
    }

    /**
     * Strip special characters from the string, at the beginning
     *
     * @param s - string to be cleaned up
     * @return the cleaned string
     */
    private static String stripSpecialCharacters(String s) {
        // Only leading delimiters are removed. Example: "\n: hi, there" becomes "hi, there". A
        // string made only of delimiters becomes "".
        String delimiters = "\n,-:; ";
        int i = 0;
        for (; i < s.length(); i++) {
            if (!delimiters.contains("" + s.charAt(i))) {
                break;
            }
        }
        return i > 0 ? s.substring(i) : s;
    }

    /**
     * Add android images to the notification object.
     *
     * @param context        - caller context
     * @param notification   - {@link GNCSNotificationInfo} object to populate images on
     * @param media          - the content URI where the image is stored
     */
    protected abstract void addImagesToMMSNotification(Context context, GNCSNotificationInfo notification, Uri media);

    /**
     * Extract the advanced actions from the format app android specified action array.
     *
     * @param notification - {@link GNCSParsedNotification} object to populate the actions on
     * @param info         - {@link GNCSNotificationInfo} object received from the extras object
     * @param context      - caller context
     */
    protected abstract void mapAdvancedActions(GNCSParsedNotification notification, GNCSNotificationInfo info, Context context);

    /**
     * Populate extra data from this notification.
     * Try to pull notification data from the Extras object.
     *
     * @param context      - caller context
     * @param notification - {@link GNCSParsedNotification} object to use and populate with data
     */
    protected abstract void mapExtras(Context context, GNCSParsedNotification notification);

    /**
     * Extract the simple actions from the notification object provided by Android.
     *
     * @param context      - caller context
     * @param notification - {@link GNCSNotificationInfo} object received from the Extras object
     */
    protected abstract void mapSimpleActions(Context context, GNCSNotificationInfo notification);

    /**
     * Read and map notification status from the notification action object provided by Android.
     *
     * @param info         - {@link GNCSNotificationInfo} object received from the native android notification object
     * @param extras - the notification Bundle object
     * @param existing_info - if available, the last GNCSNotificationInfo object that describe this notification.
     */
    protected abstract void mapStatus(GNCSNotificationInfo info, Bundle extras, GNCSNotificationInfo existing_info);

    /**
     * Add android rich media to the notification object.
     *
     * @param context        - caller context
     * @param notification   - {@link GNCSNotificationInfo} object to populate media on
     * @param indexLocalMmsUris - If true, save the mms' uris to load them latter
     */
    protected abstract void populateMedia(Context context, GNCSNotificationInfo notification, Bundle extras, boolean indexLocalMmsUris);

    /**
     * The notification data will extracted during this call.
     * The notification title, sub title and message will be set up after this method is executed.
     *
     * @param context      - caller context
     * @param notification - {@link GNCSParsedNotification} containing all the parsed notification data
     */
    public final void mapData(final Context context, final GNCSParsedNotification notification) {
        // Subclasses fill title, subtitle and message here. The phone-number fallback, the actions
        // and the cleanup below all read those fields.
        mapExtras(context, notification);
        final GNCSNotificationInfo notificationInfo = notification.notificationInfo;
        if (notificationInfo.type == GNCSNotificationInfo.NotificationType.SMS && TextUtils.isEmpty(notificationInfo.phoneNumber)) {
            // An SMS with no explicit number but a title that is a phone number, such as
            // "+15551234567", uses the title as the reply number.
            if (!TextUtils.isEmpty(notificationInfo.title) && PhoneNumberUtils.isGlobalPhoneNumber(notificationInfo.title)) {
                notificationInfo.phoneNumber = notificationInfo.title;
            } else if (!TextUtils.isEmpty(notificationInfo.subTitle) && PhoneNumberUtils.isGlobalPhoneNumber(notificationInfo.subTitle)) {
                notificationInfo.phoneNumber = notificationInfo.subTitle;
            }
        }
        // New android API provide a way to advertise and map full support of quick replies
        mapAdvancedActions(notification, notificationInfo, context);

        // If the app uses the old method, filter the actions to generate some basic positive and negative action objects
        mapSimpleActions(context, notificationInfo);
        // The reply action is added only when no advanced actions were mapped and the number is
        // dialable, so a reply has a target.
        if (notification.actions.isEmpty()
                && notificationInfo.type == GNCSNotificationInfo.NotificationType.SMS
                && PhoneNumberUtils.isGlobalPhoneNumber(notificationInfo.phoneNumber)) {
            // Does the notification have a positive action set
            boolean hasPositiveAction = false;
            for (GNCSNotificationAction a : notificationInfo.actions) {
                if (a.actionType == GNCSNotificationAction.ActionType.POSITIVE) {
                    hasPositiveAction = true;
                    break;
                }
            }
            // Both checks are needed: mapSimpleActions may set the index without marking an action
            // POSITIVE, and the other way round.
            if (notificationInfo.positiveActionIndex < 0 && !hasPositiveAction) {
                String text = context.getString(R.string.reply_sms);
                notificationInfo.actions.add(new GNCSNotificationAction(SmartNotificationsModule.REPLY_TEXT_MESSAGE_ACTION_ID, text, true, GNCSNotificationAction.ActionType.POSITIVE, true));
                notificationInfo.positiveAction = text;
                // Save the index
                notificationInfo.positiveActionIndex = notificationInfo.actions.size() - 1;
            }
        }
        // Status runs before cleanup, so it sees the text as mapped, not as trimmed.
        mapStatus(notificationInfo, notification.extras, notification.existingInfo);
        // Next, cleanup the data now
        cleanUpNotificationFields(context, notificationInfo);
    }
}
