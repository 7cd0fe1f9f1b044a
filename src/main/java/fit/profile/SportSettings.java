/*
 * Registers the field table for message 296, "sport_settings", in a static block run once at class
 * initialization. Instances take their definition message from the caller, not from this table.
 */
package fit.profile;

public class SportSettings extends Message3 {
    protected static final Message3 definition = new Message3("sport_settings", 296);

    static {
        // The message index takes field number 254 with its own MESSAGE_INDEX base type, ahead of
        // the data fields.
        definition.addField(new FieldDefinition2("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        // Sport and sub-sport use the dedicated SPORT and SUB_SPORT base types rather than plain
        // integers.
        definition.addField(new FieldDefinition2("sport", 0, 0, 1.0, 0.0, "", false, BaseType.SPORT));
        definition.addField(new FieldDefinition2("sub_sport", 1, 0, 1.0, 0.0, "", false, BaseType.SUB_SPORT));
        // The start threshold is a UINT8 at field number 2.
        definition.addField(new FieldDefinition2("start_threshold", 2, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Hands the caller's definition message to Message3.
     */
    public SportSettings(Message3 definitionMessage) {
        super(definitionMessage);
    }
}
