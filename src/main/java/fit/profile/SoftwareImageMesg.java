/*
 * Declares the software_image message, number 278, listing a version, part and dash numbers,
 * antfs_index, hwm_rgn and a byte update rate, as one static Message3 built at class load.
 */
package fit.profile;

public class SoftwareImageMesg extends Message3 {
    protected static final Message3 mesg = new Message3("software_image", 278);
    static {
        mesg.addField(new FieldDefinition2("message_index", 254, 132, 1.0d, 0.0d, "", false, BaseType.MESSAGE_INDEX));
        // version passes 100.0 as its fourth argument where every other field passes 1.0, and
        // byte_update_rate is the only field here given a units string.
        mesg.addField(new FieldDefinition2("version", 0, 132, 100.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("part_number", 1, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("dash_number", 2, 2, 1.0d, 0.0d, "", false, BaseType.UINT8));
        mesg.addField(new FieldDefinition2("antfs_index", 3, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("hwm_rgn", 4, 2, 1.0d, 0.0d, "", false, BaseType.UINT8));
        mesg.addField(new FieldDefinition2("byte_update_rate", 5, 134, 1.0d, 0.0d, "bytes/sec", false, BaseType.UINT32));
        mesg.addField(new FieldDefinition2("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        mesg.addField(new FieldDefinition2("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public SoftwareImageMesg(Message3 message) {
        super(message);
    }
}
