package fit.profile;

/**
 * Profile entry for global message number 181; all four settings are BOOL.
 */
public class BikelightControllerAutoSettings extends Message {
    protected static final Message definition = new Message("bikelight_controller_auto_settings", 181);

    static {
        BaseType bool = BaseType.BOOL;
        definition.addField(new FieldDefinition("on_off", 0, 0, 1.0, 0.0, "", false, bool));
        BaseType boolr = BaseType.BOOL;
        // Although light_intensity and beam_mode sound like levels, the code types them as BOOL
        // flags.
        definition.addField(new FieldDefinition("light_intensity", 1, 0, 1.0, 0.0, "", false, boolr));
        BaseType boolr2 = BaseType.BOOL;
        definition.addField(new FieldDefinition("turn_signal_cancellation", 2, 0, 1.0, 0.0, "", false, boolr2));
        BaseType boolr3 = BaseType.BOOL;
        definition.addField(new FieldDefinition("beam_mode", 3, 0, 1.0, 0.0, "", false, boolr3));
        BaseType checksum = BaseType.CHECKSUM;
        definition.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, checksum));
        BaseType pad = BaseType.BYTE;
        definition.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, pad));
    }

    public BikelightControllerAutoSettings(Message definitionMessage) {
        super(definitionMessage);
    }
}
