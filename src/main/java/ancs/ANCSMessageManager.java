/*
 * Bridges Android notifications to a connected device that uses an ANCS-style protocol. Cached
 * notification events become 9-byte NotificationSource records, and device requests for attributes
 * or actions are either answered or passed on. Events arrive through the registered
 * GNCSNotificationListener or the cache replay in sendExistingNotifications, then go through
 * queueNotificationEvent or removeNotification into pendingQueue. The single QueueThread sends
 * each entry to every subscription through the shared AncsListener, pausing between entries.
 * Incoming bytes enter through handleMessage, which dispatches on the first byte to the attribute
 * handlers (whose replies go back through the same listener) or to the action handlers (which
 * notify registered ActionListeners). subscribe must run first, because handleMessage ignores
 * input while no listener is set.
 */
package ancs;

import android.content.Context;
import android.text.TextUtils;

import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.framework.util.inject.InjectorModule;
import com.garmin.android.framework.util.inject.InstanceFactory;
import com.garmin.android.gncs.GNCSListenerService;
import com.garmin.android.gncs.GNCSListenerServiceConfig;
import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.GNCSNotificationListener;
import com.garmin.android.gncs.GNCSNotificationManager;
import com.garmin.android.gncs.SmartNotificationsUtil;
import com.garmin.android.gncs.mms.GNCSMediaException;
import com.garmin.android.gncs.mms.GNCSMediaRequest;
import com.garmin.android.gncs.persistence.CacheManager;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;
import com.garmin.android.gncs.settings.SmartNotificationsConfig;

import app.notification.AppLogger;
import app.notification.AppNotificationSupport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

public class ANCSMessageManager {

    /**
     * Receives device-requested actions on cached, active notifications. Both action handlers call
     * every registered listener and swallow its exceptions, so one failing listener does not stop
     * the others.
     */
    public interface ActionListener {
        void onAndroidActionRequested(GNCSNotificationInfo notificationInfo, int actionId, String actionTxt);
        void onNotificationActionRequested(GNCSNotificationInfo notificationInfo, boolean isPositive);
    }

    public interface ManagerCallback {
        byte[] onNotificationLargeIconRequested(GNCSNotificationInfo info, GNCSMediaRequest request) throws GNCSMediaException;
    }

    /**
     * Registers the manager as an injector singleton built through the private constructor via
     * create, so Injector.get hands out one shared instance.
     */
    public static class ANCSMessageManagerModule extends InjectorModule {
        @Override
        public void configure() {
            bindSingleton(ANCSMessageManager.class, (InstanceFactory) ANCSMessageManager::create);
        }
    }

    private ManagerCallback callback;
    /**
     * One listener is shared by all subscriptions, and each subscribe call replaces it. It is
     * volatile because QueueThread reads it on its own thread while subscribe may write it.
     */
    volatile AncsListener listener;
    private QueueThread queueThread;
    /**
     * Hand-off point between the producers (notification callbacks, cache replay, and removals
     * triggered by device requests) and QueueThread, which is the only consumer in this class.
     */
    final NotificationQueue pendingQueue = new NotificationQueue();
    /**
     * Maps device name to Subscription, and a second subscribe for the same name replaces the
     * entry. Both subscribe and QueueThread synchronize on this map itself.
     */
    private final Map subscriptions = new HashMap();
    /**
     * Filters saved per device name; subscribe merges them into the filters it is given.
     */
    private final Map filtersByName = new HashMap();
    /**
     * Copy-on-write, so the action handlers can iterate while listeners are added or removed
     * without a ConcurrentModificationException. Adding the same listener twice has no effect.
     */
    private final Set actionListeners = new CopyOnWriteArraySet();
    /**
     * Added and updated notifications are queued without forced silence, leaving
     * calculateEventTypeFlags to decide silence from priority and flags. Removals become removal
     * events keyed by the cache id.
     */
    private final GNCSNotificationListener notificationListener = new GNCSNotificationListener() {
        @Override
        public void onNotificationPosted(GNCSNotificationInfo notificationInfo) {
            ANCSMessageManager.sendNotificationEvent(ANCSMessageManager.this, notificationInfo, AncsCodec.EventId.NOTIFICATION_ADDED, MUST_NOT_FORCE_SILENT);
        }

        @Override
        public void onNotificationRemoved(GNCSNotificationInfo notificationInfo) {
            ANCSMessageManager.sendRemovedNotification(ANCSMessageManager.this, notificationInfo.cacheId, notificationInfo.packageName);
        }

        @Override
        public void onNotificationUpdated(GNCSNotificationInfo notificationInfo) {
            ANCSMessageManager.sendNotificationEvent(ANCSMessageManager.this, notificationInfo, AncsCodec.EventId.NOTIFICATION_MODIFIED, MUST_NOT_FORCE_SILENT);
        }
    };

