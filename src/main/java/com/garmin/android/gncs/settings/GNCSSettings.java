/*
 * Keeps notification-forwarding settings in one lazily created instance: a map from package name
 * to notification type, sets of installed, dialer and SMS package names, and registered callbacks.
 * reloadPackages fills the package sets from the package manager and the telephony and SMS
 * helpers. getNotificationTypeForPackage classifies a notification from the map, the system
 * category, the call state and the SMS sets. shouldSendToDevice first rejects packages missing
 * from the installed set, then lets global handlers and the app's own handler decide. Until
 * reloadPackages has run, the installed set is empty, so only call-type or dialer notifications
 * can pass that first check.
 */
package com.garmin.android.gncs.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.garmin.android.gncs.AppManager;
import com.garmin.android.gncs.GNCSApplicationInfo;
import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.GNCSNotificationInfo.NotificationType;
import com.garmin.android.gncs.handlers.AbstractAppHandler;
import com.garmin.android.gncs.handlers.DefaultGlobalHandler;
import com.garmin.android.gncs.sms.SmsUtilKt;
import com.garmin.android.gncs.telephony.PhoneCallListener;
import com.garmin.android.gncs.telephony.TelephonyUtilKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import app.notification.AppLogger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton class for accessing GNCS config settings.
 */
public class GNCSSettings {

    // ========================================================================
    // Constants
    // ========================================================================

    private static final String PREF_SETTINGS_FILE = "gncs";
    /**
     * SharedPreferences key for the time the user was last notified, in milliseconds;
     * getLastUserNotified reads 0 when it has never been written.
     */
    private static final String PREF_LAST_NOTIFIED = "lastNotified";
    /**
     * Group id that, together with category "missed_call" during a missed call, turns a dialer
     * notification into VOICEMAIL instead of MISSED_CALL.
     */
    private static final String VOICE_MAIL_GROUP_NAME = "VisualVoicemailGroup";


    // ========================================================================
    // Callback stuff
    // ========================================================================

    public interface Callback {
        /**
         * Called from saveInternal after each package save whose enabled flag is true; an
         * exception thrown here is swallowed and does not stop the other callbacks.
         */
        void onPackageEnabled(String packageName);

        /**
         * Counterpart of onPackageEnabled for a save whose enabled flag is false.
         */
        void onPackageDisabled(String packageName);
    }


    // ========================================================================
    // Instance fields
    // ========================================================================

    private static volatile GNCSSettings instance;

    /* client callbacks */
    private final Set<Callback> callbacks = new CopyOnWriteArraySet<>();

    /* pkg name to notification type */
    private final Map<String, NotificationType> defaultPackageMap = new ConcurrentHashMap<>();

    /* dialer package list */
    private final Set<String> dialerPackageList = new CopyOnWriteArraySet<>();

    /* sms package list */
    private final Set<String> smsPackageList = new CopyOnWriteArraySet<>();


    /* set of installed package names */
    private final Set<String> installedPackages = new CopyOnWriteArraySet<>();


    // ========================================================================
    // Save methods
    // ========================================================================

    /** Saves the settings of each of the given packages. */
    public void save(List<GNCSApplicationInfo> packages) {
        // Each entry goes through the single-package save, so callbacks fire once per entry and
        // the mms mirroring applies to every entry.
        for (GNCSApplicationInfo appInfo : packages) {
            save(appInfo);
        }
    }

    /**
     * Persist a config change for one package.
     * This will tell callbacks about the change.
     *
     * @param appInfo The app to modify.
     */
    public void save(GNCSApplicationInfo appInfo) {
        saveInternal(appInfo);
        // the setting of the mms app is mirrored to the mms service package
        if ("com.android.mms".equals(appInfo.packageName)) {
            // Both package names are mapped to SMS, so their enabled states are kept together; a
            // save of "com.android.mms" therefore fires each callback twice, once for each package
            // name.
            saveInternal(new GNCSApplicationInfo("com.android.mms.service", appInfo.enabled));
        }
    }


    // ========================================================================
    // Methods
    // ========================================================================

    // -- locals --

