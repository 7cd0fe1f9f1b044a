/*
 * Queues notification events for a consumer thread and merges repeated events for the same cache
 * id, so that a queued id is delivered once with its latest state. The blocking queue holds only
 * ids in arrival order, while the pending map holds the entry to deliver for each id. submit
 * updates both under the instance lock; poll waits on the queue outside the lock and then removes
 * the entry under it. A modification that arrives while an added event is still pending is
 * delivered as an added event.
 */
package ancs;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class NotificationQueue {

    /**
     * Pairs a notification with its promotion flags; the constructor rejects null for either.
     */
    public static final class NotificationEntry {

        private final NotificationSource notification;
        private final List<PromotionType> flags;

        public NotificationEntry(NotificationSource ancs, List<PromotionType> flags) {
            Intrinsics.checkNotNullParameter(ancs, "ancs");
            Intrinsics.checkNotNullParameter(flags, "flags");
            this.notification = ancs;
            this.flags = flags;
        }

        public NotificationSource getNotification() {
            return this.notification;
        }

        public List<PromotionType> getFlags() {
            return this.flags;
        }

        public enum PromotionType {
            PROMOTED_TO_NEW_FROM_MODIFIED
        }
    }
    public static final Companion companion = new Companion(null);
    /**
     * An id is added here only when it has no pending entry, so it appears at most once at any
     * time.
     */
    private final LinkedBlockingQueue<Long> queue = new LinkedBlockingQueue();
    /**
     * The entry to deliver for each id; a later submit for the same id replaces it, and poll
     * removes it.
     */
    private final HashMap<Long, NotificationEntry> pending = new HashMap<>();

    public static final String formatFlags(List list) {
        return companion.join(list);
    }

    public final void submit(final NotificationEntry notificationEntry) {
        Intrinsics.checkNotNullParameter(notificationEntry, "source");
        // Holding the lock makes the scan, the lookup and the insert one step, so two submits for
        // the same id cannot both enqueue it.
        synchronized (this) {
            Long nid = null;
            for (Long l : this.queue) {
                if (l != null && l.longValue() == notificationEntry.getNotification().cacheId) {
                    nid = l;
                    break;
                }
            }

            NotificationEntry entry = null;
            if (nid != null) {
                entry = this.pending.get(nid);
            } else {
                // An id already taken by poll but not yet removed still has its entry pending.
                entry = this.pending.get(notificationEntry.getNotification().cacheId);
            }

            // With no pending entry, the id is neither queued nor being taken, so it is enqueued
            // with its entry. Otherwise only the map changes and the id keeps its place in the
            // queue.
            if (entry == null) {
                this.queue.add(notificationEntry.getNotification().cacheId);
                this.pending.put(notificationEntry.getNotification().cacheId, notificationEntry);
                return;
            }
            // A still queued ADDED notification that gets modified keeps being delivered as ADDED
            if (entry.getNotification().type == AncsCodec.EventId.NOTIFICATION_ADDED && notificationEntry.getNotification().type == AncsCodec.EventId.NOTIFICATION_MODIFIED) {
                // The merged entry takes the new event's fields but stays ADDED and keeps the
                // earlier entry's promotion flags; for example ADDED then MODIFIED for one id
                // yields a single ADDED carrying the modified count.
                this.pending.put(
                        Long.valueOf(notificationEntry.getNotification().cacheId),
                        new NotificationEntry(new NotificationSource(
                                AncsCodec.EventId.NOTIFICATION_ADDED,
                            notificationEntry.getNotification().flags,
                            notificationEntry.getNotification().category,
                            notificationEntry.getNotification().count,
                            notificationEntry.getNotification().cacheId,
                            notificationEntry.getNotification().actionFlags
                    ), entry.getFlags())
                );
            } else {
                // Any other pair, such as MODIFIED after MODIFIED, just replaces the pending
                // entry.
                this.pending.put(Long.valueOf(notificationEntry.getNotification().cacheId), notificationEntry);
            }
        }
    }

    public final NotificationEntry poll(long timeout, TimeUnit timeUnit) throws InterruptedException {
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        // The wait holds no lock, so submit can run meanwhile; a timeout gives null.
        Long queuedId = this.queue.poll(timeout, timeUnit);
        NotificationEntry entry;
        if (queuedId != null) {
            synchronized (this) {
                // The removal takes the lock so that submit cannot replace the entry at the same
                // moment.
                entry = this.pending.remove(queuedId);
            }

        } else {
            entry = null;
        }
        return entry;
    }

    public static final class Companion {
        private Companion() {
        }
        /**
         * Joins the flag names with a pipe; one flag gives its name alone and an empty list gives
         * an empty string.
         */
        public final String join(List<? extends NotificationEntry.PromotionType> list) {
            Intrinsics.checkNotNullParameter(list, "flags");
            StringBuilder sb = new StringBuilder();
            int index = 0;
            for (NotificationEntry.PromotionType promotionType : list) {
                int nextIndex = index + 1;
                // The counter is checked for int overflow on very long iterations.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                sb.append(promotionType.name());
                if (nextIndex < list.size()) {
                    sb.append("|");
                }
                index = nextIndex;
            }
            String joined = sb.toString();
            Intrinsics.checkNotNullExpressionValue(joined, "StringBuilder().apply {\n\u2026\n            }.toString()");
            return joined;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
