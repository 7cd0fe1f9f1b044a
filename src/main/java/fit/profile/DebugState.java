/*
 * Declares debug_state, message 41, with a timestamp, a one-byte time256 field, battery voltage,
 * temperature, a fractional timestamp and system flags, built once when the class initializes.
 */
package fit.profile;

public class DebugState extends Message3 {
    protected static final Message3 definition;

    public DebugState(Message3 message) {
        super(message);
    }

    static {
        definition = new Message3("debug_state", 41);
        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        // time256 must stay the second field added, because the component line after it looks the
        // field up by position with fields.get(1). The component's first argument, 3, matches
        // fractional_timestamp's field number, and its 256.0 matches time256's own fourth
        // argument, while fractional_timestamp itself uses 32768.0.
        definition.addField(new FieldDefinition2("time256", 0, 2, 256.0, 0.0, "s", false, BaseType.UINT8));
        // time256 (second field) expands into fractional_timestamp
        definition.fields.get(1).components.add(new Component(3, false, 8, 256.0, 0.0));
        // battery_voltage carries 1000.0 with unit V in the fourth argument, and temperature
        // carries 100.0 with unit C.
        definition.addField(new FieldDefinition2("battery_voltage", 1, 132, 1000.0, 0.0, "V", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("temperature", 2, 131, 100.0, 0.0, "C", false, BaseType.SINT16));
        definition.addField(new FieldDefinition2("fractional_timestamp", 3, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("system_flags", 4, 134, 1.0, 0.0, "", false, BaseType.DEBUG_SYSTEM_FLAGS));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