    /**
     * Pairs a device name with the filters that change how queued entries are encoded for that
     * device.
     */
    private static class Subscription {
        final String name;
        final Set filters;

        Subscription(String name, Set filters) {
            this.name = name;
            this.filters = filters;
        }
    }

    /**
     * Sole consumer of pendingQueue. subscribe starts it once, with a 100 ms interval.
     */
    private class QueueThread extends Thread {
        private final long dequeueIntervalMs;
        private boolean stopRequested = false;

        QueueThread(long intervalMs) {
            this.dequeueIntervalMs = intervalMs;
        }

        @Override
        public void run() {
            try {
                while (true) {
                    // Checked both before and after the blocking poll, so an interrupt that
                    // arrives outside the poll still ends the loop.
                    if (isInterrupted()) {
                        return;
                    }
                    // Waits up to 60 seconds. A null result just loops back, which lets the
                    // interrupt checks run periodically.
                    NotificationQueue.NotificationEntry entry = ANCSMessageManager.this.pendingQueue.poll(60, TimeUnit.SECONDS);
                    if (isInterrupted()) {
                        return;
                    }
                    if (entry != null) {
                        AncsListener ancsListener = ANCSMessageManager.this.listener;
                        // With no listener the entry is dropped rather than requeued, and no pause
                        // follows.
                        if (ancsListener == null) {
                            continue;
                        } else {
                            // Holding the map lock stops subscribe from adding or replacing
                            // entries mid-delivery. Each subscription gets the entry in map
                            // iteration order.
                            synchronized (ANCSMessageManager.getSubscriptions(ANCSMessageManager.this)) {
                                Iterator it = ANCSMessageManager.getSubscriptions(ANCSMessageManager.this).values().iterator();
                                while (it.hasNext()) {
                                    Subscription subscription = (Subscription) it.next();
                                    NotificationSource notificationSource = entry.getNotification();
                                    // A subscriber using MODIFIED_NOTIFICATIONS_AFTER_ADDED gets
                                    // entries flagged PROMOTED_TO_NEW_FROM_MODIFIED with their
                                    // event id turned back into NOTIFICATION_MODIFIED, while other
                                    // subscribers see the event id as queued. All other fields are
                                    // copied, so flags, category, count, id and action flags stay
                                    // the same.
                                    if (subscription.filters.contains(AddedThenModified.MODIFIED_NOTIFICATIONS_AFTER_ADDED) && entry.getFlags().contains(NotificationQueue.NotificationEntry.PromotionType.PROMOTED_TO_NEW_FROM_MODIFIED)) {
                                        AppLogger.log("ANCSMessageManager.QueueThread -> demoting notif back to MODIFIED");
                                        notificationSource = new NotificationSource(AncsCodec.EventId.NOTIFICATION_MODIFIED, notificationSource.flags, notificationSource.category, notificationSource.count, notificationSource.cacheId, notificationSource.actionFlags);
                                    }
                                    AppLogger.log("ANCSMessageManager.QueueThread -> sending notif ID [" + entry.getNotification().cacheId + "] to [" + subscription.name + "]");
                                    // Failures are caught per subscription, so one failing device
                                    // does not keep the rest from receiving the entry.
                                    try {
                                        byte[] bytes = notificationSource.toBytes();
                                        ancsListener.onPayload(bytes, subscription.name);
                                    } catch (Exception e) {
                                        AppLogger.logError(String.format("ANCSMessageManager.QueueThread -> %s", e.getMessage() != null ? e.getMessage() : ""), e);
                                    }
                                }
                            }
                            // Pausing after every delivered entry paces sending. With the 100 ms
                            // interval from subscribe, at most about ten entries go out per
                            // second.
                            Thread.sleep(this.dequeueIntervalMs);
                        }
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt ends the thread, and it is logged as an error unless stopRequested
                // is set.
                if (!this.stopRequested) {
                    Object[] args = new Object[1];
                    args[0] = e.getMessage() != null ? e.getMessage() : "";
                    AppLogger.logError(String.format("ANCSMessageManager.QueueThread -> %s", args), e);
                }
            } catch (Exception e) {
                // Any other exception also ends the thread, after logging.
                Object[] args = new Object[1];
                args[0] = e.getMessage() != null ? e.getMessage() : "";
                AppLogger.logError(String.format("ANCSMessageManager.QueueThread -> %s", args), e);
            }
        }
    }

    private ANCSMessageManager() {
    }

    /**
     * Values for the forceSilent argument of calculateEventTypeFlags and queueNotificationEvent.
     */
    static final boolean MUST_FORCE_SILENT = true;
    static final boolean MUST_NOT_FORCE_SILENT = false;

    /**
     * Static forwarders that the inner QueueThread and the anonymous listener use to reach
     * instance members.
     */
    static Map getSubscriptions(ANCSMessageManager manager) {
        return manager.subscriptions;
    }

    static void sendRemovedNotification(ANCSMessageManager manager, long cacheId, String packageName) {
        manager.removeNotification(cacheId, packageName);
    }

    static void sendNotificationEvent(ANCSMessageManager manager, GNCSNotificationInfo notificationInfo, AncsCodec.EventId eventType, boolean forceSilent) {
        manager.queueNotificationEvent(notificationInfo, eventType, forceSilent);
    }

    private static ANCSMessageManager create() {
        return new ANCSMessageManager();
    }

    public void addActionListener(ActionListener actionListener) {
        this.actionListeners.add(actionListener);
    }

    public void clearCallback() {
        this.callback = null;
    }

    /**
     * Returns a new mutable set containing SILENT when forceSilent is set, or when the
     * notification has negative priority or the SILENT or PRE_EXISTING bit in eventFlags;
     * otherwise it contains IMPORTANT. POSITIVE_ACTION and NEGATIVE_ACTION are added for each
     * non-empty action label. For example, priority -1 with only a positiveAction gives {SILENT,
     * POSITIVE_ACTION}, and priority 0 with no flags and no labels gives {IMPORTANT}.
     */
    static EnumSet calculateEventTypeFlags(GNCSNotificationInfo notificationInfo, boolean forceSilent) {
        EnumSet eventTypeFlags;
        if (!forceSilent) {
            if (notificationInfo.priority < 0) {
                AppLogger.log("ANCSMessageManager.calculateEventTypeFlag -> set 'forceSilent' to TRUE for notification with priority lower than DEFAULT");
                forceSilent = MUST_FORCE_SILENT;
            } else if ((AncsCodec.NotificationFlags.SILENT.code & notificationInfo.eventFlags) != 0) {
                AppLogger.log("ANCSMessageManager.calculateEventTypeFlag -> set 'forceSilent' to TRUE for notification with EventFlagSilent flag set");
                forceSilent = MUST_FORCE_SILENT;
            } else if ((AncsCodec.NotificationFlags.PRE_EXISTING.code & notificationInfo.eventFlags) != 0) {
                AppLogger.log("ANCSMessageManager.calculateEventTypeFlag -> set 'forceSilent' to TRUE for notification with EventFlagPreExisting flag set");
                forceSilent = MUST_FORCE_SILENT;
            }
        }
        if (forceSilent) {
            AppLogger.log("ANCSMessageManager.calculateEventTypeFlag -> setting notification event as silent because 'forceSilent' flag is true");
            eventTypeFlags = EnumSet.of(AncsCodec.NotificationFlags.SILENT);
        } else {
            eventTypeFlags = EnumSet.of(AncsCodec.NotificationFlags.IMPORTANT);
        }
        if (!TextUtils.isEmpty(notificationInfo.positiveAction)) {
            eventTypeFlags.add(AncsCodec.NotificationFlags.POSITIVE_ACTION);
        }
        if (!TextUtils.isEmpty(notificationInfo.negativeAction)) {
            eventTypeFlags.add(AncsCodec.NotificationFlags.NEGATIVE_ACTION);
        }
        AppLogger.log("ANCSMessageManager.calculateEventTypeFlag -> calculated flags: " + eventTypeFlags);
        return eventTypeFlags;
    }

    /**
     * Answers an app-attributes request by filling only DISPLAY_NAME from the package's display
     * name; other attributes are sent as parsed. Any parse or send failure is logged, and no reply
     * is sent.
     */
    private void handleAppAttributes(Context context, byte[] data, String deviceName) {
        try {
            AppAttributesResponse appAttributesResponse = new AppAttributesResponse(data);
            for (AppAttribute appAttribute : (List<AppAttribute>) appAttributesResponse.attributes) {
                if (AncsCodec.AppAttributeId.DISPLAY_NAME == appAttribute.type) {
                    // getBytes uses the platform default charset.
                    appAttribute.setValue(SmartNotificationsUtil.getPackageDisplayName(context, appAttributesResponse.appId).getBytes());
                }
            }
            AppLogger.log(String.format("ANCSMessageManager.handleAppAttributes [%s] -> sending attributes data source", appAttributesResponse.appId));
            AppAttributesCommand appAttributesCommand = new AppAttributesCommand(appAttributesResponse.appId, appAttributesResponse.attributes);
            appAttributesCommand.toBytes();
            sendAttributesData(appAttributesCommand.getBytes(), deviceName);
        } catch (Exception e) {
            Object[] args = new Object[1];
            args[0] = e.getMessage() != null ? e.getMessage() : "";
            AppLogger.logError(String.format("ANCSMessageManager.handleAppAttributes -> %s", args), e);
        }
    }

    /**
     * Replays the cache. Entries with status NEW, NEW_SILENT or UPDATED are queued as
     * NOTIFICATION_ADDED with silence forced, REMOVED entries become removal events, and any other
     * status is skipped.
     */
    private void sendExistingNotifications() {
        AppLogger.log("ANCSMessageManager.sendExistingNotifications -> BEGIN");
        List<GNCSNotificationInfo> notifications = CacheManager.INSTANCE.getNotifications();
        outer:
        for (GNCSNotificationInfo notificationInfo : notifications) {
            AppLogger.log(String.format("ANCSMessageManager.sendExistingNotifications -> processing notification from [%s] with status %s", notificationInfo.packageName, notificationInfo.status));
            switch (notificationInfo.status) {
                case NEW:
                case NEW_SILENT:
                case UPDATED:
                    // A group summary is skipped when any non-summary cached notification shares
                    // its groupKey, so the device gets the children instead. A summary with no
                    // such child is sent.
                    if (notificationInfo.isGroupSummary()) {
                        for (GNCSNotificationInfo child : notifications) {
                            if (!child.isGroupSummary() && TextUtils.equals(child.groupKey, notificationInfo.groupKey)) {
                                continue outer;
                            }
                        }
                    }
                    queueNotificationEvent(notificationInfo, AncsCodec.EventId.NOTIFICATION_ADDED, MUST_FORCE_SILENT);
                    break;
                case REMOVED:
                    removeNotification(notificationInfo.cacheId, notificationInfo.packageName);
                    break;
            }
        }
        // Afterwards the cache is asked to drop notifications that are stale relative to a cutoff
        // 60 000 ms before now.
        CacheManager.INSTANCE.removeStaleNotifications(System.currentTimeMillis() - 60000);
        AppLogger.log("ANCSMessageManager.sendExistingNotifications -> END");
    }

    /**
     * Replies go only to the current listener; if there is none, the data is discarded.
     */
    private void sendAttributesData(byte[] data, String deviceName) {
        AncsListener ancsListener = listener;
        if (ancsListener != null) {
            ancsListener.onMessage(data, deviceName);
        }
    }

    /**
     * Every queued event passes through here. The log line is only for diagnostics, and an empty
     * packageName is left out of it.
     */
    private void queueNotificationSource(NotificationQueue.NotificationEntry entry, String packageName) {
        NotificationSource notification = entry.getNotification();
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("ANCSMessageManager.sendGncsNotificationSource -> ")
                .append("queuing ID [").append(notification.cacheId).append("], ")
                .append("[").append(notification.type.name()).append("]");
        if (!entry.getFlags().isEmpty()) {
            logBuilder.append(", [").append(NotificationQueue.formatFlags(entry.getFlags())).append("]");
        }
        if (!TextUtils.isEmpty(packageName)) {
            logBuilder.append(", [").append(packageName).append("]");
        }
        AppLogger.log(logBuilder.toString());
        pendingQueue.submit(entry);
    }

    /**
     * Removal events carry only the cache id, with SILENT, category OTHER, count 0, no action
     * flags and no promotion flags. Because they have no promotion flag, QueueThread never demotes
     * them.
     */
    private void removeNotification(long id, String packageName) {
        NotificationSource source = new NotificationSource(
                AncsCodec.EventId.NOTIFICATION_REMOVED,
                EnumSet.of(AncsCodec.NotificationFlags.SILENT),
                AncsCodec.CategoryId.OTHER,
                0,
                id,
                AncsCodec.EventFlags.fromFlags(0));

        queueNotificationSource(new NotificationQueue.NotificationEntry(source, Collections.<NotificationQueue.NotificationEntry.PromotionType>emptyList()), packageName);
    }

    /**
     * count is the cache's number of events for this notification's type; NotificationSource caps
     * it at 127 when encoding.
     */
    private void queueNotificationEvent(GNCSNotificationInfo notificationInfo, AncsCodec.EventId eventId, boolean forceSilent) {
        NotificationSource source = new NotificationSource(
                eventId,
                calculateEventTypeFlags(notificationInfo, forceSilent),
                AncsUtil.categoryOf(notificationInfo.type),
                CacheManager.INSTANCE.getNumberOfEventsForType(notificationInfo.type),
                notificationInfo.cacheId,
                AncsCodec.EventFlags.fromFlags(notificationInfo.extraFlags));

        // Marks entries whose notification was promoted from an update, so QueueThread can demote
        // them for subscribers that use MODIFIED_NOTIFICATIONS_AFTER_ADDED.
        List<NotificationQueue.NotificationEntry.PromotionType> flags =
                notificationInfo.promotedToNewFromUpdate
                ? Collections.singletonList(NotificationQueue.NotificationEntry.PromotionType.PROMOTED_TO_NEW_FROM_MODIFIED)
                : Collections.<NotificationQueue.NotificationEntry.PromotionType>emptyList();

        queueNotificationSource(new NotificationQueue.NotificationEntry(source, flags), notificationInfo.packageName);
    }

    public void removeActionListener(ActionListener actionListener) {
        actionListeners.remove(actionListener);
    }

    public void setCallback(ManagerCallback callback) {
        this.callback = callback;
    }

    /**
     * Replaces the shared listener and records or replaces the device's subscription, using the
     * union of the given filters and any saved ones. It then registers for notification events and
     * starts the queue thread on the first call.
     */
    public void subscribe(String deviceName, List list, AncsListener ancsListener) {
        String format = String.format("ANCSMessageManager.subscribe(%s)", new Object[]{deviceName});
        AppLogger.log(format);
        this.listener = ancsListener;
        synchronized (this.subscriptions) {
            List savedFilters = (List) this.filtersByName.get(deviceName);
            // list must hold AddedThenModified values, and the HashSet drops duplicates.
            Set<AddedThenModified> filters = new HashSet<>(list);
            if (savedFilters != null) {
                filters.addAll(savedFilters);
            }
            this.subscriptions.put(deviceName, new Subscription(deviceName, filters));
        }
        ((GNCSNotificationManager) Injector.get(GNCSNotificationManager.class)).registerListener(this.notificationListener);
        // The thread is created once, and later subscriptions reuse it.
        if (queueThread == null) {
            queueThread = new QueueThread(100L);
            queueThread.start();
            format = format + "\n * queueThread started w/ 100ms dequeue rate";
        }
        // Cached notifications are replayed only when this check passes; otherwise only the log
        // line is written.
        if (SmartNotificationsUtil.isNotifPermissionGrantedAndServiceConnected(format)) {
            AppLogger.log(format);
            sendExistingNotifications();
            AppNotificationSupport.onSubscribed(GNCSListenerService.getConfig().getAppContext());
        } else {
            AppLogger.log(format);
        }
    }

    /**
     * Answers a notification-attributes request by filling each requested attribute from the
     * cached notification. A missing or inactive notification gets a removal event queued instead
     * of a reply. Any exception is logged and also produces no reply.
     */
    void handleNotificationAttributes(byte[] data, String deviceName) {
        try {
            NotificationAttributesResponse notificationAttributesResponse = new NotificationAttributesResponse(data);
            GNCSNotificationInfo notification = CacheManager.INSTANCE.getNotification(notificationAttributesResponse.uid);
            if (notification == null || !notification.isActive()) {
                removeNotification(notificationAttributesResponse.uid, "");
                return;
            }
            for (NotificationAttribute notificationAttribute : (List<NotificationAttribute>) notificationAttributesResponse.attributes) {
                AppLogger.log(String.format("ANCSMessageManager.handleNotificationAttributes[%s] -> attribute[%s] ", new Object[]{notification.packageName, notificationAttribute.type}));
                switch (notificationAttribute.type) {
                    case APP_IDENTIFIER:
                        notificationAttribute.setValue(notification.packageName.getBytes());
                        break;
                    case TITLE:
                        notificationAttribute.setValue(notification.title.getBytes());
                        break;
                    case SUBTITLE:
                        notificationAttribute.setValue(notification.subTitle.getBytes());
                        break;
                    case MESSAGE:
                        notificationAttribute.setValue(notification.message.getBytes());
                        break;
                    case MESSAGE_SIZE:
                        // The size is the message's length in UTF-16 chars, not the byte count of
                        // the MESSAGE value.
                        notificationAttribute.setValue(Integer.toString(notification.message.length()).getBytes());
                        break;
                    case DATE:
                        // A when of 0 means no timestamp and is sent as an empty value. Otherwise
                        // it is formatted in the default time zone; for example, 14:05:09 gives a
                        // value ending in T140509.
                        if (notification.when != 0) {
                            notificationAttribute.setValue(new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US).format(new Date(notification.when)).getBytes());
                            break;
                        } else {
                            notificationAttribute.setValue(new byte[0]);
                            break;
                        }
                    case POSITIVE_ACTION_LABEL:
                        notificationAttribute.setValue(notification.positiveAction.getBytes());
                        break;
                    case NEGATIVE_ACTION_LABEL:
                        notificationAttribute.setValue(notification.negativeAction.getBytes());
                        break;
                    case CONVERSATION_ID:
                        notificationAttribute.setValue(notification.conversationId.getBytes());
                        break;
                    case PHONE_NUMBER:
                        AppLogger.log(String.format("ANCSMessageManager.handleNotificationAttributes[%s] -> setting 'PHONE_NUMBER' as %s", new Object[]{notification.packageName, SmartNotificationsUtil.obfuscateIfNeeded(notification.phoneNumber)}));
                        notificationAttribute.setValue(notification.phoneNumber.getBytes());
                        break;
                    case ACTIONS:
                        List<GNCSNotificationAction> list = notification.actions;
                        if (!(list == null || list.isEmpty())) {
                            // The capacity is only a size hint.
                            List actions = new ArrayList(Math.min(notificationAttribute.max, notification.actions.size()));
                            // Example: with max 2, actions [reply needing input, open, dismiss],
                            // and bit 0 of the request flags clear, reply is skipped and open and
                            // dismiss fill the list.
                            for (GNCSNotificationAction action : notification.actions) {
                                // Input-requiring actions are skipped for no-reply packages or when the request does not allow input
                                if (!action.requiresInput || (!SmartNotificationsConfig.getInstance().isNoReplyActionPackage(notification.packageName) && (notificationAttribute.flags & 1) != 0)) {
                                    actions.add(AncsUtil.convertAction(action, notificationAttribute.actionFlags));
                                    // Stopping at max means no more actions are converted than the
                                    // device asked for.
                                    if (actions.size() >= notificationAttribute.max) {
                                        break;
                                    }
                                }
                            }
                            notificationAttribute.setValue(new ActionsAttribute(notificationAttribute.max, actions).toBytes());
                            break;
                        }
                        // A notification without actions still yields a valid attribute holding a
                        // zero count.
                        notificationAttribute.setValue(new ActionsAttribute(notificationAttribute.max, Collections.emptyList()).toBytes());
                        break;
                    case MEDIA_OBJECT_COUNT:
                        int mediaCount = notification.getMediaCount();
                        // A notification with no media but a large icon reports one media object.
                        if (notification.getMediaCount() == 0 && notification.hasLargeIcon) {
                            mediaCount = 1;
                        }
                        AppLogger.log(String.format("MMS# ANCSMessageManager.handleNotificationAttributes [%s] -> setting 'MEDIA_OBJECT_COUNT' as %s", new Object[]{notification.packageName, mediaCount}));
                        notificationAttribute.setValue(Integer.toString(mediaCount).getBytes());
                        break;
                }
            }
            AppLogger.log(String.format("ANCSMessageManager.handleNotificationAttributes [%s] -> sending attributes data source", new Object[]{notification.packageName}));
            NotificationAttributesCommand notificationAttributesCommand = new NotificationAttributesCommand(notificationAttributesResponse.uid, notificationAttributesResponse.attributes);
            // The reply is read from getBytes after toBytes has run, the same order
            // handleAppAttributes uses.
            notificationAttributesCommand.toBytes();
            sendAttributesData(notificationAttributesCommand.getBytes(), deviceName);
        } catch (Exception e) {
            Object[] args = new Object[1];
            args[0] = e.getMessage() != null ? e.getMessage() : "";
            AppLogger.logError(String.format("ANCSMessageManager.handleNotificationAttributes -> %s", args), e);
        }
    }

