/*
 * Represents the fixed 9-byte notification event record: event id at byte 0, flag bits at byte 1,
 * category at byte 2, count at byte 3, a 4-byte id at bytes 4 to 7, and action flags at byte 8.
 * One constructor parses this layout and the other builds it from values, while toBytes writes it
 * back. Both flag sets are kept as unmodifiable views.
 */
package ancs;

import com.garmin.android.ancs.ANCSInvalidFormatException;

import java.util.Collections;
import java.util.Set;

public class NotificationSource extends AncsCodec {
    public final EventId type;
    public final Set flags;
    public final CategoryId category;
    public final int count;
    public final long cacheId;
    public final Set actionFlags;

    public NotificationSource(byte[] data) throws ANCSInvalidFormatException {
        try {
            this.type = EventId.fromByte(readByte(data, 0));
            this.flags = Collections.unmodifiableSet(NotificationFlags.fromFlags(readByte(data, 1)));
            this.category = CategoryId.fromByte(readByte(data, 2));
            this.count = readByte(data, 3);
            this.cacheId = (long) readInt(data, 4);
            this.actionFlags = Collections.unmodifiableSet(EventFlags.fromFlags(readByte(data, 8)));
        } catch (Exception e) {
            // Any read or lookup failure, such as an array that is too short, is rethrown as
            // ANCSInvalidFormatException with the cause attached.
            throw new ANCSInvalidFormatException("Failed to parse notification source", e);
        }
    }

    public NotificationSource(EventId type, Set flags, CategoryId category, int count, long uid, Set actionFlags) {
        this.type = type;
        this.flags = Collections.unmodifiableSet(flags);
        this.category = category;
        this.count = count;
        this.cacheId = uid;
        this.actionFlags = Collections.unmodifiableSet(actionFlags);
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[getLength()];
        writeByte(bytes, 0, this.type.code);
        byte flagValue = 0;
        // Flag codes are ORed into one byte, so duplicate or overlapping flags simply merge.
        for (NotificationFlags flag : (Set<NotificationFlags>) this.flags) {
            flagValue = (byte) (flagValue | flag.code);
        }
        writeByte(bytes, 1, flagValue);
        writeByte(bytes, 2, this.category.code);
        // Counts that do not fit a signed byte are clamped; for example, 300 is written as 127.
        if (this.count < 128) {
            writeByte(bytes, 3, (byte) this.count);
        } else {
            writeByte(bytes, 3, Byte.MAX_VALUE);
        }
        // Only the low 32 bits of cacheId are written.
        writeInt(bytes, 4, (int) this.cacheId);
        byte actionFlagValue = 0;
        for (EventFlags actionFlag : (Set<EventFlags>) this.actionFlags) {
            actionFlagValue = (byte) (actionFlagValue | actionFlag.code);
        }
        writeByte(bytes, 8, actionFlagValue);
        return bytes;
    }

    protected int getLength() {
        return 9;
    }
}
