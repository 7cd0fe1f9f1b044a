/*
 * Builds vector_field_data, number 102, the largest definition here: a timestamp and thirty-four
 * fields numbered 0 to 33, then checksum and pad, all added in one static initializer. The fields
 * cover device identity and versions, on-times, reset and failure counters, temperatures and
 * installation geometry. Nothing in this class reads the fields; the list only records each
 * field's number, type, numeric arguments and unit.
 */
package fit.profile;

public class VectorFieldData extends Message3 {
    protected static final Message3 vectorFieldDataMesg = new Message3("vector_field_data", (short)102);

    public VectorFieldData(Message3 message) {
        super(message);
    }

    static {
        vectorFieldDataMesg.addField(
                new FieldDefinition2("timestamp", (short)253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        // device_index is the only DEVICE_INDEX field. Every field after it uses UINT8Z, UINT16Z
        // or UINT32Z except version, product, install_angle, crank_length and prev_reset_type.
        vectorFieldDataMesg.addField(
                new FieldDefinition2("device_index", (short)0, 2, 1.0, 0.0, "", false, BaseType.DEVICE_INDEX));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("version", (short)1, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        // The third argument tracks the BaseType throughout this message: 140 with every UINT32Z,
        // 139 with every UINT16Z and 10 with every UINT8Z.
        vectorFieldDataMesg.addField(
                new FieldDefinition2("serial_number", (short)2, 140, 1.0, 0.0, "", false, BaseType.UINT32Z));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("hardware_minor_version", (short)3, 10, 1.0, 0.0, "", false, BaseType.UINT8Z));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("hardware_major_version", (short)4, 10, 1.0, 0.0, "", false, BaseType.UINT8Z));
        // product, field 5, is the one STRING field and passes 7 as its third argument.
        vectorFieldDataMesg.addField(
                new FieldDefinition2("product", (short)5, 7, 1.0, 0.0, "", false, BaseType.STRING));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("software_minor_version", (short)6, 10, 1.0, 0.0, "", false, BaseType.UINT8Z));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("software_major_version", (short)7, 10, 1.0, 0.0, "", false, BaseType.UINT8Z));
        vectorFieldDataMesg.addField(new FieldDefinition2("software_development_version",
                (short)8,
                10,
                1.0,
                0.0,
                "",
                false,
                BaseType.UINT8Z));
        vectorFieldDataMesg.addField(new FieldDefinition2("special", (short)9, 10, 1.0, 0.0, "", false, BaseType.UINT8Z));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("customization", (short)10, 10, 1.0, 0.0, "", false, BaseType.UINT8Z));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("control_bits", (short)11, 139, 1.0, 0.0, "", false, BaseType.UINT16Z));
        // operating_time, rf_on_time and accel_on_time carry unit s, while accel_sleep_time,
        // spindle_on_time and spindle_off_time carry no unit.
        vectorFieldDataMesg.addField(
                new FieldDefinition2("operating_time", (short)12, 140, 1.0, 0.0, "s", false, BaseType.UINT32Z));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("rf_on_time", (short)13, 140, 1.0, 0.0, "s", false, BaseType.UINT32Z));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("resets", (short)14, 10, 1.0, 0.0, "", false, BaseType.UINT8Z));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("accel_on_time", (short)15, 140, 1.0, 0.0, "s", false, BaseType.UINT32Z));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("watchdog_resets", (short)16, 10, 1.0, 0.0, "", false, BaseType.UINT8Z));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("hardware_resets", (short)17, 10, 1.0, 0.0, "", false, BaseType.UINT8Z));
        // The two temperature fields are the only ones here with a nonzero fifth argument, 273.0,
        // paired with 32.0 and unit C.
        vectorFieldDataMesg.addField(
                new FieldDefinition2("min_temperature", (short)18, 139, 32.0, 273.0, "C", false, BaseType.UINT16Z));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("max_temperature", (short)19, 139, 32.0, 273.0, "C", false, BaseType.UINT16Z));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("accel_sleep_time", (short)20, 140, 1.0, 0.0, "", false, BaseType.UINT32Z));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("clock_error_count", (short)21, 10, 1.0, 0.0, "", false, BaseType.UINT8Z));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("query_count", (short)22, 140, 1.0, 0.0, "", false, BaseType.UINT32Z));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("sample_count", (short)23, 140, 1.0, 0.0, "", false, BaseType.UINT32Z));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("query_fail_count", (short)24, 140, 1.0, 0.0, "", false, BaseType.UINT32Z));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("sample_fail_count", (short)25, 140, 1.0, 0.0, "", false, BaseType.UINT32Z));
        // Fields 26 and 27 are UINT16Z counters placed between the UINT32Z runs of fields 22 to 25
        // and 28 to 29.
        vectorFieldDataMesg.addField(new FieldDefinition2("spindle_disconnect_count",
                (short)26,
                139,
                1.0,
                0.0,
                "",
                false,
                BaseType.UINT16Z));
        vectorFieldDataMesg.addField(new FieldDefinition2("spindle_consecutive_fail_count",
                (short)27,
                139,
                1.0,
                0.0,
                "",
                false,
                BaseType.UINT16Z));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("spindle_on_time", (short)28, 140, 1.0, 0.0, "", false, BaseType.UINT32Z));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("spindle_off_time", (short)29, 140, 1.0, 0.0, "", false, BaseType.UINT32Z));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("cycle_count", (short)30, 139, 1.0, 0.0, "", false, BaseType.UINT16Z));
        // install_angle and crank_length are plain UINT16 fields with large fourth arguments,
        // 182.04444 and 65536.0, and units degrees and m.
        vectorFieldDataMesg.addField(
                new FieldDefinition2("install_angle", (short)31, 132, 182.04444, 0.0, "degrees", false, BaseType.UINT16));
        vectorFieldDataMesg.addField(
                new FieldDefinition2("crank_length", (short)32, 132, 65536.0, 0.0, "m", false, BaseType.UINT16));
        // prev_reset_type, field 33, is the last data field and uses plain UINT16 with no unit.
        vectorFieldDataMesg.addField(
                new FieldDefinition2("prev_reset_type", (short)33, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        // checksum and pad close the list, as in the other message classes.
        vectorFieldDataMesg.addField(
                new FieldDefinition2("checksum", (short)252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        vectorFieldDataMesg.addField(new FieldDefinition2("pad", (short)251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
