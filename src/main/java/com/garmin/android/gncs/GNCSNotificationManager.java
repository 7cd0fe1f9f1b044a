/*
 * Keeps phone notifications in the persistent CacheManager store and forwards posts, updates and
 * removals to the registered GNCSNotificationListener set. postNotification decides the cache id
 * and key, the event flags and how group summaries and children affect each other. It then posts
 * to listeners at once, posts an incoming call from another app one second later through the given
 * Handler, or removes the earlier version. Removal finds the cached copy by cacheId and either
 * deletes it or marks it REMOVED or DISMISSED before telling listeners. The static id counter is
 * reseeded each time the constructor runs, and the injector binds a singleton, so construction
 * happens once per injector.
 */
package com.garmin.android.gncs;

import ancs.AncsCodec;

import android.os.Handler;
import android.text.TextUtils;

import app.notification.AppLogger;
import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.framework.util.inject.InjectorModule;
import com.garmin.android.framework.util.inject.InstanceFactory;
import com.garmin.android.gncs.persistence.CacheManager;
import com.garmin.android.gncs.settings.GNCSSettings;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

public class GNCSNotificationManager {

    private static final String TAG = "GNCSNotificationManager: ";
    /**
     * Source of new cacheIds, shared by all instances; getAndIncrement hands out each value once
     * within the process.
     */
    private static final AtomicInteger nextId = new AtomicInteger(0);
    /**
     * Copy-on-write set: add ignores a listener already present, and each loop walks a snapshot,
     * so listeners may register or unregister while a post is being delivered.
     */
    private final Set<GNCSNotificationListener> listeners = new CopyOnWriteArraySet<>();

    private GNCSNotificationManager() {
        // Continues numbering after the highest id already cached, e.g. a highest cached id of 41
        // makes the next new notification 42, so new entries don't collide with restored ones.
        nextId.set(CacheManager.INSTANCE.getMaxCacheId() + 1);
    }

    /**
     * Public removal is treated as not coming from the listener, so a grouped child whose summary
     * is still live becomes DISMISSED rather than REMOVED.
     */
    public void removeNotification(final GNCSNotificationInfo ni) {
        removeNotification(ni, false);
    }

