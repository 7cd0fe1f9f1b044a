/*
 * Parses a perform-Android-action command from raw bytes. The layout is a command byte at offset
 * 0, a four-byte uid at offset 1, a one-byte action id at offset 5 and an optional string from
 * offset 6.
 */
package ancs;

import ancs.AncsCodec.CommandId;

import com.garmin.android.ancs.ANCSInvalidCommandException;
import com.garmin.android.ancs.ANCSInvalidFormatException;

public class AndroidActionCommand extends BaseCommand {
    public final long uid;
    public final int actionId;
    public final String text;

    public AndroidActionCommand(byte[] data)  throws ANCSInvalidCommandException, ANCSInvalidFormatException {
        super(AncsCodec.CommandId.PERFORM_ANDROID_ACTION);
        
        // The command byte is checked outside the try block, so a wrong code raises
        // ANCSInvalidCommandException rather than a format error.
        if (AncsCodec.readByte(data, 0) != CommandId.PERFORM_ANDROID_ACTION.code) {
            throw new ANCSInvalidCommandException(AncsCodec.readByte(data, 0));
        }
        
        try {
            this.uid = AncsCodec.readInt(data, 1);
            this.actionId = AncsCodec.readByte(data, 5);
            // Text is read only when bytes follow offset 5; an exactly six-byte payload leaves
            // text null.
            if (6 < data.length) {
                this.text = AncsCodec.readString(data, 6);
            } else {
                this.text = null;
            }
        } catch (Exception e) {
                // Any exception from the reads above is rethrown as ANCSInvalidFormatException.
                throw new ANCSInvalidFormatException("Failed to perform Android action", e);
        }
    }
}
