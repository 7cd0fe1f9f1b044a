/*
 * Declares power_guidance_split, message 353, describing one split with a power target, distance,
 * estimated duration, mean and max grade, start and end positions, and elevation change.
 * message_index (field 254) comes first, and there is no field 0: numbering runs 1 to 10. The
 * definition is built once at class initialization and shared by instances.
 */
package fit.profile;

public class PowerGuidanceSplit extends Message3 {
    protected static final Message3 definition;

    public PowerGuidanceSplit(Message3 message) {
        super(message);
    }

    static {
        definition = new Message3("power_guidance_split", 353);
        definition.addField(new FieldDefinition2("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        definition.addField(new FieldDefinition2("power_target", 1, 134, 1.0, 0.0, "%", false, BaseType.UINT32));
        // distance, estimated_duration and elevation_change carry 100.0, 1000.0 and 100.0 in the
        // fourth argument, and both grades carry 100.0.
        definition.addField(new FieldDefinition2("distance", 2, 134, 100.0, 0.0, "m", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("estimated_duration", 3, 134, 1000.0, 0.0, "s", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("mean_grade", 4, 131, 100.0, 0.0, "%", false, BaseType.SINT16));
        definition.addField(new FieldDefinition2("max_grade", 5, 131, 100.0, 0.0, "%", false, BaseType.SINT16));
        // The four position fields are SINT32 with code 133 and unit semicircles, listed as
        // latitude then longitude, first for the start and then for the end.
        definition.addField(new FieldDefinition2("start_position_lat", 6, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        definition.addField(new FieldDefinition2("start_position_long", 7, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        definition.addField(new FieldDefinition2("end_position_lat", 8, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        definition.addField(new FieldDefinition2("end_position_long", 9, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        definition.addField(new FieldDefinition2("elevation_change", 10, 133, 100.0, 0.0, "m", false, BaseType.SINT32));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
