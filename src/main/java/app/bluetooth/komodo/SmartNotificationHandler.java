/*
 * Decides whether one phone notification is forwarded to the connected device. The caller's own
 * verdict is checked first; then a settings category key is resolved, either from the
 * notification's own category or by mapping its type through a fixed table, and notifications with
 * no key are dropped. Three fixed package names always pass, and all other packages need a
 * statically shared settings object to report the category as both visible and enabled. That
 * object is installed through setSettings, directly or via the companion, and until then every
 * notification from other packages is rejected.
 */
package app.bluetooth.komodo;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.garmin.android.apps.gecko.settings.SmartNotificationSettings;
import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.handlers.AbstractAppHandler;
import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.system.AppLogger;

import java.util.List;
import java.util.Map;

public final class SmartNotificationHandler extends AbstractAppHandler {
    private final String motionPackage;
    private final String mobilePackage;
    private final String pndPackage;

    public static final Companion companion = new Companion(null);
    /**
     * Maps notification types to settings categories: SMS becomes MESSAGE and SCHEDULE becomes
     * EVENT, while NEWS, HEALTH_AND_FITNESS, BUSINESS_AND_FINANCE and ENTERTAINMENT all collapse
     * to OTHER; any type not listed yields null from get.
     */
    private static final Map categoryMap = MapsKt.mapOf(TuplesKt.to(GNCSNotificationInfo.NotificationType.EMAIL, SmartNotificationSettings.NotificationCategory.EMAIL),
            TuplesKt.to(GNCSNotificationInfo.NotificationType.SMS, SmartNotificationSettings.NotificationCategory.MESSAGE),
            TuplesKt.to(GNCSNotificationInfo.NotificationType.SOCIAL, SmartNotificationSettings.NotificationCategory.SOCIAL),
            TuplesKt.to(GNCSNotificationInfo.NotificationType.SCHEDULE, SmartNotificationSettings.NotificationCategory.EVENT),
            TuplesKt.to(GNCSNotificationInfo.NotificationType.OTHER, SmartNotificationSettings.NotificationCategory.OTHER),
            TuplesKt.to(GNCSNotificationInfo.NotificationType.NEWS, SmartNotificationSettings.NotificationCategory.OTHER),
            TuplesKt.to(GNCSNotificationInfo.NotificationType.HEALTH_AND_FITNESS, SmartNotificationSettings.NotificationCategory.OTHER),
            TuplesKt.to(GNCSNotificationInfo.NotificationType.BUSINESS_AND_FINANCE, SmartNotificationSettings.NotificationCategory.OTHER),
            TuplesKt.to(GNCSNotificationInfo.NotificationType.ENTERTAINMENT, SmartNotificationSettings.NotificationCategory.OTHER));
    /**
     * Shared by every handler instance and null until setSettings runs; a null value makes
     * shouldSendToDevice reject any package outside the fixed three.
     */
    private static SmartNotificationSettings settings;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void setSettings(SmartNotificationSettings settings) {
            SmartNotificationHandler.setSettings(settings);
        }

        /**
         * Seven categories, including ALARM and REMINDER, which no entry in categoryMap produces,
         * so only a notification that already carries such a category key can reach them.
         */
        public final List getAllCategories() {
            return CollectionsKt.listOf(SmartNotificationSettings.NotificationCategory.ALARM, SmartNotificationSettings.NotificationCategory.EMAIL, SmartNotificationSettings.NotificationCategory.EVENT, SmartNotificationSettings.NotificationCategory.MESSAGE, SmartNotificationSettings.NotificationCategory.REMINDER, SmartNotificationSettings.NotificationCategory.SOCIAL, SmartNotificationSettings.NotificationCategory.OTHER);
        }

        /**
         * Default subset of three categories: ALARM, MESSAGE and REMINDER.
         */
        public final List getDefaultCategories() {
            return CollectionsKt.listOf(SmartNotificationSettings.NotificationCategory.ALARM, SmartNotificationSettings.NotificationCategory.MESSAGE, SmartNotificationSettings.NotificationCategory.REMINDER);
        }
    }

    /**
     * These three packages skip the category settings check in shouldSendToDevice, though they
     * still need a resolvable category.
     */
    public SmartNotificationHandler() {
        this.motionPackage = "com.prepass.motion";
        this.mobilePackage = "com.prepass.mobile.app";
        this.pndPackage = "com.garmin.pnd.notification";
    }



    public static void setSettings(SmartNotificationSettings aSettings) {
        settings = aSettings;
    }

    @Override
    public boolean shouldSendToDevice(GNCSNotificationInfo aNotification, boolean appShouldSend) {
        boolean shouldSend;
        Intrinsics.checkNotNullParameter(aNotification, "ni");
        if (!appShouldSend) {
            return false;
        }
        String category = aNotification.category;
        SmartNotificationSettings.NotificationCategory notificationCategory = (SmartNotificationSettings.NotificationCategory) categoryMap.get(aNotification.type);
        // A category already present on the notification wins, and the type table only fills a
        // missing one; for example a null category with type NEWS resolves to the key of OTHER.
        if (category == null && notificationCategory != null) {
            category = notificationCategory.getKey();
        }
        if (category == null) {
            AppLogger.warn("SmartNotificationHandler", "Could not map category (" + aNotification.category + ") for " + aNotification.packageName + ", type is " + aNotification.type + ". Notification not sent");
            return false;
        }
        if (aNotification.packageName.equals(this.motionPackage) || aNotification.packageName.equals(this.pndPackage) || aNotification.packageName.equals(this.mobilePackage)) {
            shouldSend = true;
        } else {
            SmartNotificationSettings localSettings = settings;
            // Both checks must pass, and isCategoryEnabled is reached only when the category is
            // visible.
            shouldSend = localSettings != null && localSettings.isCategoryVisible(category) && localSettings.isCategoryEnabled(category);
        }
        Context context = ApplicationContext.getContext();
        // The preference is read on every call and defaults to false, so this debug line is
        // written only after the flag has been set explicitly.
        if (context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("enable_smart_notifications_logs", false)) {
            AppLogger.debug("SmartNotificationHandler", "shouldSendToDevice: received notification: appShouldSend " + shouldSend + ",  package " + aNotification.packageName + ", category " + aNotification.category + ", type " + aNotification.type);
        }
        return shouldSend;
    }
}
