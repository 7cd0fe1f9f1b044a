/*
 * Declares vector3_inter_cal, message 255, an indexed record (message_index, field 254) of force,
 * pco, temperature, point count, strain and vex offsets, flexure alignment and strain magnitude.
 * It is built once at class initialization, and none of its fields carries a unit string.
 */
package fit.profile;

public class Vector3InterCal extends Message3 {
    protected static final Message3 definition;

    public Vector3InterCal(Message3 message) {
        super(message);
    }

    static {
        definition = new Message3("vector3_inter_cal", 255);
        definition.addField(new FieldDefinition2("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        // force and pco carry 16.0 in the fourth argument and flexure_align carries 16384.0; the
        // rest carry 1.0.
        definition.addField(new FieldDefinition2("force", 0, 134, 16.0, 0.0, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("pco", 1, 131, 16.0, 0.0, "", false, BaseType.SINT16));
        definition.addField(new FieldDefinition2("temperature", 2, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        // num_points, temperature, vex_offset and strain_mag are UINT16 with code 132, while pco,
        // strain_offset and flexure_align are SINT16 with code 131.
        definition.addField(new FieldDefinition2("num_points", 3, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("strain_offset", 4, 131, 1.0, 0.0, "", false, BaseType.SINT16));
        definition.addField(new FieldDefinition2("vex_offset", 5, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("flexure_align", 6, 131, 16384.0, 0.0, "", false, BaseType.SINT16));
        definition.addField(new FieldDefinition2("strain_mag", 7, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
