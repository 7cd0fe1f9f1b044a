/*
 * Encodes one notification action as a type byte, a flag byte, a text length byte and the text
 * bytes, with the text cut to maxLength bytes. getLength applies the same cut, so the buffer it
 * sizes matches what toBytes writes.
 */
package ancs;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

public class NotificationActionAttribute extends AncsCodec {
    /**
     * Bit values are ORed together into the flag byte; for example, POSITIVE_ACTION with
     * DISMISS_ACTION gives 2 | 8 = 10.
     */
    public enum ActionFlag {
        REQUEST_INPUT((byte) 1),
        POSITIVE_ACTION((byte) 2),
        NEGATIVE_ACTION((byte) 4),
        DISMISS_ACTION((byte) 8);
        
        public final byte bitValue;

        ActionFlag(byte b) {
            this.bitValue = b;
        }
    }
    
    public final byte type;
    public final Set flags;
    public final String text;
    private final int maxLength;

    public NotificationActionAttribute(byte type, Set flags, String text, int maxLength) {
        this.type = type;
        this.flags = Collections.unmodifiableSet(flags);
        this.text = text;
        this.maxLength = maxLength;
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[getLength()];
        writeByte(bytes, 0, this.type);
        byte flagValue = 0;
        for (ActionFlag flag : (Set<ActionFlag>) this.flags)
            flagValue |= flag.bitValue;
        writeByte(bytes, 1, flagValue);
        
        byte[] textBytes = this.text.getBytes();
        if (textBytes.length > this.maxLength)
            textBytes = Arrays.copyOfRange(textBytes, 0, this.maxLength);
        
        // Example: text "Reply" with maxLength 3 is sent as "Rep" with length byte 3, six bytes in
        // all.
        writeByte(bytes, 2, (byte) textBytes.length);
        writeBytes(bytes, 3, textBytes);
        return bytes;
    }

    protected int getLength() {
        // type, flags and text length bytes precede the text
        return 3 + Math.min(this.text.getBytes().length, this.maxLength);
    }
}
