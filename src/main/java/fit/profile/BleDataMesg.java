/*
 * Builds the field layout of the "ble_data" message (number 245) once, when the class initializes,
 * by adding each field definition to the static messageType. The constructor only passes an
 * existing message to the superclass and never touches that layout.
 */
package fit.profile;

public class BleDataMesg extends Message3 {

    protected static final Message3 messageType = new Message3("ble_data", 245);

    public BleDataMesg(Message3 msg) {
        super(msg);
    }

    static {
        // These locals hold scale 1.0 and offset 0.0, but only the timestamp line uses them. The
        // other fields pass equal values built inline, so editing these changes timestamp alone.
        Double scale = Double.valueOf(1.0d);
        Double offset = Double.valueOf(0.0d);
        messageType.addField(new FieldDefinition2("timestamp", 253, 134, scale, offset, "", false, BaseType.DATE_TIME));
        BaseType uint16Type = BaseType.UINT16;
        // fractional_timestamp is the only field here whose scale is not 1.0: it uses 32768.0,
        // with units "s".
        messageType.addField(new FieldDefinition2("fractional_timestamp", 0, 132, Double.valueOf(32768.0d), Double.valueOf(0.0d), "s", false, uint16Type));
        messageType.addField(new FieldDefinition2("inst_id", 1, 132, Double.valueOf(1.0d), Double.valueOf(0.0d), "", false, uint16Type));
        BaseType uint8Type = BaseType.UINT8;
        messageType.addField(new FieldDefinition2("data_length", 2, 2, Double.valueOf(1.0d), Double.valueOf(0.0d), "", false, uint8Type));
        messageType.addField(new FieldDefinition2("data", 3, 2, Double.valueOf(1.0d), Double.valueOf(0.0d), "", false, uint8Type));
        messageType.addField(new FieldDefinition2("packet_id", 4, 2, Double.valueOf(1.0d), Double.valueOf(0.0d), "", false, uint8Type));
        messageType.addField(new FieldDefinition2("num_ext_packets", 5, 2, Double.valueOf(1.0d), Double.valueOf(0.0d), "", false, uint8Type));
        messageType.addField(new FieldDefinition2("checksum", 252, 2, Double.valueOf(1.0d), Double.valueOf(0.0d), "", false, BaseType.CHECKSUM));
        messageType.addField(new FieldDefinition2("pad", 251, 13, Double.valueOf(1.0d), Double.valueOf(0.0d), "", false, BaseType.BYTE));
    }
}
