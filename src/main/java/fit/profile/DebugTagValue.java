/*
 * Declares debug_tag_value, message 125, pairing a tag_id byte with a 16-bit tag_value and a
 * device_index. It is stamped with timestamp, time256 and fractional_timestamp in the same layout
 * as debug_state, and is built once at class initialization.
 */
package fit.profile;

public class DebugTagValue extends Message3 {
    protected static final Message3 definition;

    public DebugTagValue(Message3 message) {
        super(message);
    }

    static {
        definition = new Message3("debug_tag_value", 125);
        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        // As in debug_state, the component added just after this line finds time256 by list
        // position 1, so timestamp and time256 must stay the first two entries. The component
        // targets field 3, fractional_timestamp.
        definition.addField(new FieldDefinition2("time256", 0, 2, 256.0, 0.0, "s", false, BaseType.UINT8));
        // time256 (second field) expands into fractional_timestamp
        definition.fields.get(1).components.add(new Component(3, false, 8, 256.0, 0.0));
        definition.addField(new FieldDefinition2("tag_id", 1, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        definition.addField(new FieldDefinition2("tag_value", 2, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("fractional_timestamp", 3, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));
        // device_index uses code 2, the same code as the UINT8 fields.
        definition.addField(new FieldDefinition2("device_index", 4, 2, 1.0, 0.0, "", false, BaseType.DEVICE_INDEX));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
