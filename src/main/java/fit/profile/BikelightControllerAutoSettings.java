/*
 * Fills the static field table for message 181, "bikelight_controller_auto_settings", once at
 * class initialization. Instances take their definition message from the caller instead of this
 * table.
 */
package fit.profile;

public class BikelightControllerAutoSettings extends Message3 {
    protected static final Message3 definition = new Message3("bikelight_controller_auto_settings", 181);

    static {
        // The four controller flags use field numbers 0 through 3, and each is registered as BOOL.
        definition.addField(new FieldDefinition2("on_off", 0, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        definition.addField(new FieldDefinition2("light_intensity", 1, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        definition.addField(new FieldDefinition2("turn_signal_cancellation", 2, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        definition.addField(new FieldDefinition2("beam_mode", 3, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // Checksum and pad keep the same numbers, 252 and 251, used by the other messages here.
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Hands the caller's definition message straight to Message3.
     */
    public BikelightControllerAutoSettings(Message3 definitionMessage) {
        super(definitionMessage);
    }
}
