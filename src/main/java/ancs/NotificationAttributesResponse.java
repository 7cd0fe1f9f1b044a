/*
 * Encodes and decodes the notification attributes request. Parsing reads an id, then the
 * parameters its type calls for: two bytes for the four text types, three for ACTIONS and none
 * otherwise. toBytes writes the same layout into an array sized by getLength. The switches in the
 * parser, in toBytes and in getLength must agree for every type, or the offsets drift.
 */
package ancs;

import com.garmin.android.ancs.ANCSInvalidCommandException;
import com.garmin.android.ancs.ANCSInvalidFormatException;
import com.garmin.android.ancs.ANCSInvalidParameterException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A device's request for notification attributes: command byte, four-byte uid at offset 1, then
 * attribute ids. TITLE, SUBTITLE, MESSAGE and PHONE_NUMBER are followed by a two-byte max length;
 * ACTIONS by a max count byte, a flags byte (bit 0: input allowed) and a max action text length
 * byte.
 */
public class NotificationAttributesResponse extends BaseCommand {
    public final long uid;
    /**
     * Parsed attributes hold the limits read from the request and a null value.
     */
    public final List attributes;

    public NotificationAttributesResponse(long uid, List attributes) {
        super(CommandId.GET_NOTIFICATION_ATTRIBUTES);
        this.uid = uid;
        this.attributes = Collections.unmodifiableList(attributes);
    }

    public NotificationAttributesResponse(byte[] data) throws ANCSInvalidCommandException, ANCSInvalidFormatException, ANCSInvalidParameterException {
        super(CommandId.GET_NOTIFICATION_ATTRIBUTES);

        if (readByte(data, 0) != CommandId.GET_NOTIFICATION_ATTRIBUTES.code) {
            throw new ANCSInvalidCommandException(readByte(data, 0));
        }

        try {
            this.uid = (long) readInt(data, 1);
            List<NotificationAttribute> list = new ArrayList<>();
            int offset = 5;
            while (offset < data.length) {
                // The id is consumed here, so each case below reads its parameters from the byte
                // after it.
                NotificationAttributeId id = attributeId(readByte(data, offset++));
                int max = 0;
                int flags = 0;
                int actionFlags = 0;
                switch (id) {
                    case TITLE:
                    case SUBTITLE:
                    case MESSAGE:
                    case PHONE_NUMBER:
                        // The value is unsigned, so a max of 0xFFFF stays 65535, not -1.
                        max = readShort(data, offset) & 0xffff;
                        offset += 2;
                        break;
                    case ACTIONS:
                        // For ACTIONS the max is a count read from one byte, 0 to 255, and it is
                        // followed by the flags and the longest action text length.
                        max = readByte(data, offset) & 0xff;
                        flags = readByte(data, offset + 1) & 0xff;
                        actionFlags = readByte(data, offset + 2) & 0xff;
                        offset += 3;
                        break;
                    // Other ids carry no parameters, so their limits stay 0.
                    default:
                        break;
                }
                // An IllegalArgumentException from building the attribute is reported as a missing
                // max length, which is an invalid parameter and not a format error.
                try {
                    list.add(new NotificationAttribute(id, max, flags, actionFlags, null));
                } catch (IllegalArgumentException e) {
                    throw new ANCSInvalidParameterException("no max length for attribute " + id);
                }
            }
            this.attributes = Collections.unmodifiableList(list);
        } catch (ANCSInvalidParameterException e) {
            throw e;
        } catch (Exception e) {
            throw new ANCSInvalidFormatException("Failed to parse notification attributes request", e);
        }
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
        // getLength sizes the array exactly; a request for a TITLE and an ACTIONS makes 5 + 3 + 4
        // = 12 bytes.
        byte[] data = new byte[getLength()];
        writeByte(data, 0, CommandId.GET_NOTIFICATION_ATTRIBUTES.code);
        writeInt(data, 1, (int) this.uid);
        int offset = 5;
        for (NotificationAttribute attribute : (List<NotificationAttribute>) this.attributes) {
            writeByte(data, offset++, attribute.type.code);
            switch (attribute.type) {
                case TITLE:
                case SUBTITLE:
                case MESSAGE:
                case PHONE_NUMBER:
                    // The cast keeps the low 16 bits, so any max from 0 to 65535 is written whole.
                    writeShort(data, offset, (short) attribute.max);
                    offset += 2;
                    break;
                case ACTIONS:
                    // Max, flags and action text length each go out as one byte, so values above
                    // 255 keep only their low 8 bits.
                    writeByte(data, offset, (byte) attribute.max);
                    writeByte(data, offset + 1, (byte) attribute.flags);
                    writeByte(data, offset + 2, (byte) attribute.actionFlags);
                    offset += 3;
                    break;
                default:
                    break;
            }
        }
        return data;
    }

    /**
     * Counts 5 header bytes plus the id and parameter bytes of each attribute, mirroring toBytes
     * case by case.
     */
    protected int getLength() {
        int len = 5;
        for (NotificationAttribute attribute : (List<NotificationAttribute>) this.attributes) {
            switch (attribute.type) {
                case TITLE:
                case SUBTITLE:
                case MESSAGE:
                case PHONE_NUMBER:
                    len += 3;
                    break;
                case ACTIONS:
                    len += 4;
                    break;
                default:
                    len += 1;
                    break;
            }
        }
        return len;
    }
}
