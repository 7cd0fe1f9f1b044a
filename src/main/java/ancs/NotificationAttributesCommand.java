/*
 * Encodes and decodes the notification attributes answer. Parsing reads the uid, then id, length
 * and value triples to the end. Parsed attributes get a max of 0xffff, which a two-byte length can
 * never exceed, so re-encoding them never cuts a value. toBytes runs valueOf in both its size pass
 * and its write pass, so the two passes agree on each value's length.
 */
package ancs;

import com.garmin.android.ancs.ANCSInvalidCommandException;
import com.garmin.android.ancs.ANCSInvalidFormatException;
import com.garmin.android.ancs.ANCSInvalidParameterException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The answer to a notification attributes request: command byte, four-byte uid at offset 1, then
 * for each attribute its id, a two-byte value length and the value. TITLE, SUBTITLE, MESSAGE and
 * PHONE_NUMBER values are cut to the max length that was requested.
 */
public class NotificationAttributesCommand extends BaseCommand {
    public final long uid;
    public final List attributes;
    private byte[] bytes;

    public NotificationAttributesCommand(long uid, List attributes) {
        super(CommandId.GET_NOTIFICATION_ATTRIBUTES);
        this.uid = uid;
        this.attributes = Collections.unmodifiableList(attributes);
    }

    public NotificationAttributesCommand(byte[] data) throws ANCSInvalidCommandException, ANCSInvalidFormatException, ANCSInvalidParameterException {
        super(CommandId.GET_NOTIFICATION_ATTRIBUTES);

        if (readByte(data, 0) != CommandId.GET_NOTIFICATION_ATTRIBUTES.code) {
            throw new ANCSInvalidCommandException(readByte(data, 0));
        }

        try {
            // The uid is four bytes at offset 1, so attributes start at offset 5.
            this.uid = (long) readInt(data, 1);
            List<NotificationAttribute> list = new ArrayList<>();
            int offset = 5;
            while (offset < data.length) {
                NotificationAttributeId id = attributeId(readByte(data, offset));
                // Masked so that the two-byte length reads as 0 to 65535.
                int len = readShort(data, offset + 1) & 0xffff;
                byte[] value = readBytes(data, offset + 3, len);
                offset += 3 + len;
                list.add(new NotificationAttribute(id, 0xffff, 0, 0, value));
            }
            this.attributes = Collections.unmodifiableList(list);
            this.bytes = data;
        } catch (ANCSInvalidParameterException e) {
            throw e;
        } catch (Exception e) {
            throw new ANCSInvalidFormatException("Failed to parse notification attributes", e);
        }
    }

    /**
     * Returns the bytes to send. A null value becomes empty, and the four text types are cut to
     * max bytes, so a 20-byte message with max 8 sends its first 8 bytes. Other types go out
     * whole.
     */
    private static byte[] valueOf(NotificationAttribute attribute) {
        byte[] value = attribute.getValue() != null ? attribute.getValue() : new byte[0];
        switch (attribute.type) {
            case TITLE:
            case SUBTITLE:
            case MESSAGE:
            case PHONE_NUMBER:
                // A max of 0 on a text type sends an empty value.
                if (value.length > attribute.max) {
                    value = readBytes(value, 0, attribute.max);
                }
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * An attribute id this side does not know is an invalid parameter, not a format error.
     */
    private static NotificationAttributeId attributeId(byte code) throws ANCSInvalidParameterException {
        try {
            return NotificationAttributeId.fromByte(code);
        } catch (IllegalArgumentException e) {
            throw new ANCSInvalidParameterException(e.getMessage());
        }
    }

    public byte[] toBytes() {
        // The message is five header bytes, then 3 per attribute plus its value: one title cut to
        // 8 bytes makes 5 + 3 + 8 = 16.
        int len = 5;
        for (NotificationAttribute attribute : (List<NotificationAttribute>) this.attributes) {
            len += 3 + valueOf(attribute).length;
        }
        byte[] data = new byte[len];
        writeByte(data, 0, CommandId.GET_NOTIFICATION_ATTRIBUTES.code);
        // Only the low 32 bits of the uid are written.
        writeInt(data, 1, (int) this.uid);
        int offset = 5;
        for (NotificationAttribute attribute : (List<NotificationAttribute>) this.attributes) {
            byte[] value = valueOf(attribute);
            writeByte(data, offset, attribute.type.code);
            writeShort(data, offset + 1, (short) value.length);
            writeBytes(data, offset + 3, value);
            offset += 3 + value.length;
        }
        this.bytes = data;
        return data;
    }

    /**
     * The bytes built by the last toBytes call, or the parsed message.
     */
    public byte[] getBytes() {
        return this.bytes;
    }
}
