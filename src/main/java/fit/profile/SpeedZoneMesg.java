/*
 * Describes message 53, "speed_zone", as one shared definition built at class load: an indexed
 * zone with its upper speed bound in m/s at scale 1000 and a name, then checksum and pad. The
 * constructor only wraps an existing Message3.
 */
package fit.profile;

public class SpeedZoneMesg extends Message3 {

    protected static final Message3 definition;

    static {
        definition = new Message3("speed_zone", 53);

        definition.addField(new FieldDefinition2("message_index", 254, 132, 1.0d, 0.0d, "", false, BaseType.MESSAGE_INDEX));
        definition.addField(new FieldDefinition2("high_value", 0, 132, 1000.0d, 0.0d, "m/s", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("name", 1, 7, 1.0d, 0.0d, "", false, BaseType.STRING));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public SpeedZoneMesg(Message3 msg) {
        super(msg);
    }
}
