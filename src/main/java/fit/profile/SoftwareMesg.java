/*
 * Declares the software message, number 35, with a UINT16 version and two strings, part_number and
 * version_string, as one static Message3 filled when the class loads.
 */
package fit.profile;

public class SoftwareMesg extends Message3 {
    protected static final Message3 mesg = new Message3("software", 35);
    static {
        mesg.addField(new FieldDefinition2("message_index", 254, 132, 1.0d, 0.0d, "", false, BaseType.MESSAGE_INDEX));
        // Field numbers go 3, 5, 6; each number is set per field, not taken from the field's
        // position in the list.
        mesg.addField(new FieldDefinition2("version", 3, 132, 100.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("part_number", 5, 7, 1.0d, 0.0d, "", false, BaseType.STRING));
        mesg.addField(new FieldDefinition2("version_string", 6, 7, 1.0d, 0.0d, "", false, BaseType.STRING));
        mesg.addField(new FieldDefinition2("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        mesg.addField(new FieldDefinition2("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public SoftwareMesg(Message3 message) {
        super(message);
    }
}
