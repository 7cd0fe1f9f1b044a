/*
 * Describes message 280, "power_curve", in one shared definition built at class load. Each entry
 * pairs a duration in seconds with a power in watts under a curve type, and also carries an
 * exclude flag, a timestamp and a message_index, followed by checksum and pad. The constructor
 * only wraps an existing Message3.
 */
package fit.profile;

public class PowerCurveMesg extends Message3 {

    protected static final Message3 definition;

    static {
        definition = new Message3("power_curve", 280);

        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0d, 0.0d, "", false, BaseType.DATE_TIME));
        definition.addField(new FieldDefinition2("message_index", 254, 132, 1.0d, 0.0d, "", false, BaseType.MESSAGE_INDEX));
        definition.addField(new FieldDefinition2("type", 0, 0, 1.0d, 0.0d, "", false, BaseType.POWER_CURVE));
        definition.addField(new FieldDefinition2("duration", 1, 132, 1.0d, 0.0d, "s", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("power", 2, 132, 1.0d, 0.0d, "watts", false, BaseType.UINT16));
        // exclude is typed BOOL and passes the same third argument 0 as the enumerated type field.
        definition.addField(new FieldDefinition2("exclude", 3, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public PowerCurveMesg(Message3 msg) {
        super(msg);
    }
}
