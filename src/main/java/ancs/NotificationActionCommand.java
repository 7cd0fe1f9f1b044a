/*
 * Represents a perform-notification-action command with a fixed six-byte layout: the command code
 * at offset 0, a four-byte uid at offset 1 and an action code at offset 5. It can be built from
 * values and serialized with toBytes, or parsed from received bytes after the command code is
 * checked.
 */
package ancs;

import ancs.AncsCodec.ActionId;
import ancs.AncsCodec.CommandId;

import com.garmin.android.ancs.ANCSInvalidCommandException;
import com.garmin.android.ancs.ANCSInvalidFormatException;

public class NotificationActionCommand extends BaseCommand {
    public final long uid;
    public final ActionId action;

    public NotificationActionCommand(long uid, ActionId action) {
        super(CommandId.PERFORM_NOTIFICATION_ACTION);
        this.uid = uid;
        this.action = action;
    }
    
    public NotificationActionCommand(byte[] data) throws ANCSInvalidCommandException, ANCSInvalidFormatException {
        super(CommandId.PERFORM_NOTIFICATION_ACTION);
        
        if (AncsCodec.readByte(data, 0) != CommandId.PERFORM_NOTIFICATION_ACTION.code) {
            throw new ANCSInvalidCommandException(AncsCodec.readByte(data, 0));
        }

        try {
            this.uid = (long)AncsCodec.readInt(data, 1);
            this.action = ActionId.fromByte(AncsCodec.readByte(data, 5));
        } catch (Exception e) {
            throw new ANCSInvalidFormatException("Failed to perform notification action", e);
        }
    }

    public byte[] toBytes() {
        // The buffer size comes from payloadLength, so every offset written below must stay inside
        // its six bytes.
        byte[] data = new byte[payloadLength()];
        AncsCodec.writeByte(data, 0, CommandId.PERFORM_NOTIFICATION_ACTION.code);
        // Only the low 32 bits of the uid are written; for example a uid of 4294967297 is sent as
        // 1.
        AncsCodec.writeInt(data, 1, (int)this.uid);
        AncsCodec.writeByte(data, 5, this.action.code);
        return data;
    }

    protected int payloadLength() {
        return 6;
    }
}
