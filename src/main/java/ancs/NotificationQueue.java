package ancs;

import K9.Unit;

import L9.CollectionsKt;

import Y9.DefaultConstructorMarker;
import Y9.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Keeps one pending entry per notification id and delivers them in first-submitted order; later
 * submits for a queued id replace the entry without moving its place.
 */
public final class NotificationQueue {

    public static final class NotificationEntry {

        private final AncsNotification notification;
        private final List<PromotionType> flags;

        public NotificationEntry(AncsNotification ancs, List<PromotionType> flags) {
            Intrinsics.e(ancs, "ancs");
            Intrinsics.e(flags, "flags");
            this.notification = ancs;
            this.flags = flags;
        }

        public AncsNotification getNotification() {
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
     * Holds ids in delivery order; the entry for each id lives in pending, and both are guarded by
     * this object's lock except the blocking poll on queue.
     */
    private final LinkedBlockingQueue<Long> queue = new LinkedBlockingQueue();
    private final HashMap<Long, NotificationEntry> pending = new HashMap<>();

    public static final String formatFlags(List list) {
        return companion.join(list);
    }

    public final void submit(final NotificationEntry notificationEntry) {
        Intrinsics.e(notificationEntry, "source");
        synchronized (this) {
            Long nid = null;
            // Linear scan over queued ids, so each submit costs time proportional to the queue
            // length.
            for (Long l : this.queue) {
                if (l != null && l.longValue() == notificationEntry.getNotification().e) {
                    nid = l;
                    break;
                }
            }

            NotificationEntry entry = null;
            if (nid != null) {
                long uid = nid;
                entry = this.pending.get(Long.valueOf(uid));
            }

            // An id not yet queued is appended once; a queued id only has its pending entry
            // overwritten, so it is never delivered twice.
            if (entry == null) {
                this.queue.add(notificationEntry.getNotification().e);
                this.pending.put(notificationEntry.getNotification().e, notificationEntry);
                return;
            }
            // A still queued ADDED notification that gets modified keeps being delivered as ADDED
            if (entry.getNotification().a == AncsCodec.ChangeType.NOTIFICATION_ADDED && notificationEntry.getNotification().a == AncsCodec.ChangeType.NOTIFICATION_MODIFIED) {
                this.pending.put(
                        Long.valueOf(notificationEntry.getNotification().e),
                        new NotificationEntry(new AncsNotification(
                                AncsCodec.ChangeType.NOTIFICATION_ADDED,
                            notificationEntry.getNotification().b,
                            notificationEntry.getNotification().c,
                            notificationEntry.getNotification().d,
                            notificationEntry.getNotification().e,
                            notificationEntry.getNotification().f
                    ), entry.getFlags())
                );
            } else {
                this.pending.put(Long.valueOf(notificationEntry.getNotification().e), notificationEntry);
            }
            Unit unit = Unit.a;
        }
    }

    /**
     * Blocks up to the timeout outside the lock so submit can keep adding; returns null on timeout
     * or when no pending entry exists for the id.
     */
    public final NotificationEntry poll(long timeout, TimeUnit timeUnit) throws InterruptedException {
        Intrinsics.e(timeUnit, "unit");
        Long queuedId = (Long) this.queue.poll(timeout, timeUnit);
        NotificationEntry entry;
        if (queuedId != null) {
            long uid = queuedId;

            // Removing the entry lets a later submit for the same id queue it afresh.
            synchronized (this) {
                entry = this.pending.remove(Long.valueOf(uid));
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
         * Joins flag names with "|", e.g. a single flag gives "PROMOTED_TO_NEW_FROM_MODIFIED"; an
         * empty list gives "".
         */
        public final String join(List<? extends NotificationEntry.PromotionType> list) {
            Intrinsics.e(list, "flags");
            StringBuilder sb = new StringBuilder();
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.w();
                }
                NotificationEntry.PromotionType promotionType = (NotificationEntry.PromotionType) obj;

                sb.append(promotionType.name());
                // The separator goes only between names, never after the last one.
                if (i2 < list.size()) {
                    sb.append("|");
                }
                i = i2;
            }
            String string = sb.toString();
            Intrinsics.d(string, "StringBuilder().apply {\n\u2026\n            }.toString()");
            return string;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
