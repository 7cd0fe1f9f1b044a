/*
 * Encodes and decodes the app attributes answer. The byte constructor checks the command byte,
 * then reads id, length and value triples until the array ends. Unknown ids raise
 * ANCSInvalidParameterException and other parse failures raise ANCSInvalidFormatException. toBytes
 * sizes the message first, then writes it and keeps it for getBytes.
 */
package ancs;

import com.garmin.android.ancs.ANCSInvalidCommandException;
import com.garmin.android.ancs.ANCSInvalidFormatException;
import com.garmin.android.ancs.ANCSInvalidParameterException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The answer to an app attributes request: command byte, the null-terminated app identifier, then
 * for each attribute its id, a two-byte value length and the value.
 */
public class AppAttributesCommand extends BaseCommand {
    public final String appId;
    /**
     * This is an unmodifiable view of the list passed in, not a copy, so later changes to that
     * list still show here.
     */
    public final List attributes;
    private byte[] bytes;

    public AppAttributesCommand(String appId, List attributes) {
        super(CommandId.GET_APP_ATTRIBUTES);
        this.appId = appId;
        this.attributes = Collections.unmodifiableList(attributes);
    }

    public AppAttributesCommand(byte[] data) throws ANCSInvalidCommandException, ANCSInvalidFormatException, ANCSInvalidParameterException {
        super(CommandId.GET_APP_ATTRIBUTES);

        // This check sits outside the try, so a wrong command byte is reported as itself and is
        // not wrapped as a format error.
        if (readByte(data, 0) != CommandId.GET_APP_ATTRIBUTES.code) {
            throw new ANCSInvalidCommandException(readByte(data, 0));
        }

        try {
            this.appId = readString(data, 1);
            List<AppAttribute> list = new ArrayList<>();
            // The first attribute starts after the command byte, the identifier's bytes and its
            // terminator; for "ab" that is 1 + 2 + 1 = 4.
            int offset = 1 + this.appId.getBytes().length + 1;
            while (offset < data.length) {
                AppAttributeId id = attributeId(readByte(data, offset));
                // The mask reads the length as unsigned, 0 to 65535, so a high first byte is not
                // taken as negative.
                int len = readShort(data, offset + 1) & 0xffff;
                list.add(new AppAttribute(id, readBytes(data, offset + 3, len)));
                offset += 3 + len;
            }
            this.attributes = Collections.unmodifiableList(list);
            this.bytes = data;
        } catch (ANCSInvalidParameterException e) {
            throw e;
        } catch (Exception e) {
            throw new ANCSInvalidFormatException("Failed to parse app attributes", e);
        }
    }

    /**
     * An attribute id this side does not know is an invalid parameter, not a format error.
     */
    private static AppAttributeId attributeId(byte code) throws ANCSInvalidParameterException {
        try {
            return AppAttributeId.fromByte(code);
        } catch (IllegalArgumentException e) {
            throw new ANCSInvalidParameterException(e.getMessage());
        }
    }

    public byte[] toBytes() {
        // The size is worked out first: for "ab" and one 5-byte value, 4 + 3 + 5 = 12 bytes.
        int len = 1 + this.appId.getBytes().length + 1;
        for (AppAttribute attribute : (List<AppAttribute>) this.attributes) {
            len += 3 + (attribute.getValue() != null ? attribute.getValue().length : 0);
        }
        byte[] data = new byte[len];
        writeByte(data, 0, CommandId.GET_APP_ATTRIBUTES.code);
        int offset = 1 + writeString(data, 1, this.appId);
        for (AppAttribute attribute : (List<AppAttribute>) this.attributes) {
            // A null value is written as a zero length with no bytes, which matches the size pass
            // above.
            byte[] value = attribute.getValue() != null ? attribute.getValue() : new byte[0];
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
