/*
 * Describes message 117 in a static Message3 built once at class load. It holds two UINT16 fields,
 * temp_start_offset and num_points, followed by the checksum and pad entries that close every
 * table here.
 */
package fit.profile;

public class AccelTempCalTempDef extends Message3 {

    protected static final Message3 definition;

    static {
        definition = new Message3("accel_temp_cal_temp", 117);

        BaseType baseType = BaseType.UINT16;
        definition.addField(new FieldDefinition2("temp_start_offset", 0, 132, 1.0, 0.0, "", false, baseType));
        definition.addField(new FieldDefinition2("num_points", 1, 132, 1.0, 0.0, "", false, baseType));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public AccelTempCalTempDef(Message3 rhs) {
        super(rhs);
    }
}