    /**
     * Looks up the notification named in the command and passes its action id and text to every
     * ActionListener. A missing or inactive notification gets a removal event with an empty
     * package name instead.
     */
    void handlePerformAndroidAction(byte[] data) {
        try {
            AndroidActionCommand androidActionCommand = new AndroidActionCommand(data);
            GNCSNotificationInfo notification = CacheManager.INSTANCE.getNotification(androidActionCommand.uid);
            if (notification == null || !notification.isActive()) {
                removeNotification(androidActionCommand.uid, "");
                return;
            }
            for (ActionListener actionListener : (Set<ActionListener>) this.actionListeners) {
                try {
                    actionListener.onAndroidActionRequested(notification, androidActionCommand.actionId, androidActionCommand.text);
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            Object[] args = new Object[1];
            args[0] = e.getMessage() != null ? e.getMessage() : "";
            AppLogger.logError(String.format("ANCSMessageManager.handlePerformAndroidAction -> %s", args), e);
        }
    }

    /**
     * Works like handlePerformAndroidAction, except that the removal for an inactive notification
     * carries its package name. Listeners get true only for AncsCodec.ActionId.POSITIVE and false
     * for any other action.
     */
    void handlePerformNotificationAction(byte[] data) {
        try {
            NotificationActionCommand notificationActionCommand = new NotificationActionCommand(data);
            GNCSNotificationInfo notification = CacheManager.INSTANCE.getNotification(notificationActionCommand.uid);
            if (notification == null) {
                removeNotification(notificationActionCommand.uid, "");
            } else if (notification.isActive()) {
                for (ActionListener actionListener : (Set<ActionListener>) this.actionListeners) {
                    try {
                        actionListener.onNotificationActionRequested(notification, notificationActionCommand.action == AncsCodec.ActionId.POSITIVE);
                    } catch (Exception ignored) {
                    }
                }
            } else {
                removeNotification(notificationActionCommand.uid, notification.packageName);
            }
        } catch (Exception e) {
            Object[] args = new Object[1];
            args[0] = e.getMessage() != null ? e.getMessage() : "";
            AppLogger.logError(String.format("ANCSMessageManager.handlePerformNotificationAction -> %s", args), e);
        }
    }

    public void handleMessage(byte[] data, String deviceName) {
        // Input is ignored until subscribe has set a listener, and also when data is empty or the
        // listener service has no config. The first byte selects the command, and the whole array,
        // command byte included, goes to the handler.
        if (listener != null && data.length != 0) {
            GNCSListenerServiceConfig config = GNCSListenerService.getConfig();
            if (config != null) {
                AncsCodec.CommandId commandId;
                try {
                    commandId = AncsCodec.CommandId.fromByte(data[0]);
                } catch (Exception ignored) {
                    // An unrecognized command byte is dropped silently, as are recognized commands
                    // with no case below.
                    return;
                }
                switch (commandId) {
                    case GET_NOTIFICATION_ATTRIBUTES:
                        handleNotificationAttributes(data, deviceName);
                        return;
                    case GET_APP_ATTRIBUTES:
                        handleAppAttributes(config.getAppContext(), data, deviceName);
                        return;
                    case PERFORM_NOTIFICATION_ACTION:
                        AppLogger.log(String.format("ANCSMessageManager.handleMessage -> handling 'perform notification action' request: %s from device: [%s]", Arrays.toString(data), deviceName));
                        handlePerformNotificationAction(data);
                        return;
                    case PERFORM_ANDROID_ACTION:
                        AppLogger.log(String.format("ANCSMessageManager.handleMessage -> handling 'perform android action' request: %s from device: [%s]", Arrays.toString(data), deviceName));
                        handlePerformAndroidAction(data);
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
