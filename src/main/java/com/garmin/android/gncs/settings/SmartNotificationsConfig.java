/*
 * Holds the process-wide notification settings singleton and wires up per-package notification
 * processing at start-up. init creates the singleton once and registers injector modules on the
 * calling thread. It then starts a thread whose initializer calls initialize, which sets up the
 * notification and application databases, registers data mappers, app handlers and notification
 * matchers keyed by package name, upgrades and reloads GNCSSettings, and finally notifies the
 * optional callback. The action getters and setters delegate to ActionSettings, using either its
 * default entry or the entry for a given package, while logging flags, restricted notification
 * types and no-reply packages live on the instance. getInstance must follow init, or it throws.
 */
package com.garmin.android.gncs.settings;

import ancs.ANCSMessageManager;

import android.content.Context;
import android.text.TextUtils;

import app.notification.AppLogger;

import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.GNCSListenerServiceInitUpdateCallback;
import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.GNCSNotificationManager;
import com.garmin.android.gncs.StatusBarNotificationListenerManager;
import com.garmin.android.gncs.actionhandler.ActionSettings;
import com.garmin.android.gncs.datamappers.AbstractDataMapper;
import com.garmin.android.gncs.datamappers.DuoDataMapper;
import com.garmin.android.gncs.datamappers.EmailDataMapper;
import com.garmin.android.gncs.datamappers.FacebookMessengerDataMapper;
import com.garmin.android.gncs.datamappers.GoogleNowDataMapper;
import com.garmin.android.gncs.datamappers.IgnoreLargeIconMMSDataMapper;
import com.garmin.android.gncs.datamappers.ImageValidateDataMapper;
import com.garmin.android.gncs.datamappers.LineDataMapper;
import com.garmin.android.gncs.datamappers.NoActionDataMapper;
import com.garmin.android.gncs.datamappers.NoSimpleActionIndexDataMapper;
import com.garmin.android.gncs.datamappers.OverrideNewSilentDataMapper;
import com.garmin.android.gncs.datamappers.ShouldIAnswerDataMapper;
import com.garmin.android.gncs.datamappers.WeChatDataMapper;
import com.garmin.android.gncs.handlers.AbstractAppHandler;
import com.garmin.android.gncs.handlers.DoNotSendAppHandler;
import com.garmin.android.gncs.handlers.DoNotSendIfForegroundAndOngoingAppHandler;
import com.garmin.android.gncs.handlers.DoNotSendIfLocalAppHandler;
import com.garmin.android.gncs.handlers.InCallUiAppHandler;
import com.garmin.android.gncs.handlers.NoForegroundServiceAppHandler;
import com.garmin.android.gncs.handlers.ProgressUpdateHandler;
import com.garmin.android.gncs.handlers.SamsungDialerAppHandler;
import com.garmin.android.gncs.handlers.SendOverrideAppHandler;
import com.garmin.android.gncs.handlers.SendUnlessOngoingAndHighPriorityAppHandler;
import com.garmin.android.gncs.handlers.ShouldIAnswerAppHandler;
import com.garmin.android.gncs.notificationmatcher.ConsiderPostTimeNotificationMatcher;
import com.garmin.android.gncs.notificationmatcher.NotificationMatcher;
import com.garmin.android.gncs.persistence.GNCSApplicationsDatabase;
import com.garmin.android.gncs.persistence.GNCSNotificationDatabase;

import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.CopyOnWriteArrayList;

