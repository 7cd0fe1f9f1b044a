/*
 * Declares power_mode_profile, message 321, with a low battery alert, default and alternate power
 * modes, and an alternate transition time, built once at class initialization.
 */
package fit.profile;

public class PowerModeProfile extends Message3 {
    protected static final Message3 definition;

    public PowerModeProfile(Message3 message) {
        super(message);
    }

    static {
        definition = new Message3("power_mode_profile", 321);
        definition.addField(new FieldDefinition2("low_battery_alert", 0, 134, 1.0, 0.0, "", false, BaseType.LOW_BATTERY_ALERT));
        // Both power modes are signed SINT32 with code 133, while alt_transition_time is an
        // unsigned UINT32 with code 134 and has no unit.
        definition.addField(new FieldDefinition2("default_power_mode", 1, 133, 1.0, 0.0, "", false, BaseType.SINT32));
        definition.addField(new FieldDefinition2("alt_power_mode", 2, 133, 1.0, 0.0, "", false, BaseType.SINT32));
        definition.addField(new FieldDefinition2("alt_transition_time", 3, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
