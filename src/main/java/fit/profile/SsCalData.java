/*
 * Fills the static field table for message 88, "ss_cal_data", once at class initialization with
 * eight numbered calibration fields: four SINT32, three UINT16 and one SINT16. Instances are built
 * from a definition message the caller supplies.
 */
package fit.profile;

public class SsCalData extends Message3 {
    protected static final Message3 definition = new Message3("ss_cal_data", 88);

    static {
        // bridge_n, bridge_p and offset carry 16.0, and slope carries 256.0, in the position where
        // the other fields of this table carry 1.0.
        definition.addField(new FieldDefinition2("bridge_n", 0, 133, 16.0, 0.0, "", false, BaseType.SINT32));
        definition.addField(new FieldDefinition2("bridge_p", 1, 133, 16.0, 0.0, "", false, BaseType.SINT32));
        // db_slope and db_offset stay SINT32 but carry 1.0 instead of the 16.0 used by the bridge
        // fields.
        definition.addField(new FieldDefinition2("db_slope", 2, 133, 1.0, 0.0, "", false, BaseType.SINT32));
        definition.addField(new FieldDefinition2("db_offset", 3, 133, 1.0, 0.0, "", false, BaseType.SINT32));
        definition.addField(new FieldDefinition2("slope", 4, 132, 256.0, 0.0, "", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("offset", 5, 132, 16.0, 0.0, "", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("accel_db_angle", 6, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        // adb_matrix is the only signed 16-bit field, number 7.
        definition.addField(new FieldDefinition2("adb_matrix", 7, 131, 1.0, 0.0, "", false, BaseType.SINT16));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Forwards the given definition message to Message3.
     */
    public SsCalData(Message3 definitionMessage) {
        super(definitionMessage);
    }
}
