package fit.profile;

/**
 * Profile entry for global message number 180; every field is a BOOL keyed by field number 0 to 4.
 */
public class BikelightButtonSettings extends Message3 {
    protected static final Message3 definition = new Message3("bikelight_button_settings", 180);

    static {
        // Each field gets its own local variable, but all of them hold the same BaseType.BOOL
        // constant.
        BaseType bool = BaseType.BOOL;
        definition.addField(new FieldDefinition2("overdrive", 0, 0, 1.0, 0.0, "", false, bool));
        BaseType boolr = BaseType.BOOL;
        definition.addField(new FieldDefinition2("high", 1, 0, 1.0, 0.0, "", false, boolr));
        BaseType boolr1 = BaseType.BOOL;
        definition.addField(new FieldDefinition2("medium", 2, 0, 1.0, 0.0, "", false, boolr1));
        BaseType boolr2 = BaseType.BOOL;
        definition.addField(new FieldDefinition2("low", 3, 0, 1.0, 0.0, "", false, boolr2));
        BaseType boolr3 = BaseType.BOOL;
        definition.addField(new FieldDefinition2("flashing", 4, 0, 1.0, 0.0, "", false, boolr3));
        // Checksum (252) and pad (251) close every definition here, after the message's own
        // fields.
        BaseType checksum = BaseType.CHECKSUM;
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, checksum));
        BaseType pad = BaseType.BYTE;
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, pad));
    }

    public BikelightButtonSettings(Message3 definitionMessage) {
        super(definitionMessage);
    }
}
