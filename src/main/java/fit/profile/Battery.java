/*
 * Declares the battery message, number 104: timestamp (field 253) first, then voltage, current,
 * capacity and temperature as fields 0 to 3, then checksum and pad. The definition is built once
 * at class initialization and shared by all instances.
 */
package fit.profile;

public class Battery extends Message3 {
    protected static final Message3 definition;

    public Battery(Message3 message) {
        super(message);
    }

    static {
        definition = new Message3("battery", 104);
        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        definition.addField(new FieldDefinition2("voltage", 0, 132, 1.0, 0.0, "mV", false, BaseType.UINT16));
        // current and temperature are the only signed fields here: SINT16 with code 131 and SINT8
        // with code 1.
        definition.addField(new FieldDefinition2("current", 1, 131, 1.0, 0.0, "mA", false, BaseType.SINT16));
        definition.addField(new FieldDefinition2("capacity", 2, 2, 1.0, 0.0, "%", false, BaseType.UINT8));
        definition.addField(new FieldDefinition2("temperature", 3, 1, 1.0, 0.0, "C", false, BaseType.SINT8));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