    private GNCSSettings() {
        //create base intents

        //phone
        defaultPackageMap.put("com.garmin.gncs.phone.incoming", NotificationType.INCOMING_CALL);
        defaultPackageMap.put("com.garmin.gncs.phone.missed", NotificationType.MISSED_CALL);
        defaultPackageMap.put("com.garmin.gncs.voicemail", NotificationType.VOICEMAIL);
        defaultPackageMap.put("com.samsung.vvm", NotificationType.VOICEMAIL);

        //email
        defaultPackageMap.put("com.google.android.email", NotificationType.EMAIL);
        defaultPackageMap.put("com.google.android.gm", NotificationType.EMAIL);
        defaultPackageMap.put("com.yahoo.mobile.client.android.mail", NotificationType.EMAIL);
        defaultPackageMap.put("com.fsck.k9", NotificationType.EMAIL);
        defaultPackageMap.put("com.outlook.Z7", NotificationType.EMAIL);
        defaultPackageMap.put("org.kman.AquaMail", NotificationType.EMAIL);
        defaultPackageMap.put("com.maildroid", NotificationType.EMAIL);
        defaultPackageMap.put("com.android.email", NotificationType.EMAIL);
        defaultPackageMap.put("com.samsung.android.email.provider", NotificationType.EMAIL);
        defaultPackageMap.put("com.microsoft.office.outlook", NotificationType.EMAIL);

        //schedule
        defaultPackageMap.put("com.google.android.calendar", NotificationType.SCHEDULE);
        defaultPackageMap.put("com.android.calendar", NotificationType.SCHEDULE);
        defaultPackageMap.put("com.samsung.android.calendar", NotificationType.SCHEDULE);
        defaultPackageMap.put("com.htc.calendar", NotificationType.SCHEDULE);
        defaultPackageMap.put("com.asus.calendar", NotificationType.SCHEDULE);

        //social
        defaultPackageMap.put("com.google.android.apps.plus", NotificationType.SOCIAL);
        defaultPackageMap.put("com.google.android.apps.fireball", NotificationType.SOCIAL);
        defaultPackageMap.put("com.facebook.katana", NotificationType.SOCIAL);
        defaultPackageMap.put("com.facebook.orca", NotificationType.SOCIAL);
        defaultPackageMap.put("com.twitter.android", NotificationType.SOCIAL);
        defaultPackageMap.put("com.whatsapp", NotificationType.SOCIAL);
        defaultPackageMap.put("com.linkedin.android", NotificationType.SOCIAL);
        defaultPackageMap.put("jp.naver.line.android", NotificationType.SOCIAL);
        defaultPackageMap.put("com.tencent.mm", NotificationType.SOCIAL);
        defaultPackageMap.put("com.tencent.mobileqq", NotificationType.SOCIAL);
        defaultPackageMap.put("com.immomo.momo", NotificationType.SOCIAL);
        defaultPackageMap.put("com.xiaomi.channel", NotificationType.SOCIAL);

        //sms
        defaultPackageMap.put("com.jb.gosms", NotificationType.SMS);
        defaultPackageMap.put("de.shapeservices.impluslite", NotificationType.SMS);
        defaultPackageMap.put("de.shapeservices.implus", NotificationType.SMS);
        defaultPackageMap.put("com.google.android.talk", NotificationType.SMS);
        defaultPackageMap.put("com.google.android.apps.babel", NotificationType.SMS);
        defaultPackageMap.put("com.samsung.android.messaging", NotificationType.SMS);
        defaultPackageMap.put("com.google.android.apps.messaging", NotificationType.SMS);
        defaultPackageMap.put("com.p1.chompsms", NotificationType.SMS);
        // Listed so the mirrored mms service package classifies the same way as "com.android.mms".
        defaultPackageMap.put("com.android.mms.service", NotificationType.SMS);
        defaultPackageMap.put("com.android.mms", NotificationType.SMS);

        //health and fitness
        defaultPackageMap.put("com.garmin.android.apps.connectmobile", NotificationType.HEALTH_AND_FITNESS);
        defaultPackageMap.put("com.garmin.android.apps.vivokid", NotificationType.HEALTH_AND_FITNESS);
        defaultPackageMap.put("com.garmin.android.apps.vivokid.beta", NotificationType.HEALTH_AND_FITNESS);

        //news
        defaultPackageMap.put("com.google.android.apps.magazines", NotificationType.NEWS);

        //cab
        defaultPackageMap.put("com.ubercab", NotificationType.OTHER);
        defaultPackageMap.put("me.lyft.android", NotificationType.OTHER);

        //google search app
        defaultPackageMap.put("com.google.android.googlequicksearchbox", NotificationType.OTHER);

        //samsung phone
        defaultPackageMap.put("com.samsung.android.incallui", NotificationType.INCOMING_CALL);
        //google phone
        defaultPackageMap.put("com.android.incallui", NotificationType.INCOMING_CALL);

        //register the global handler
        AbstractAppHandler.registerGlobalHandler(new DefaultGlobalHandler(dialerPackageList));
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the lock keeps the constructor, which registers the global handler, from
     * running more than once.
     */
    public static GNCSSettings getInstance() {
        if (instance == null) {
            synchronized (GNCSSettings.class) {
                if (instance == null) {
                    instance = new GNCSSettings();
                }
            }
        }
        return instance;
    }


    /**
     * Reads the private "gncs" preferences file through the application context, whatever Context
     * the caller passes.
     */
    private static SharedPreferences getPrefs(Context ctx) {
        return ctx.getApplicationContext().getSharedPreferences(PREF_SETTINGS_FILE, Context.MODE_PRIVATE);
    }


    /**
     * Persists through AppManager first, then notifies every callback. The set allows callbacks to
     * be added or removed during this loop, and a failing callback neither undoes the save nor
     * skips the remaining callbacks.
     */
    private void saveInternal(GNCSApplicationInfo appInfo) {
        AppManager.INSTANCE.save(appInfo);
        for (Callback callback : callbacks) {
            try {
                if (appInfo.enabled) {
                    callback.onPackageEnabled(appInfo.packageName);
                } else {
                    callback.onPackageDisabled(appInfo.packageName);
                }
            } catch (Exception e) {
                //suppressing issue
            }
        }
    }

    /**
     * Returns the editor without writing it, so callers choose between asynchronous apply and
     * blocking commit.
     */
    private SharedPreferences.Editor setTimestampUserNotified(Context ctx, long timeMs) {
        return getPrefs(ctx).edit().putLong(PREF_LAST_NOTIFIED, timeMs);
    }

    @SuppressWarnings("unused")
    public void addCallback(Callback callback) {
        // Kept in a set, so adding the same callback twice registers it once.
        callbacks.add(callback);
    }

    @SuppressWarnings("unused")
    public void addToDefaultPackageMap(String appPackageName, NotificationType notificationType) {
        // Replaces any existing type for the package. The map is checked before any category rule,
        // so an entry here always decides the type.
        defaultPackageMap.put(appPackageName, notificationType);
    }

    /**
     * Expects a JSON array of objects such as
     * [{"packageName":"com.example","notificationType":"EMAIL"}], which maps com.example to EMAIL.
     * An entry with a missing key or an unknown type name is logged and skipped. Text that does
     * not parse as an array is logged as an error and nothing is applied. Null or empty input
     * returns at once.
     */
    public void applyNotificationTypes(String notificationOverrides) {
        if (TextUtils.isEmpty(notificationOverrides)) {
            return;
        }
        try {
            JSONArray defaultListTypeOverrides = new JSONArray(notificationOverrides);
            for (int i = 0; i < defaultListTypeOverrides.length(); i++) {
                try {
                    JSONObject object = defaultListTypeOverrides.getJSONObject(i);
                    String appName = object.getString("packageName");
                    String appNotificationType = object.getString("notificationType");
                    // valueOf needs the exact, case-sensitive enum constant name and throws for
                    // anything else, which the inner catch turns into a skipped entry.
                    addToDefaultPackageMap(appName, NotificationType.valueOf(appNotificationType));
                    AppLogger.info("GNCSSettings.applyNotificationTypes -> adding package [" + appName + "] with type [" + appNotificationType + "]");
                } catch (Exception e) {
                    AppLogger.warn("GNCSSettings.applyNotificationTypes", e);
                }
            }
        } catch (Throwable e) {
            AppLogger.error("GNCSSettings.applyNotificationTypes", e);
        }
    }


    /**
     * Expects a JSON array of objects with "packageName" and boolean "enabled". Enabling also adds
     * the package to the installed set so it passes the first check in shouldSendToDevice.
     * Disabling saves it as disabled and removes it, so only call-type or dialer notifications
     * from it can get past that check. Saves here go straight to AppManager, so callbacks are not
     * told.
     */
    public void applyPackageOverrides(String packageOverrides) {
        if (TextUtils.isEmpty(packageOverrides)) {
            return;
        }
        try {
            JSONArray defaultListPackageOverrides = new JSONArray(packageOverrides);
            for (int i = 0; i < defaultListPackageOverrides.length(); i++) {
                try {
                    JSONObject object = defaultListPackageOverrides.getJSONObject(i);
                    String appName = object.getString("packageName");
                    boolean isEnabled = object.getBoolean("enabled");
                    if (isEnabled) {
                        AppManager.INSTANCE.enable(appName);
                        installedPackages.add(appName);
                    } else {
                        AppManager.INSTANCE.save(new GNCSApplicationInfo(appName, false));
                        // reloadPackages replaces the installed set wholesale, so a change made
                        // here before a reload lasts only if it is applied again after it.
                        installedPackages.remove(appName);
                    }
                    AppLogger.info("GNCSSettings.applyPackageOverrides -> " + (isEnabled ? "enable" : "disable") + " package [" + appName + "]");
                } catch (Exception e) {
                    AppLogger.warn("GNCSSettings.applyPackageOverrides", e);
                }
            }
        } catch (Throwable e) {
            AppLogger.error("GNCSSettings.applyPackageOverrides", e);
        }
    }

    @SuppressWarnings("unused")
    public List<String> getDefaultPackageNames(NotificationType category) {
        List<String> packageNames = new ArrayList<>();
        for (Map.Entry<String, NotificationType> entry : defaultPackageMap.entrySet()) {
            String packageName = entry.getKey();
            // The prefix skips the internal pseudo-packages and also the com.garmin fitness apps
            // in the defaults.
            if (packageName.startsWith("com.garmin")) {
                //ignore any of our internally added apps
                continue;
            }
            if (entry.getValue() == category) {
                packageNames.add(packageName);
            }
        }
        return packageNames;
    }

    public long getLastUserNotified(Context ctx) {
        return getPrefs(ctx).getLong(PREF_LAST_NOTIFIED, 0L);
    }

    /**
     * Checks are ordered, and the first match wins: the package map, then the system category,
     * then call state for dialers, then SMS packages. For example, "com.whatsapp" with category
     * "msg" is SOCIAL, because the map is checked first. An unmapped package with category "email"
     * is EMAIL.
     */
    public NotificationType getNotificationTypeForPackage(Context context, String packageName, String category, String groupId) {
        //case 1: we have a package map check here
        NotificationType notificationType = defaultPackageMap.get(packageName);
        if (notificationType != null) {
            return notificationType;
        }

        //case 2: we have a system provided category that matches to a list here
        if (category != null && !category.isEmpty()) {
            // Switching on a null String would throw, hence the null check above. Categories not
            // listed here fall through to the dialer and SMS checks.
            switch (category) {
                case "email":
                    return NotificationType.EMAIL;
                case "social":
                    return NotificationType.SOCIAL;
                case "event":
                    return NotificationType.SCHEDULE;
                case "msg":
                    return NotificationType.SMS;
            }
        }

        //case 3: we have a list of dialers to check
        if (this.dialerPackageList.contains(packageName)) {
            // A dialer's notification is classified by the current call state, so the same package
            // yields INCOMING_CALL while ringing but OTHER while idle or during an answered or
            // outgoing call.
            switch (PhoneCallListener.INSTANCE.getCallState()) {
                case INCOMING_STARTED:
                    return NotificationType.INCOMING_CALL;
                case INCOMING_ANSWERED:
                case OUTGOING_STARTED:
                case IDLE:
                    return NotificationType.OTHER;
                case INCOMING_MISSED:
                    // For example, category "missed_call" with group "VisualVoicemailGroup" gives
                    // VOICEMAIL, while the same category with any other group gives MISSED_CALL.
                    if ("missed_call".equals(category) && VOICE_MAIL_GROUP_NAME.equals(groupId)) {
                        return NotificationType.VOICEMAIL;
                    }
                    return NotificationType.MISSED_CALL;
            }
        } else if (PhoneCallListener.CallState.INCOMING_MISSED == PhoneCallListener.INSTANCE.getCallState() && "com.android.server.telecom".equals(packageName)) {
            //a missed call posted by the telecom service
            return NotificationType.MISSED_CALL;
        }


        // The default-SMS query runs even for packages missing from the loaded list, so the
        // current default SMS app is classified as SMS before any reload.
        if (this.smsPackageList.contains(packageName) || SmsUtilKt.isDefaultSmsPackage(context, packageName)) {
            return NotificationType.SMS;
        }

        //failed all checks, it's a catch all category
        return NotificationType.OTHER;
    }

    /**
     * Check to see if a pkg is enabled or not.
     *
     * @param pkg The pkg to check.
     * @return {@code true} if the pkg is enabled.
     */
    @SuppressWarnings("unused")
    public boolean isPackageEnabled(String pkg) {
        return AppManager.INSTANCE.isPackageEnabled(pkg);
    }

    @SuppressWarnings("unused")
    public void overrideDefaultPackageMap(Map<String, NotificationType> defaultMap) {
        // Clearing also drops the constructor defaults, including the internal pseudo-packages.
        // Between the clear and the putAll, a concurrent lookup sees an empty map and falls back
        // to the category rules.
        defaultPackageMap.clear();
        defaultPackageMap.putAll(defaultMap);
    }

    public void performUpgrade() {
        // Delegates the stored-settings upgrade to AppManager.
        AppManager.INSTANCE.upgrade();
    }

    /**
     * Collects packages with a launcher activity, then adds fixed system and internal sources that
     * have none. If the query throws, the set still holds those fixed entries.
     */
    @SuppressLint("QueryPermissionsNeeded")
    public void reloadPackages(Context ctx) {
        AppLogger.info("GNCSSettings.reloadPackages");
        //perform a reload of all the packages on a device
        Set<String> reloadedPackages = new HashSet<>();

        try {
            Intent appLaunchIntent = new Intent(Intent.ACTION_MAIN, null);
            appLaunchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            for (ResolveInfo pkgAppsList : ctx.getPackageManager().queryIntentActivities(appLaunchIntent, 0)) {
                reloadedPackages.add(pkgAppsList.activityInfo.packageName);
            }
        } catch (Exception e) {
            AppLogger.warn("GNCSSettingsOptOut.reloadPackages -> loading apps displayable in launcher", e);
        }
        //insert our system packages here so they can be posted
        // if we don't they're not found by the list of visible apps
        //add our source packages
        reloadedPackages.add("com.garmin.gncs.phone.incoming");
        reloadedPackages.add("com.garmin.gncs.phone.missed");
        reloadedPackages.add("com.garmin.gncs.voicemail");
        // Included so missed-call notifications posted by the telecom service get past the
        // installed-package check.
        reloadedPackages.add("com.android.server.telecom");
        reloadedPackages.add("com.android.mms.service");
        reloadedPackages.add("com.samsung.android.app.telephonyui"); //phone app
        reloadedPackages.add("com.android.phone");
        // Between the clear and the addAll the set is briefly empty, so a concurrent
        // shouldSendToDevice call can reject non-call notifications.
        installedPackages.clear();
        installedPackages.addAll(reloadedPackages);


        // Refilled in place rather than replaced, because this same set object was handed to
        // DefaultGlobalHandler in the constructor and it sees the new contents.
        dialerPackageList.clear();
        dialerPackageList.addAll(TelephonyUtilKt.loadDialerPackages(ctx));
        smsPackageList.clear();
        smsPackageList.addAll(SmsUtilKt.loadSmsPackages(ctx));

        // reload smart notification configs
        SmartNotificationsConfig.getInstance().applyRemoteConfiguration();
        // Logs the dialer count and names after the reload.
        AppLogger.info("GNCSSettings.reloadPackages -> " + dialerPackageList.size() + " dialer app(s): " + dialerPackageList);
    }

    @SuppressWarnings("unused")
    public void removeCallback(Callback callback) {
        // Removes by equality; removing a callback that was never added does nothing.
        callbacks.remove(callback);
    }

    /**
     * apply writes asynchronously and returns at once.
     */
    public void setLastUserNotified(Context ctx, long timeMs) {
        //update the last timeframe we notified the user
        setTimestampUserNotified(ctx, timeMs).apply();
    }

    /**
     * commit blocks until the value is written; its success result is not returned.
     */
    public void setLastUserNotifiedImmediate(Context ctx, long timeMs) {
        //store the last timeframe we notified the user
        setTimestampUserNotified(ctx, timeMs).commit();
    }


    /**
     * Example: a SOCIAL notification from a package missing from the installed set returns false
     * at once, while an INCOMING_CALL from the same package goes on to the handlers. Global
     * handlers run in the order returned, each receiving the previous result. The package's own
     * handler runs last and has the final say.
     */
    public boolean shouldSendToDevice(GNCSNotificationInfo notification) {
        if (!installedPackages.contains(notification.packageName)) {
            if (notification.type != NotificationType.INCOMING_CALL && notification.type != NotificationType.MISSED_CALL && notification.type != NotificationType.VOICEMAIL && !dialerPackageList.contains(notification.packageName)) {
                //the package is not installed on the device or it hasn't been loaded yet
                AppLogger.info("GNCSSettings.shouldSendToDevice -> no, [" + notification.packageName + "] is not one of our identified installed packages");
                return false;
            }
        }

        // Starts at true, so with no handler objecting the notification is sent.
        boolean result = true;

        //Allow all global handlers to try to change the current state first. They are allowed to
        //modify the result of the former handler in any way they want
        for (AbstractAppHandler globalHandler : AbstractAppHandler.getGlobalHandlers()) {
            result = globalHandler.shouldSendToDevice(notification, result);
        }

        //Lastly allow the application specific handler to make the last modification
        AbstractAppHandler defaultAppHandler = AbstractAppHandler.getApplicationHandler(notification.packageName, 0);
        result = defaultAppHandler.shouldSendToDevice(notification, result);

        return result;
    }
}