    /**
     * True when no other non-summary member of ni's group is still active; summaries and ni itself
     * (matched by cacheKey) are ignored. Example: summary S with children A (ni) and B; B active
     * gives false, B inactive gives true. An empty group list also gives true. A null ni or
     * missing groupKey gives false.
     */
    public boolean shouldRemoveSummaryFor(GNCSNotificationInfo ni) {
        if (ni == null || ni.groupKey == null) {
            return false;
        }
        final List<GNCSNotificationInfo> notificationInfoList =
                CacheManager.INSTANCE.getNotificationsByGroup(ni.groupKey);

        for (GNCSNotificationInfo g : notificationInfoList) {
            if (!g.isGroupSummary()) {
                if (!g.cacheKey.equals(ni.cacheKey)) {
                    if (g.isActive()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * fromListener is true only for the package purge in removeNotifications. Every status change
     * is made on the cached copy, not on the passed object, which may be stale.
     */
    private void removeNotification(final GNCSNotificationInfo ni, boolean fromListener) {

        trace("removeNotification -> cacheId [" + ni.cacheId + "], ["
                + ni.packageName + "], "
                + "current status [" + ni.status.name() + "]");

        CacheManager cache = CacheManager.INSTANCE;
        GNCSNotificationInfo cachedNotification = cache.getNotification(ni.cacheId);

        // Returning here skips removeFromListeners, so listeners hear nothing about an entry that
        // is no longer cached.
        if (cachedNotification == null) {
            // not cached anymore: if it was a group summary, mark its group as removed
            removeNotificationGroup(ni);
            return;
        }

        if (cachedNotification.isGroup()) {
            // A summary without children falls to the else branch below and is handled like any
            // other group member.
            if (cachedNotification.isGroupSummary()
                    && cache.groupNotificationHasChildren(cachedNotification.groupKey)) {
                // A group summary that still has children was removed:
                // mark the whole group as removed.
                removeNotificationGroup(cachedNotification);
            } else {
                // Other notifications that belong to groups will remain in the cache.
                if (fromListener) {
                    // On the listener path a grouped entry is always REMOVED, whatever state its
                    // summary is in.
                    cachedNotification.status = GNCSNotificationInfo.NotificationStatus.REMOVED;
                    cachedNotification.statusTimestamp = System.currentTimeMillis();
                } else {
                    // Checks if the group still has a summary that is not removed.
                    GNCSNotificationInfo groupSummaryNotification =
                            cache.getGroupSummaryNotification(ni.groupKey);

                    // A live summary means the group is still shown, so the child is only
                    // DISMISSED with its timestamp cleared to 0; with no summary, or a REMOVED
                    // one, the child is REMOVED now.
                    if (groupSummaryNotification != null &&
                            groupSummaryNotification.status
                                    != GNCSNotificationInfo.NotificationStatus.REMOVED
                    ) {
                        cachedNotification.status = GNCSNotificationInfo.NotificationStatus.DISMISSED;
                        cachedNotification.statusTimestamp = 0L;
                    } else {
                        cachedNotification.status = GNCSNotificationInfo.NotificationStatus.REMOVED;
                        cachedNotification.statusTimestamp = System.currentTimeMillis();
                    }
                }
                // Grouped entries are saved, never deleted, so later group lookups and
                // shouldRemoveSummaryFor still see them.
                cache.saveNotification(cachedNotification);
            }
        } else {
            // Notifications generated by this library are dropped from the cache;
            // others are kept and marked as removed.
            if (cachedNotification.packageName.startsWith("com.garmin.gncs")) {
                cache.removeNotification(cachedNotification);
            } else {
                cachedNotification.status = GNCSNotificationInfo.NotificationStatus.REMOVED;
                cachedNotification.statusTimestamp = System.currentTimeMillis();
                cache.saveNotification(cachedNotification);
            }
        }

        // Listeners receive the cached copy, including after a whole group has been marked
        // removed.
        removeFromListeners(cachedNotification);
    }

    /**
     * Fills in only what is missing: cacheId -1 means unassigned, an empty key is rebuilt and a 0
     * timestamp becomes now; values already set are kept, so an update keeps its identity.
     */
    private void cacheNotification(GNCSNotificationInfo ni) {
        if (ni.cacheId == -1) {
            ni.cacheId = getNextId();
        }
        if (TextUtils.isEmpty(ni.cacheKey)) {
            ni.cacheKey = GNCSNotificationInfo.createKey(ni);
        }
        if (ni.statusTimestamp == 0) {
            ni.statusTimestamp = System.currentTimeMillis();
        }
        CacheManager.INSTANCE.saveNotification(ni);
    }

    private int getNextId() {
        return nextId.getAndIncrement();
    }

    /**
     * isNewNotif chooses onNotificationPosted or onNotificationUpdated. With no listeners the
     * notification is only logged and not kept for later delivery.
     */
    private void postToListeners(GNCSNotificationInfo ni, boolean isNewNotif) {
        if (listeners.size() == 0) {
            trace("postToListeners -> no device has subscribed, cacheId [" + ni.cacheId
                    + "], [ GroupSummary: " + ni.isGroupSummary() + " ], [" + ni.packageName + "]");
            return;
        }

        for (final GNCSNotificationListener listener : listeners) {
            if (isNewNotif) {
                trace("postToListeners -> NEW cacheId [" + ni.cacheId
                        + "], [ GroupSummary: " + ni.isGroupSummary()
                        + " ], [" + ni.packageName + "]");
                listener.onNotificationPosted(ni);
            } else {
                trace("postToListeners -> UPDATED cacheId [" + ni.cacheId
                        + "], [ GroupSummary: " + ni.isGroupSummary()
                        + " ], [" + ni.packageName + "]");
                listener.onNotificationUpdated(ni);
            }
        }
    }

    /**
     * Acts only on group summaries: every cached member of the group, summary included, is marked
     * REMOVED with the current time. Listeners are not told here. Shares the instance lock with
     * removeNotifications, which can re-enter it.
     */
    private synchronized void removeNotificationGroup(GNCSNotificationInfo ni) {
        if (!ni.isGroupSummary()) {
            return;
        }

        List<GNCSNotificationInfo> groupOfNotifications =
                CacheManager.INSTANCE.getNotificationsByGroup(ni.groupKey);
        for (GNCSNotificationInfo gni : groupOfNotifications) {
            gni.status = GNCSNotificationInfo.NotificationStatus.REMOVED;
            gni.statusTimestamp = System.currentTimeMillis();
            CacheManager.INSTANCE.saveNotification(gni);
        }
    }

    private void trace(String traceMsg) {
        AppLogger.log(TAG + traceMsg);
    }

    /**
     * Only entries of the built-in missed-call package are removed, each through the public
     * non-listener path; other packages stay.
     */
    public void clearNonOngoing() {
        List<GNCSNotificationInfo> missedCalls =
                CacheManager.INSTANCE.getNotificationsByPackage("com.garmin.gncs.phone.missed");
        for (GNCSNotificationInfo ni : missedCalls) {
            removeNotification(ni);
        }
    }

    /**
     * Process newly posted notifications from the phone. They are handled according to their
     * status.
     * Incoming calls from third-party apps are posted to the listeners with a delay.
     *
     * @param newNotification       the new notification to post
     * @param oldNotification       the old notification. If this is not null, it is an update
     *                              to an existing notification.
     * @param incomingCallsExecutor a handler used to post with a 1s delay
     */
    public void postNotification(
            final GNCSNotificationInfo newNotification,
            final GNCSNotificationInfo oldNotification,
            final Handler incomingCallsExecutor
    ) {
        // Order matters: send check, incoming-call takeover, status flags and ids, caching, group
        // handling, then delivery.
        trace("postNotif -> cacheId [" + newNotification.cacheId + "], ["
                + newNotification.packageName + "], ["
                + newNotification.status.name() + "]");
        // An unsendable notification is still cached; listeners get a removal only when the
        // earlier version was sendable and so may be on the device.
        if(!newNotification.shouldSend()) {
            if( oldNotification != null && oldNotification.shouldSend()) {
                // it was sent to the device before but should not be anymore: remove it from the device.
                removeFromListeners(newNotification);
            }
            CacheManager.INSTANCE.saveNotification(newNotification);
            return;
        }

        // An incoming call from a third-party app replaces the library's own incoming call
        // notification and takes over the phone number of active incoming calls.
        if (newNotification.type == GNCSNotificationInfo.NotificationType.INCOMING_CALL
                && !newNotification.packageName.equals("com.garmin.gncs.phone.incoming")){
            // For each active incoming call: the built-in one is removed via the injected
            // singleton and its number copied; one from the same app only lends its number. When
            // several match, the last in the list sets the number.
            List<GNCSNotificationInfo> lastNotifications =
                    CacheManager.INSTANCE.getActiveNotifications(
                            GNCSNotificationInfo.NotificationType.INCOMING_CALL
                    );

            if (lastNotifications.size() > 0) {
                for (GNCSNotificationInfo active : lastNotifications) {
                    if(active.packageName.equals("com.garmin.gncs.phone.incoming")) {
                        trace("postNotif -> [" + newNotification.packageName
                                + "] removing unneeded incoming call notification because another app posted one");
                        newNotification.phoneNumber = active.phoneNumber;
                        Injector.get(GNCSNotificationManager.class).removeNotification(active);
                    } else if(active.packageName.equals(newNotification.packageName)) {
                        newNotification.phoneNumber = active.phoneNumber;
                    }
                }
            }
        }

        // Captured before group handling, which may change the status, so the new-versus-updated
        // choice reflects the status as posted.
        final GNCSNotificationInfo.NotificationStatus status = newNotification.status;
        final boolean notificationIsNew;
        // UPDATED is sent silently as an update; every other status is delivered as new.
        if (status == GNCSNotificationInfo.NotificationStatus.UPDATED) {
            newNotification.eventFlags = AncsCodec.NotificationFlags.SILENT.code;
            notificationIsNew = false;
        } else {
            notificationIsNew = true;
        }

        // NEW and NEW_SILENT reuse the earlier id and key so the device replaces the same item;
        // without an earlier version a fresh id and key are made. NEW maps to IMPORTANT,
        // NEW_SILENT to SILENT. Other statuses keep their ids, and cacheNotification fills any
        // gaps.
        if (status == GNCSNotificationInfo.NotificationStatus.NEW
                || status == GNCSNotificationInfo.NotificationStatus.NEW_SILENT) {
            if (oldNotification != null) {
                trace("There is an existing notification . Taking cacheID [ "
                        + oldNotification.cacheId + " ] from that ");
                newNotification.cacheId = oldNotification.cacheId;
                newNotification.cacheKey = oldNotification.cacheKey;
            } else {
                newNotification.cacheId = getNextId();
                newNotification.cacheKey = GNCSNotificationInfo.createKey(newNotification);
            }
            newNotification.eventFlags =
                    (newNotification.status == GNCSNotificationInfo.NotificationStatus.NEW
                            ? AncsCodec.NotificationFlags.IMPORTANT
                            : AncsCodec.NotificationFlags.SILENT).code;
        }

        // A missing or non-positive post time becomes now.
        if (newNotification.postTime <= 0) {
            newNotification.postTime = System.currentTimeMillis();
        }

        // Saved before group handling, so the entry is cached even when a return below skips the
        // listeners.
        cacheNotification(newNotification);

        if (newNotification.isGroup()) {
            if (newNotification.isGroupSummary()) {
                trace("Notification [" + newNotification.cacheId + "] is a groupSummary.");
                CacheManager cache = CacheManager.INSTANCE;
                // A summary whose group has children is not sent; it is kept as DISMISSED, and DNS
                // is left as is.
                if (cache.groupNotificationHasChildren(newNotification.groupKey)) {
                    if (newNotification.status != GNCSNotificationInfo.NotificationStatus.DNS) {
                        newNotification.status = GNCSNotificationInfo.NotificationStatus.DISMISSED;
                        newNotification.statusTimestamp = System.currentTimeMillis();
                    }
                    cache.saveNotification(newNotification);
                    return;
                }
                trace("GroupSummary notification [" + newNotification.cacheId + "] has No Children.");
                // A childless summary with neither subtitle nor message is also not sent; a title
                // alone is not enough.
                if (TextUtils.isEmpty(newNotification.subTitle) && TextUtils.isEmpty(newNotification.message)) {

                    trace("GroupSummary notification [" + newNotification.cacheId
                            + "] has empty subtitle [" + newNotification.subTitle + "] "
                            + " and empty content [" + newNotification.message + "].");

                    if (newNotification.status != GNCSNotificationInfo.NotificationStatus.DNS) {
                        trace("Setting GroupSummary notification  ["
                                + newNotification.cacheId + "] status as dismissed.");
                        newNotification.status = GNCSNotificationInfo.NotificationStatus.DISMISSED;
                        newNotification.statusTimestamp = System.currentTimeMillis();
                    }
                    cache.saveNotification(newNotification);
                    return;
                }
                trace("GroupSummary notification [" + newNotification.cacheId + "] has title ["
                        + newNotification.title + "], subtitle [" + newNotification.subTitle + "] "
                        + " and content [" + newNotification.message + "].");
            } else {
                // A child was posted: the group summary is dismissed and removed from the device.
                CacheManager cache = CacheManager.INSTANCE;
                // Posting a child hides its summary: an active summary becomes DISMISSED, and it
                // is saved and listeners told to remove it even if it was already inactive.
                GNCSNotificationInfo groupSummaryNotification =
                        cache.getGroupSummaryNotification(newNotification.groupKey);

                if (groupSummaryNotification != null) {
                    if(groupSummaryNotification.isActive()) {
                        groupSummaryNotification.status = GNCSNotificationInfo.NotificationStatus.DISMISSED;
                        groupSummaryNotification.statusTimestamp = System.currentTimeMillis();
                    }
                    cache.saveNotification(groupSummaryNotification);
                    removeFromListeners(groupSummaryNotification);
                }
            }
        }

        //send only if should be sent to device
        if(newNotification.isActive() && GNCSSettings.getInstance().shouldSendToDevice(newNotification)) {
            // an incoming call from a third-party app is posted one second later,
            // using the cached state of the notification at that time.
            if (newNotification.type == GNCSNotificationInfo.NotificationType.INCOMING_CALL
                    && !newNotification.packageName.equals("com.garmin.gncs.phone.incoming")) {

                // Copied into a final local so the delayed lambda can capture it.
                final boolean isNewNotification = notificationIsNew;
                // The cache is read again by cacheKey after 1000 ms, so the state at that moment
                // is what gets posted; if the entry is gone by then, nothing is sent.
                incomingCallsExecutor.postDelayed(() -> {
                    final GNCSNotificationInfo cachedNotification =
                            CacheManager.INSTANCE.getNotification(newNotification.cacheKey);
                    if (cachedNotification != null) {
                        postToListeners(cachedNotification, isNewNotification);
                    }
                }, 1000L);
                // Returning keeps the call from also being posted immediately.
                return;
            }
            postToListeners(newNotification, notificationIsNew);
        } else if(oldNotification != null) {
            removeNotification(oldNotification);
        }
    }

    /**
     * A listener already registered is ignored and not logged. The log pluralises the count, e.g.
     * 1 gives "1 listener", 2 gives "2 listeners".
     */
    public void registerListener(GNCSNotificationListener listener) {

        if (listeners.add(listener)) {
            trace("registerListener -> " + listeners.size() + " listener"
                    + (listeners.size() == 1 ? "" : "s"));
        }
    }

    /**
     * Every registered listener gets onNotificationRemoved; with none registered the removal is
     * only logged.
     */
    void removeFromListeners(GNCSNotificationInfo ni) {
        if (listeners.size() == 0) {
            trace("GNCSNotificationManager: removeFromListeners -> cacheId [" + ni.cacheId
                    + "], [" + ni.packageName + "] (currently no subscribed devices)");
            return;
        }

        for (final GNCSNotificationListener listener : listeners) {
            listener.onNotificationRemoved(ni);
        }
    }

    /**
     * Remove notifications from cache that belong to a specific package.
     *
     * @param packageName package name of the notification app.
     */
    public synchronized void removeNotifications(String packageName) {
        // Each entry takes the fromListener path, so grouped children become REMOVED regardless of
        // their summary.
        final List<GNCSNotificationInfo> nis = CacheManager.INSTANCE.getNotificationsByPackage(packageName);
        for (GNCSNotificationInfo ni : nis) {
            removeNotification(ni, true);
        }
    }

    public void unregisterListener(GNCSNotificationListener listener) {

        // Only an actual removal is logged, with the remaining count.
        if (listeners.remove(listener)) {
            trace("unregisterListener -> " + listeners.size() + " listener"
                    + (listeners.size() == 1 ? "" : "s"));
        }
    }

    /**
     * Binds the manager as a singleton, so the Injector.get lookup in postNotification returns the
     * same instance and the id counter is seeded once.
     */
    public static class InjectorConfiguration extends InjectorModule {

        @Override
        public void configure() {
            bindSingleton(GNCSNotificationManager.class, (InstanceFactory) GNCSNotificationManager::new);
        }
    }
}
