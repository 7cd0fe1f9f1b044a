/*
 * Declares the living_altitude message, number 282, with a timestamp, an altitude and the closing
 * checksum and pad entries, as one static Message3 filled at class load.
 */
package fit.profile;

public class LivingAltitudeMesg extends Message3 {
    protected static final Message3 mesg = new Message3("living_altitude", 282);
    static {
        mesg.addField(new FieldDefinition2("timestamp", 253, 134, 1.0d, 0.0d, "", false, BaseType.DATE_TIME));
        // This is the only field here that passes 65536.0 instead of 1.0 as its fourth argument.
        mesg.addField(new FieldDefinition2("altitude", 1, 133, 65536.0d, 0.0d, "", false, BaseType.SINT32));
        mesg.addField(new FieldDefinition2("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        mesg.addField(new FieldDefinition2("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public LivingAltitudeMesg(Message3 message) {
        super(message);
    }
}
