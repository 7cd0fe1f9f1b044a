/*
 * Encodes and decodes the app attributes request, a run of one-byte ids after the identifier.
 * Parsing reads ids until the array ends, so every remaining byte is taken as an id. The same
 * three exception kinds separate a wrong command byte, an unknown id and any other failure.
 */
package ancs;

import com.garmin.android.ancs.ANCSInvalidCommandException;
import com.garmin.android.ancs.ANCSInvalidFormatException;
import com.garmin.android.ancs.ANCSInvalidParameterException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A device's request for app attributes: command byte, the null-terminated app identifier from
 * offset 1, then one byte per attribute id.
 */
public class AppAttributesResponse extends BaseCommand {
    public final String appId;
    /**
     * Parsed attributes carry null values; only their type is ever sent.
     */
    public final List attributes;

    public AppAttributesResponse(String appId, List attributes) {
        super(CommandId.GET_APP_ATTRIBUTES);
        this.appId = appId;
        this.attributes = Collections.unmodifiableList(attributes);
    }

    public AppAttributesResponse(byte[] data) throws ANCSInvalidCommandException, ANCSInvalidFormatException, ANCSInvalidParameterException {
        super(CommandId.GET_APP_ATTRIBUTES);

        if (readByte(data, 0) != CommandId.GET_APP_ATTRIBUTES.code) {
            throw new ANCSInvalidCommandException(readByte(data, 0));
        }

        try {
            this.appId = readString(data, 1);
            List<AppAttribute> list = new ArrayList<>();
            int offset = 1 + this.appId.getBytes().length + 1;
            while (offset < data.length) {
                list.add(new AppAttribute(attributeId(readByte(data, offset++))));
            }
            this.attributes = Collections.unmodifiableList(list);
        } catch (ANCSInvalidParameterException e) {
            throw e;
        } catch (Exception e) {
            throw new ANCSInvalidFormatException("Failed to parse app attributes request", e);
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
        // One byte per attribute follows the terminated identifier: "ab" with two ids gives 1 + 2
        // + 1 + 2 = 6 bytes.
        byte[] data = new byte[1 + this.appId.getBytes().length + 1 + this.attributes.size()];
        writeByte(data, 0, CommandId.GET_APP_ATTRIBUTES.code);
        int offset = 1 + writeString(data, 1, this.appId);
        for (AppAttribute attribute : (List<AppAttribute>) this.attributes) {
            // Only the id is written; any value the attribute holds is ignored.
            writeByte(data, offset++, attribute.type.code);
        }
        return data;
    }
}
