package fit.profile;

/**
 * Profile entry for global message number 296.
 */
public class SportSettings extends Message {
    protected static final Message definition = new Message("sport_settings", 296);

    static {
        // Field 254 carries the message index, typed as BaseType.MESSAGE_INDEX.
        definition.addField(new FieldDefinition("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        definition.addField(new FieldDefinition("sport", 0, 0, 1.0, 0.0, "", false, BaseType.SPORT));
        definition.addField(new FieldDefinition("sub_sport", 1, 0, 1.0, 0.0, "", false, BaseType.SUB_SPORT));
        // UINT8 with scale 1, so start_threshold ranges 0 to 255 and has no units.
        definition.addField(new FieldDefinition("start_threshold", 2, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        definition.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public SportSettings(Message definitionMessage) {
        super(definitionMessage);
    }
}
