/*
 * Registers the iop message (number 220) in a shared static Message3 holding four field
 * definitions: inst_id, data, and the checksum and pad entries that close each of these message
 * classes.
 */
package fit.profile;

public class IopMessage extends Message3 {

    // Fields
    protected static final Message3 message = new Message3("iop", 220);

    static {
        message.addField(new FieldDefinition2("inst_id", 0, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        message.addField(new FieldDefinition2("data", 1, 13, 1.0, 0.0, "", false, BaseType.BYTE));
        message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public IopMessage(Message3 parent) {
        super(parent);
    }

}
