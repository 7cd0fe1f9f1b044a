/*
 * Defines the "neural_network_info" message, number 273, as one static definition; it holds two
 * clock fields, a version, a duration and a sleep source, plus checksum and pad.
 */
package fit.profile;

public class NeuralNetworkInfo extends Message3 {
    protected static final Message3 definition;
    static {
        definition = new Message3("neural_network_info", 273);
        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        definition.addField(new FieldDefinition2("network_version", 0, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        definition.addField(new FieldDefinition2("implicit_message_duration", 1, 132, 1.0, 0.0, "s", false, BaseType.UINT16));
        // local_timestamp has the same "s" unit as timestamp but uses LOCAL_DATE_TIME instead of
        // DATE_TIME, and sits at field 2 rather than the shared 253.
        definition.addField(new FieldDefinition2("local_timestamp", 2, 134, 1.0, 0.0, "s", false, BaseType.LOCAL_DATE_TIME));
        definition.addField(new FieldDefinition2("sleep_source", 3, 0, 1.0, 0.0, "", false, BaseType.SLEEP_SOURCE));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
    public NeuralNetworkInfo(Message3 m) {
        super(m);
    }
}
