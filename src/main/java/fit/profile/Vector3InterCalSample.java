/*
 * Declares vector3_inter_cal_sample, message 256, holding one accel and one bridge reading as
 * SINT16 with code 131, with no timestamp or index field. It is built once at class
 * initialization.
 */
package fit.profile;

public class Vector3InterCalSample extends Message3 {
    protected static final Message3 definition;

    public Vector3InterCalSample(Message3 message) {
        super(message);
    }

    static {
        definition = new Message3("vector3_inter_cal_sample", 256);
        definition.addField(new FieldDefinition2("accel", 0, 131, 1.0, 0.0, "", false, BaseType.SINT16));
        definition.addField(new FieldDefinition2("bridge", 1, 131, 1.0, 0.0, "", false, BaseType.SINT16));
        // Checksum and pad close the list here, as in every other definition in these files.
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
