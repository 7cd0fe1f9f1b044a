/*
 * Declares the ant_timeout_log message (number 166) as one static Message3 shared by every
 * instance. A static block fills it once with six field definitions when the class initializes,
 * and the constructor only hands its parent to the superclass.
 */
package fit.profile;

public class AntTimeoutLogMessage extends Message3 {

    // Fields
    protected static final Message3 message = new Message3("ant_timeout_log", 166);

    static {
        message.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        // By the FIT scale rule the raw value is divided by 32768, so raw 16384 reads as 0.5 s.
        message.addField(new FieldDefinition2("fractional_timestamp", 0, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));
        message.addField(new FieldDefinition2("channel_number", 1, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        message.addField(new FieldDefinition2("data", 2, 13, 1.0, 0.0, "", false, BaseType.BYTE));
        message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public AntTimeoutLogMessage(Message3 parent) {
        super(parent);
    }

}
