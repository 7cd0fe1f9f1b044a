package fit.profile;

/**
 * Profile entry for global message number 180; every field is a BOOL keyed by field number 0 to 4.
 */
public class BikelightButtonSettings extends Message {
    protected static final Message definition = new Message("bikelight_button_settings", 180);

    static {
        // Each field gets its own local variable, but all of them hold the same BaseType.BOOL
        // constant.
        BaseType bool = BaseType.BOOL;
        definition.addField(new FieldDefinition("overdrive", 0, 0, 1.0, 0.0, "", false, bool));
        BaseType boolr = BaseType.BOOL;
        definition.addField(new FieldDefinition("high", 1, 0, 1.0, 0.0, "", false, boolr));
        BaseType boolr1 = BaseType.BOOL;
        definition.addField(new FieldDefinition("medium", 2, 0, 1.0, 0.0, "", false, boolr1));
        BaseType boolr2 = BaseType.BOOL;
        definition.addField(new FieldDefinition("low", 3, 0, 1.0, 0.0, "", false, boolr2));
        BaseType boolr3 = BaseType.BOOL;
        definition.addField(new FieldDefinition("flashing", 4, 0, 1.0, 0.0, "", false, boolr3));
        // Checksum (252) and pad (251) close every definition here, after the message's own
        // fields.
        BaseType checksum = BaseType.CHECKSUM;
        definition.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, checksum));
        BaseType pad = BaseType.BYTE;
        definition.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, pad));
    }

    public BikelightButtonSettings(Message definitionMessage) {
        super(definitionMessage);
    }
}
