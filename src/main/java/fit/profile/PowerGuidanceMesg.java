/*
 * Describes message 352, "power_guidance", as one shared definition built at class load, covering
 * course identity, rider and equipment settings, and split and power targets. Three locals carry
 * base types, and two of them are reassigned partway through. A field's base type is whichever
 * value its local held when its addField ran, so reordering lines can change types without any
 * compile error. The constructor only wraps an existing Message3.
 */
package fit.profile;

public class PowerGuidanceMesg extends Message3 {

    protected static final Message3 definition;

    static {
        definition = new Message3("power_guidance", 352);

        BaseType baseType6 = BaseType.DATE_TIME;
        definition.addField(new FieldDefinition2("event_timestamp", 0, 134, 1.0d, 0.0d, "", false, baseType6));
        BaseType baseType7 = BaseType.STRING;
        definition.addField(new FieldDefinition2("name", 1, 7, 1.0d, 0.0d, "", false, baseType7));
        // From here baseType7 is UINT16, not STRING; split_count, user_ftp, rider_mass and
        // equipment_mass all read it.
        baseType7 = BaseType.UINT16;
        definition.addField(new FieldDefinition2("split_count", 2, 132, 1.0d, 0.0d, "", false, baseType7));
        definition.addField(new FieldDefinition2("course_serial_number", 3, 140, 1.0d, 0.0d, "", false, BaseType.UINT32Z));
        // Still DATE_TIME here because baseType6 is not reassigned until after
        // elevation_segment_tolerance; moving this line below that reassignment would type it
        // UINT32.
        definition.addField(new FieldDefinition2("course_time_created", 4, 134, 1.0d, 0.0d, "", false, baseType6));
        definition.addField(new FieldDefinition2("course_manufacturer", 5, 132, 1.0d, 0.0d, "", false, BaseType.MANUFACTURER));
        definition.addField(new FieldDefinition2("user_ftp", 6, 132, 1.0d, 0.0d, "watts", false, baseType7));
        BaseType baseType8 = BaseType.FLOAT32;
        definition.addField(new FieldDefinition2("goal_effort", 7, 136, 1.0d, 0.0d, "", false, baseType8));
        definition.addField(new FieldDefinition2("aero_coefficient", 8, 136, 1.0d, 0.0d, "", false, baseType8));
        definition.addField(new FieldDefinition2("rolling_resistance_coefficient", 9, 136, 1.0d, 0.0d, "", false, baseType8));
        definition.addField(new FieldDefinition2("rider_mass", 10, 132, 100.0d, 0.0d, "kg", false, baseType7));
        definition.addField(new FieldDefinition2("equipment_mass", 11, 132, 100.0d, 0.0d, "kg", false, baseType7));
        definition.addField(new FieldDefinition2("elevation_segment_tolerance", 12, 136, 1.0d, 0.0d, "", false, baseType8));
        // min_split_length, estimated_duration, max_power_target and mean_power_target read this
        // UINT32 value. ftp_usage_percent, which sits between them, passes baseType8, which is
        // FLOAT32.
        baseType6 = BaseType.UINT32;
        definition.addField(new FieldDefinition2("min_split_length", 13, 134, 100.0d, 0.0d, "m", false, baseType6));
        definition.addField(new FieldDefinition2("estimated_duration", 14, 134, 1000.0d, 0.0d, "s", false, baseType6));
        definition.addField(new FieldDefinition2("ftp_usage_percent", 15, 136, 1.0d, 0.0d, "%", false, baseType8));
        definition.addField(new FieldDefinition2("max_power_target", 16, 134, 1.0d, 0.0d, "%", false, baseType6));
        definition.addField(new FieldDefinition2("mean_power_target", 17, 134, 1.0d, 0.0d, "%", false, baseType6));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public PowerGuidanceMesg(Message3 msg) {
        super(msg);
    }
}
