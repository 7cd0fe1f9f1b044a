/*
 * Registers the field table for message 246, "ble_data_ext", in a static block run once at class
 * initialization. Instances receive their own definition message through the constructor.
 */
package fit.profile;

public class BleDataExt extends Message3 {
    protected static final Message3 definition = new Message3("ble_data_ext", 246);

    static {
        // Length, data and packet id are separate UINT8 fields numbered 0, 1 and 2.
        definition.addField(new FieldDefinition2("data_length", 0, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        definition.addField(new FieldDefinition2("data", 1, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        definition.addField(new FieldDefinition2("packet_id", 2, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Forwards the given definition message to Message3 unchanged.
     */
    public BleDataExt(Message3 definitionMessage) {
        super(definitionMessage);
    }
}
