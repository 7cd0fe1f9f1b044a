/*
 * Defines the "neural_network_data" message, number 274; its one payload field, network_data, uses
 * the same BYTE base type as pad.
 */
package fit.profile;

public class NeuralNetworkData extends Message3 {
    protected static final Message3 definition;
    static {
        definition = new Message3("neural_network_data", 274);
        definition.addField(new FieldDefinition2("network_data", 0, 13, 1.0, 0.0, "", false, BaseType.BYTE));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
    /**
     * Passes the message straight to the superclass and does not use the static definition here.
     */
    public NeuralNetworkData(Message3 m) {
        super(m);
    }
}