import remoteconfig.RemoteConfig;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmartNotificationsConfig {
    private static final String GNCS_APP_HANDLERS = "gncs_app_handlers_4";

    private static final String GNCS_CONFIG_OVERRIDES = "gncs_config_overrides";

    private static final String GNCS_DATA_MAPPERS = "gncs_data_mappers_4";

    private static final String GNCS_NOTIFICATION_TYPES = "gncs_notification_types";

    private static final String GNCS_NO_REPLY_ACTION_PACKAGES = "gncs_no_reply_action_packages";

    private static final String GNCS_PACKAGE_OVERRIDES = "gncs_package_overrides";

    private static final String GNCS_REMOTE_DATA_MAPPER_CONFIG = "gncs_remote_data_mapper_config";

    public static final long MAX_TIME_TO_KEEP_STALE_NOTIFICATIONS = 60000L;

    /**
     * Null until the first init call and reused by every later one; getInstance throws and
     * isInitialized returns false while it is still null.
     */
    public static SmartNotificationsConfig sInstance;

    private RemoteConfig remoteConfiguration;

    /**
     * A copy-on-write list lets isRestrictedType and readers of the getRestrictedTypes view run
     * without locking while other threads add or remove types, and addIfAbsent keeps each type in
     * it at most once.
     */
    private final CopyOnWriteArrayList<GNCSNotificationInfo.NotificationType> restrictedTypes = new CopyOnWriteArrayList();

    /**
     * Package names kept unique by addIfAbsent; copy-on-write so lookups need no locking against
     * concurrent adds and removes.
     */
    private final CopyOnWriteArrayList<String> noReplyActionPackages = new CopyOnWriteArrayList();

    /**
     * Starts off; only setVerboseLoggingEnabled changes it.
     */
    private boolean verboseLoggingEnabled = false;

    private boolean obfuscateLoggingEnabled = true;

    /**
     * Starts on; only setShareSettingsAcrossApps changes it, and isSharingSettingsAcrossApps
     * reports it.
     */
    private boolean shareSettingsAcrossApps = true;

    /**
     * Package names that registerMMSHandlers maps to IgnoreLargeIconMMSDataMapper during
     * initialization; registerMMSHandlers makes one registration per entry.
     */
    private static final String[] appsToIgnoreLargeIconForMMS = new String[]{};

    /**
     * Same as the three-argument init with a null callback, so the caller gets no signal when the
     * background setup finishes.
     */
    public static void init(final Context context, final RemoteConfig remoteConfig) {
        init(context, remoteConfig, null);
    }

    /**
     * Returns as soon as the injector modules are added and the thread is started, so callers can
     * rely on the singleton and injection right away but not yet on the databases or
     * registrations; the callback, if given, marks that point. Each call starts a new initializer
     * thread.
     */
    public static void init(final Context context, final RemoteConfig remoteConfig, final GNCSListenerServiceInitUpdateCallback initUpdateCallback) {
        AppLogger.logMessage("SmartNotificationsConfig.init");
        // A repeated call keeps the existing instance, so flags and lists set earlier survive a
        // second init.
        SmartNotificationsConfig smartNotificationsConfig = sInstance;
        if (smartNotificationsConfig == null) {
            sInstance = smartNotificationsConfig = new SmartNotificationsConfig();
        }
        // Runs on the calling thread before the initializer thread starts, so these modules are in
        // place before any background setup runs.
        Injector.addModules(new GNCSNotificationManager.InjectorConfiguration(), new ANCSMessageManager.ANCSMessageManagerModule(), new StatusBarNotificationListenerManager.InjectorConfiguration());
        // Registrations and database setup run off the calling thread
        (new Thread(new SmartNotificationsConfigInitializer(context, remoteConfig, initUpdateCallback))).start();
    }

    /**
     * Private so that init is the only place an instance is created.
     */
    private SmartNotificationsConfig() {
    }

    private void applyNoReplyActionPackages(String noReplyStrs) {
        if (!TextUtils.isEmpty(noReplyStrs)) {
            try {
                JSONArray jsonArray = new JSONArray(noReplyStrs);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getBoolean("enabled")) {
                        addNoReplyActionPackage(jsonObject.getString("packageName"));
                    } else {
                        removeNoReplyActionPackage(jsonObject.getString("packageName"));
                    }
                }
            } catch (Exception exception) {
                AppLogger.logException("SmartNotificationsConfig.applyNoReplyActionPackages", exception);
            }
        }
    }

    void applyRemoteConfiguration() {
    }

    private void applyOverrides(String overridesStr) {
        if (!TextUtils.isEmpty(overridesStr)) {
            try {
                ActionSettings.loadDynamically(overridesStr);
            } catch (Exception exception) {
                AppLogger.logException("SmartNotificationsConfig.applyOverrides", exception);
            }
        }
    }

    /**
     * Callers must have run init first; until then this throws IllegalStateException rather than
     * returning null, and isInitialized can be used to check beforehand.
     */
    public static SmartNotificationsConfig getInstance() {
        if (sInstance != null) {
            return sInstance;
        }
        throw new IllegalStateException("App's onCreate must call GNCSListenerService.init() before obtaining instance");
    }

    /**
     * Each getter from here through forceSilentWhenDoNotDisturb reads the default ActionSettings
     * entry, the same entry the setters below write.
     */
    public boolean getAddBlockAppAction() {
        return ActionSettings.getDefault().getAddBlockAppAction();
    }

    public boolean getAddDismissAppAction() {
        return ActionSettings.getDefault().getAddDismissAppAction();
    }

    public boolean onlyUseWearableActions() {
        return ActionSettings.getDefault().getOnlyUseWearableActions();
    }

    public boolean preferWearableActions() {
        return ActionSettings.getDefault().getPreferWearableActions();
    }

    public boolean useSimpleActions() {
        return ActionSettings.getDefault().getUseSimpleActions();
    }

    public boolean forceSilentWhenDoNotDisturb() {
        return ActionSettings.getDefault().getForceSilentWhenDoNotDisturb();
    }

    /**
     * These overloads read the ActionSettings entry that getBy returns for the given package name,
     * so their answers can differ from the package-less getters above.
     */
    public boolean getAddBlockAppAction(String packageName) {
        return ActionSettings.getBy(packageName).getAddBlockAppAction();
    }

    public boolean getAddDismissAppAction(String packageName) {
        return ActionSettings.getBy(packageName).getAddDismissAppAction();
    }

    public boolean onlyUseWearableActions(String packageName) {
        return ActionSettings.getBy(packageName).getOnlyUseWearableActions();
    }

    public boolean preferWearableActions(String packageName) {
        return ActionSettings.getBy(packageName).getPreferWearableActions();
    }

    public boolean useSimpleActions(final String packageName) {
        return ActionSettings.getBy(packageName).getUseSimpleActions();
    }

    public boolean forceSilentWhenDoNotDisturb(String packageName) {
        return ActionSettings.getBy(packageName).getForceSilentWhenDoNotDisturb();
    }

    public static boolean isInitialized() {
        return sInstance != null;
    }

    /**
     * Each setter from here through setAddBlockAppAction writes only the default ActionSettings
     * entry; entries returned by getBy for a specific package are not touched here.
     */
    public void setPreferWearableActions(boolean preferWearableActions) {
        ActionSettings.getDefault().setPreferWearableActions(preferWearableActions);
    }

    public void setOnlyUseWearableActions(boolean onlyUseWearableActions) {
        ActionSettings.getDefault().setOnlyUseWearableActions(onlyUseWearableActions);
    }

    public void setForceSilentWhenDoNotDisturb(boolean forceSilentWhenDoNotDisturb) {
        ActionSettings.getDefault().setForceSilentWhenDoNotDisturb(forceSilentWhenDoNotDisturb);
    }

    public void setUseSimpleActions(boolean useSimpleActions) {
        ActionSettings.getDefault().setUseSimpleActions(useSimpleActions);
    }

    public void setAddDismissAppAction(boolean addDismissAction) {
        ActionSettings.getDefault().setAddDismissAppAction(addDismissAction);
    }

    public void setAddBlockAppAction(boolean addBlockAppAction) {
        ActionSettings.getDefault().setAddBlockAppAction(addBlockAppAction);
    }

    public void setShareSettingsAcrossApps(boolean shareSettingsAcrossApps) {
        this.shareSettingsAcrossApps = shareSettingsAcrossApps;
    }

    public void setVerboseLoggingEnabled(boolean verboseLoggingEnabled) {
        this.verboseLoggingEnabled = verboseLoggingEnabled;
    }

    public boolean isVerboseLoggingEnabled() {
        return this.verboseLoggingEnabled;
    }

    public boolean isObfuscateLoggingEnabled() {
        return this.obfuscateLoggingEnabled;
    }

    public boolean isSharingSettingsAcrossApps() {
        return this.shareSettingsAcrossApps;
    }

    /**
     * Returns a read-only view backed by the live list, so later adds and removes show through it,
     * and any attempt to change the list through the view throws UnsupportedOperationException.
     */
    public List<GNCSNotificationInfo.NotificationType> getRestrictedTypes() {
        return Collections.unmodifiableList(this.restrictedTypes);
    }

    public boolean isRestrictedType(final GNCSNotificationInfo.NotificationType notificationType) {
        return this.restrictedTypes.contains(notificationType);
    }

    /**
     * Adding a type that is already present leaves the list unchanged, so a single
     * removeRestrictedType call always clears it.
     */
    public void addRestrictedType(final GNCSNotificationInfo.NotificationType notificationType) {
        this.restrictedTypes.addIfAbsent(notificationType);
    }

    /**
     * Removing a type that is not present does nothing.
     */
    public void removeRestrictedType(final GNCSNotificationInfo.NotificationType notificationType) {
        this.restrictedTypes.remove(notificationType);
    }

    /**
     * A read-only live view, like getRestrictedTypes; callers must use the add and remove methods
     * to change it.
     */
    public List<String> getNoReplyActionPackages() {
        return Collections.unmodifiableList(this.noReplyActionPackages);
    }

    /**
     * Duplicate names are ignored, so the list holds each package at most once.
     */
    public void addNoReplyActionPackage(String packageName) {
        this.noReplyActionPackages.addIfAbsent(packageName);
    }

    public void removeNoReplyActionPackage(String packageName) {
        this.noReplyActionPackages.remove(packageName);
    }

    /**
     * Exact, case-sensitive string match on the package name, as done by List.contains.
     */
    public boolean isNoReplyActionPackage(String packageName) {
        return this.noReplyActionPackages.contains(packageName);
    }

    private static void applyRemoteConfigurationOnChange(Observable observable, Object data) {
        sInstance.applyRemoteConfiguration();
    }

    public List<String> getRemotelyDisabledPackages() {
        try {
            return Collections.emptyList();
        } catch (final Throwable throwable) {
            AppLogger.logThrowable("SmartNotificationsConfig.getRemotelyDisabledPackages", throwable);
        }
        return Collections.emptyList();
    }

    public void setObfuscateLoggingEnabled(boolean obfuscateLoggingEnabled) {
        this.obfuscateLoggingEnabled = obfuscateLoggingEnabled;
    }

    /**
     * Public entry point that runs the whole setup synchronously on the current thread;
     * SmartNotificationsConfigInitializer calls it from the thread that init starts.
     */
    public static void initialize(Context context, RemoteConfig remoteConfig, GNCSListenerServiceInitUpdateCallback callback) {
        initializeComponents(context, remoteConfig, callback);
    }

    /**
     * Runs the steps in a fixed order: databases, data mappers, app handlers, MMS mappers,
     * notification matchers, the GNCSSettings upgrade and reload, and then the callback. If any
     * step throws, the exception ends the thread before the callback is reached, so
     * callback.smartConfigInitializationComplete means every earlier step returned.
     */
    private static void initializeComponents(Context context, RemoteConfig remoteConfig, GNCSListenerServiceInitUpdateCallback callback) {
        // Both databases are initialized before any registration and before GNCSSettings runs
        // performUpgrade and reloadPackages further down.
        GNCSNotificationDatabase.init(context);
        GNCSApplicationsDatabase.init(context);
        // Maps each package name to the data mapper class for its notifications. Several packages
        // registered here (for example com.google.android.gm, com.google.android.talk,
        // com.tencent.mm and org.mistergroup.shouldianswer) also get an app handler below, through
        // a separate registration call on AbstractAppHandler.
        AbstractDataMapper.registerDataMapper("com.android.mms", 0, NoSimpleActionIndexDataMapper.class);
        AbstractDataMapper.registerDataMapper("com.android.mms.services", 0, NoSimpleActionIndexDataMapper.class);
        AbstractDataMapper.registerDataMapper("com.duosecurity.duomobile", 0, DuoDataMapper.class);
        AbstractDataMapper.registerDataMapper("com.google.android.calendar", 0, NoActionDataMapper.class);
        AbstractDataMapper.registerDataMapper("com.google.android.gm", 0, EmailDataMapper.class);
        AbstractDataMapper.registerDataMapper("com.google.android.googlequicksearchbox", 0, GoogleNowDataMapper.class);
        AbstractDataMapper.registerDataMapper("com.google.android.talk", 0, EmailDataMapper.class);
        AbstractDataMapper.registerDataMapper("com.microsoft.office.lync15", 0, OverrideNewSilentDataMapper.class);
        AbstractDataMapper.registerDataMapper("com.samsung.android.messaging", 0, NoSimpleActionIndexDataMapper.class);
        AbstractDataMapper.registerDataMapper("com.skype.raider", 0, OverrideNewSilentDataMapper.class);
        AbstractDataMapper.registerDataMapper("com.tencent.mm", 0, WeChatDataMapper.class);
        AbstractDataMapper.registerDataMapper("com.yahoo.mobile.client.android.mail", 0, EmailDataMapper.class);
        AbstractDataMapper.registerDataMapper("jp.naver.line.android", 0, LineDataMapper.class);
        AbstractDataMapper.registerDataMapper("org.mistergroup.shouldianswer", 0, ShouldIAnswerDataMapper.class);
        AbstractDataMapper.registerDataMapper("com.facebook.orca",0,FacebookMessengerDataMapper.class);
        AbstractDataMapper.registerDataMapper("com.whatsapp",0,ImageValidateDataMapper.class);


        // Maps each package name to the AbstractAppHandler subclass for its notifications. The
        // same handler class is reused across packages, such as DoNotSendAppHandler for five of
        // them and NoForegroundServiceAppHandler for three.
        AbstractAppHandler.registerApplicationHandler("com.amazon.mp3", 0, DoNotSendAppHandler.class);
        AbstractAppHandler.registerApplicationHandler("com.android.incallui", 0, InCallUiAppHandler.class);
        AbstractAppHandler.registerApplicationHandler("com.android.phone", 0, SendUnlessOngoingAndHighPriorityAppHandler.class);
        AbstractAppHandler.registerApplicationHandler("com.crash.air", 0, NoForegroundServiceAppHandler.class);
        AbstractAppHandler.registerApplicationHandler("com.google.android.gm", 0, DoNotSendIfLocalAppHandler.class);
        AbstractAppHandler.registerApplicationHandler("com.google.android.gms", 0, DoNotSendAppHandler.class);
        AbstractAppHandler.registerApplicationHandler("com.google.android.music", 0, DoNotSendAppHandler.class);
        AbstractAppHandler.registerApplicationHandler("com.google.android.talk", 0, NoForegroundServiceAppHandler.class);
        AbstractAppHandler.registerApplicationHandler("com.mapquest.android.ace", 0, DoNotSendIfForegroundAndOngoingAppHandler.class);
        AbstractAppHandler.registerApplicationHandler("com.microsoft.office.outlook", 0, SendOverrideAppHandler.class);
        AbstractAppHandler.registerApplicationHandler("com.samsung.android.contacts", 0, SamsungDialerAppHandler.class);
        AbstractAppHandler.registerApplicationHandler("com.samsung.android.incallui", 0, DoNotSendAppHandler.class);
        AbstractAppHandler.registerApplicationHandler("com.samsung.tmowfc.wfccontroller", 0, DoNotSendAppHandler.class);
        AbstractAppHandler.registerApplicationHandler("com.sec.android.app.sbrowser", 0, DoNotSendIfLocalAppHandler.class);
        AbstractAppHandler.registerApplicationHandler("com.tencent.mm", 0, SendOverrideAppHandler.class);
        AbstractAppHandler.registerApplicationHandler("dev.firebase.appdistribution", 0, ProgressUpdateHandler.class);
        AbstractAppHandler.registerApplicationHandler("io.crash.air", 0, NoForegroundServiceAppHandler.class);
        AbstractAppHandler.registerApplicationHandler("org.mistergroup.shouldianswer", 0, ShouldIAnswerAppHandler.class);
        AbstractAppHandler.registerApplicationHandler("wit.android.bcpBankingApp.millenniumPL", 0, ProgressUpdateHandler.class);
        // Runs after the explicit data mapper registrations above, adding one
        // IgnoreLargeIconMMSDataMapper registration per name in appsToIgnoreLargeIconForMMS.
        registerMMSHandlers();
        // ConsiderPostTimeNotificationMatcher goes to one fixed package and, in the loop below, to
        // every default package that GNCSSettings lists for the SCHEDULE notification type.
        NotificationMatcher.registerNotificationMatcher("com.facebook.orca", 0, ConsiderPostTimeNotificationMatcher.class);
        // GNCSSettings.getInstance is used here on the initializer thread, so GNCSSettings must
        // already be usable when init's thread starts.
        for (String gncsSettingsPackageName : GNCSSettings.getInstance().getDefaultPackageNames(GNCSNotificationInfo.NotificationType.SCHEDULE)) {
            NotificationMatcher.registerNotificationMatcher(gncsSettingsPackageName, 0, ConsiderPostTimeNotificationMatcher.class);
        }
        // performUpgrade runs before reloadPackages, so the package reload works on settings after
        // the upgrade step.
        GNCSSettings.getInstance().performUpgrade();
        GNCSSettings.getInstance().reloadPackages(context);
        // The callback is optional; the two-argument init passes null, in which case completion is
        // not reported.
        if (callback != null) {
            callback.smartConfigInitializationComplete();
        }
    }

    /**
     * Registers IgnoreLargeIconMMSDataMapper for each package in appsToIgnoreLargeIconForMMS, all
     * with the same second argument as the other registrations.
     */
    private static void registerMMSHandlers() {
        for (String packageName : appsToIgnoreLargeIconForMMS ) {
            AbstractDataMapper.registerDataMapper(packageName, 0, IgnoreLargeIconMMSDataMapper.class);
        }
    }
}
