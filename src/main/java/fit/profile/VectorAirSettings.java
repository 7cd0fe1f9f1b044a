/*
 * Builds one shared "vector_air_settings" message definition, number 0x115 (277), once in a static
 * initializer. It adds nine fields in order, from rider_weight through pad. The constructor wraps
 * a supplied Message3 through the superclass.
 */
package fit.profile;

/**
 * Vector air settings message.
 */
public class VectorAirSettings extends Message3 {

    protected static final Message3 vectorAirMessage;

    /*
     * Build the message definition.
     */
    static {
        vectorAirMessage = new Message3("vector_air_settings", 0x115);
        vectorAirMessage.addField(new FieldDefinition2("rider_weight", 0, 0x84, 100.0, 0.0, "kg", false, BaseType.UINT16));
        vectorAirMessage.addField(new FieldDefinition2("rider_height", 1, 0x84, 10.0, 0.0, "mm", false, BaseType.UINT16));
        // The literal 132 equals 0x84, the value rider_weight and rider_height pass in hex; only
        // the notation differs.
        vectorAirMessage.addField(new FieldDefinition2("bike_weight", 2, 132, 100.0, 0.0, "kg", false, BaseType.UINT16));
        vectorAirMessage.addField(new FieldDefinition2("wheel_size", 3, 132, 1.0, 0.0, "mm", false, BaseType.UINT16));
        // Both ANT id fields pass 0x8C (140) and use BaseType.UINT32Z.
        vectorAirMessage.addField(new FieldDefinition2("spd_ant_id", 4, 0x8c, 1.0, 0.0, "", false, BaseType.UINT32Z));
        vectorAirMessage.addField(new FieldDefinition2("power_ant_id", 5, 0x8c, 1.0, 0.0, "", false, BaseType.UINT32Z));
        vectorAirMessage.addField(new FieldDefinition2("logging", 6, 0x02, 1.0, 0.0, "", false, BaseType.UINT8));
        vectorAirMessage.addField(new FieldDefinition2("checksum", 0xFC, 0x02, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        vectorAirMessage.addField(new FieldDefinition2("pad", 0xFB, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }    
    
    public VectorAirSettings(Message3 message) {
        super(message);
    }
}
