/*
 * Declares the ui message, number 61, with one field each of UINT32, UINT16 and UINT8, each named
 * after its type, plus the checksum and pad entries, built once as a static Message3.
 */
package fit.profile;

public class UiMesg extends Message3 {
    protected static final Message3 mesg = new Message3("ui", 61);
    static {
        mesg.addField(new FieldDefinition2("uint32", 0, 134, 1.0d, 0.0d, "", false, BaseType.UINT32));
        mesg.addField(new FieldDefinition2("uint16", 1, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("uint8", 2, 2, 1.0d, 0.0d, "", false, BaseType.UINT8));
        mesg.addField(new FieldDefinition2("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        mesg.addField(new FieldDefinition2("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public UiMesg(Message3 message) {
        super(message);
    }
}
