/*
 * Describes the layout of the FIT "split" message as one static Message3 template that every
 * SplitProfile shares. A static block registers each field in turn, giving its number, storage
 * code, scale, offset, units and base type. It then attaches subfields that depend on sport or on
 * the climbing grade scale by reaching back into MESG.fields by list position. Each subfield holds
 * references that name a controlling field by its field number, together with the value that
 * selects that subfield. The constructor only passes an existing Message3 to the superclass.
 */
package fit.profile;

/**
 * Implementation of FIT message "split".
 * 
 */
public class SplitProfile extends Message3
{
    /**
     * MESG is the single template, named "split" with number 312. It is shared by all instances,
     * and the static block below completes it.
     */
    protected static final Message3 MESG = new Message3("split", 312); 

    /**
     * This block runs once, at class initialization. Later lines find fields by their position in
     * MESG.fields, so the order of the addField calls is part of the contract.
     */
    static
    {
        // message_index and timestamp are added first and take positions 0 and 1. That is why
        // field number n sits at list position n + 2 in the fields.get calls below.
        MESG.addField(new FieldDefinition2("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        // timestamp is a DATE_TIME stored under code 134, the same code the UINT32 fields use.
        MESG.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME)); 
        MESG.addField(new FieldDefinition2("split_type", 0, 0, 1.0, 0.0, "", false, BaseType.SPLIT_TYPE)); 
        // A scale of 1000 means milliseconds are stored. For example, raw 5000 decodes as 5000 /
        // 1000 = 5 s.
        MESG.addField(new FieldDefinition2("total_elapsed_time", 1, 134, 1000.0, 0.0, "s", false, BaseType.UINT32)); // Scale: 1000, Units: s
        MESG.addField(new FieldDefinition2("total_timer_time", 2, 134, 1000.0, 0.0, "s", false, BaseType.UINT32)); // Scale: 1000, Units: s
        // A scale of 100 stores centimetres. For example, raw 12345 decodes as 123.45 m.
        MESG.addField(new FieldDefinition2("total_distance", 3, 134, 100.0, 0.0, "m", false, BaseType.UINT32)); // Scale: 100, Units: m
        // Raw 3500 at scale 1000 decodes as 3.5 m/s.
        MESG.addField(new FieldDefinition2("avg_speed", 4, 134, 1000.0, 0.0, "m/s", false, BaseType.UINT32)); // Scale: 1000, Units: m/s
        MESG.addField(new FieldDefinition2("target_value", 5, 134, 1.0, 0.0, "", false, BaseType.UINT32)); 
        MESG.addField(new FieldDefinition2("target_type", 6, 0, 1.0, 0.0, "", false, BaseType.WKT_STEP_TARGET)); 
        MESG.addField(new FieldDefinition2("start_cumulative_distance", 7, 134, 100.0, 0.0, "m", false, BaseType.UINT32)); // Scale: 100, Units: m
        MESG.addField(new FieldDefinition2("start_cumulative_time", 8, 134, 1000.0, 0.0, "s", false, BaseType.UINT32)); // Scale: 1000, Units: s
        MESG.addField(new FieldDefinition2("start_time", 9, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME)); 
        MESG.addField(new FieldDefinition2("split_trigger", 10, 0, 1.0, 0.0, "", false, BaseType.SPLIT_TRIGGER)); 
        // sport is field number 11, at list position 13. The addReference(11, …) calls below key
        // on this field number, not on its position.
        MESG.addField(new FieldDefinition2("sport", 11, 0, 1.0, 0.0, "", false, BaseType.SPORT)); 
        MESG.addField(new FieldDefinition2("sub_sport", 12, 0, 1.0, 0.0, "", false, BaseType.SUB_SPORT));
        MESG.addField(new FieldDefinition2("total_ascent", 13, 132, 1.0, 0.0, "m", false, BaseType.UINT16)); // Units: m
        MESG.addField(new FieldDefinition2("total_descent", 14, 132, 1.0, 0.0, "m", false, BaseType.UINT16)); // Units: m
        MESG.addField(new FieldDefinition2("avg_heart_rate", 15, 2, 1.0, 0.0, "bpm", false, BaseType.UINT8)); // Units: bpm
        MESG.addField(new FieldDefinition2("max_heart_rate", 16, 2, 1.0, 0.0, "bpm", false, BaseType.UINT8)); // Units: bpm
        // Corner and position coordinates are signed 32-bit semicircles under code 133. In FIT,
        // 2^31 semicircles span 180 degrees, so raw 1073741824 is 90 degrees.
        MESG.addField(new FieldDefinition2("nec_lat", 17, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32)); // Units: semicircles
        MESG.addField(new FieldDefinition2("nec_long", 18, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32)); // Units: semicircles
        MESG.addField(new FieldDefinition2("swc_lat", 19, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32)); // Units: semicircles
        MESG.addField(new FieldDefinition2("swc_long", 20, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32)); // Units: semicircles
        MESG.addField(new FieldDefinition2("start_position_lat", 21, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32)); // Units: semicircles
        MESG.addField(new FieldDefinition2("start_position_long", 22, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32)); // Units: semicircles
        MESG.addField(new FieldDefinition2("end_position_lat", 23, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32)); // Units: semicircles
        MESG.addField(new FieldDefinition2("end_position_long", 24, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32)); // Units: semicircles
        MESG.addField(new FieldDefinition2("max_speed", 25, 134, 1000.0, 0.0, "m/s", false, BaseType.UINT32)); // Scale: 1000, Units: m/s
        MESG.addField(new FieldDefinition2("avg_vert_speed", 26, 133, 1000.0, 0.0, "m/s", false, BaseType.SINT32)); // Scale: 1000, Units: m/s
        MESG.addField(new FieldDefinition2("end_time", 27, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME)); 
        MESG.addField(new FieldDefinition2("total_calories", 28, 134, 1.0, 0.0, "kcal", false, BaseType.UINT32)); // Units: kcal
        // A cadence scale of 128 keeps fractional rpm. For example, raw 11520 decodes as 11520 /
        // 128 = 90 rpm.
        MESG.addField(new FieldDefinition2("avg_cadence", 29, 132, 128.0, 0.0, "rpm", false, BaseType.UINT16)); // Units: rpm
        // Position 31 is avg_cadence, which is field 29 plus 2. Inserting a field before it would
        // point these subfield lines at a different field.
        MESG.fields.get(31).subFields.add(new SubField("avg_running_cadence", 132, 128.0, 0.0, "strides/min")); // Scale: 128, Units: strides / min
        // subFields.get(0) is the subfield just added, since positions count in the order
        // subfields were added. This reference selects it when field 11 (sport) holds 1.
        MESG.fields.get(31).subFields.get(0).addReference(11, 1L); // sport == 1
        MESG.fields.get(31).subFields.add(new SubField("avg_swimming_cadence", 132, 128.0, 0.0, "strokes/min")); // Scale: 128, Units: strokes / min
        MESG.fields.get(31).subFields.get(1).addReference(11, 5L); // sport == 5
        MESG.fields.get(31).subFields.add(new SubField("avg_paddlesport_cadence", 132, 128.0, 0.0, "strokes/min")); // Scale: 128, Units: strokes / min
        // The paddlesport subfield gets two references, for sport values 15 and 37.
        MESG.fields.get(31).subFields.get(2).addReference(11, 15L); // sport == 15
        MESG.fields.get(31).subFields.get(2).addReference(11, 37L); // sport == 37
        // max_cadence lands at position 32. It gets the same three subfields as avg_cadence, with
        // the same sport references and scale 128.
        MESG.addField(new FieldDefinition2("max_cadence", 30, 132, 128.0, 0.0, "rpm", false, BaseType.UINT16)); // Units: rpm
        MESG.fields.get(32).subFields.add(new SubField("max_running_cadence", 132, 128.0, 0.0, "strides/min")); // Scale: 128, Units: strides / min
        MESG.fields.get(32).subFields.get(0).addReference(11, 1L); // sport == 1
        MESG.fields.get(32).subFields.add(new SubField("max_swimming_cadence", 132, 128.0, 0.0, "strokes/min")); // Scale: 128, Units: strokes / min
        MESG.fields.get(32).subFields.get(1).addReference(11, 5L); // sport == 5
        MESG.fields.get(32).subFields.add(new SubField("max_paddlesport_cadence", 132, 128.0, 0.0, "strokes/min")); // Scale: 128, Units: strokes / min
        MESG.fields.get(32).subFields.get(2).addReference(11, 15L); // sport == 15
        MESG.fields.get(32).subFields.get(2).addReference(11, 37L); // sport == 37
        // total_cycles lands at position 33. Its three subfields keep scale 1 and differ only in
        // their units and selecting sport values.
        MESG.addField(new FieldDefinition2("total_cycles", 31, 134, 1.0, 0.0, "cycles", false, BaseType.UINT32)); // Units: cycles
        MESG.fields.get(33).subFields.add(new SubField("total_strides", 134, 1.0, 0.0, "strides")); // Units: strides
        MESG.fields.get(33).subFields.get(0).addReference(11, 1L); // sport == 1
        MESG.fields.get(33).subFields.get(0).addReference(11, 11L); // sport == 11
        MESG.fields.get(33).subFields.add(new SubField("total_strokes", 134, 1.0, 0.0, "strokes")); // Units: strokes
        MESG.fields.get(33).subFields.get(1).addReference(11, 2L); // sport == 2
        MESG.fields.get(33).subFields.get(1).addReference(11, 5L); // sport == 5
        MESG.fields.get(33).subFields.get(1).addReference(11, 15L); // sport == 15
        MESG.fields.get(33).subFields.get(1).addReference(11, 37L); // sport == 37
        MESG.fields.get(33).subFields.add(new SubField("total_reps", 134, 1.0, 0.0, "reps")); // Units: reps
        MESG.fields.get(33).subFields.get(2).addReference(11, 62L); // sport == 62
        // Code 1 with SINT8 allows negative temperatures from -128 to 127 °C.
        MESG.addField(new FieldDefinition2("avg_temperature", 32, 1, 1.0, 0.0, "C", false, BaseType.SINT8)); // Units: C
        MESG.addField(new FieldDefinition2("max_temperature", 33, 1, 1.0, 0.0, "C", false, BaseType.SINT8)); // Units: C
        MESG.addField(new FieldDefinition2("min_temperature", 34, 1, 1.0, 0.0, "C", false, BaseType.SINT8)); // Units: C
        // Scale 10 gives tenths of a millimetre. For example, raw 95 decodes as 9.5 mm.
        MESG.addField(new FieldDefinition2("avg_vertical_oscillation", 35, 132, 10.0, 0.0, "mm", false, BaseType.UINT16)); // Scale: 10, Units: mm
        // Scale 100 stores hundredths of a percent. For example, raw 750 decodes as 7.50 percent.
        MESG.addField(new FieldDefinition2("avg_vertical_ratio", 36, 132, 100.0, 0.0, "percent", false, BaseType.UINT16)); // Scale: 100, Units: percent
        MESG.addField(new FieldDefinition2("avg_stance_time", 37, 132, 10.0, 0.0, "ms", false, BaseType.UINT16)); // Scale: 10, Units: ms
        MESG.addField(new FieldDefinition2("avg_stance_time_balance", 38, 132, 100.0, 0.0, "percent", false, BaseType.UINT16)); // Scale: 100, Units: percent
        MESG.addField(new FieldDefinition2("avg_step_length", 39, 132, 10.0, 0.0, "mm", false, BaseType.UINT16)); // Scale: 10, Units: mm
        MESG.addField(new FieldDefinition2("avg_power", 40, 132, 1.0, 0.0, "watts", false, BaseType.UINT16)); // Units: watts
        MESG.addField(new FieldDefinition2("max_power", 41, 132, 1.0, 0.0, "watts", false, BaseType.UINT16)); // Units: watts
        MESG.addField(new FieldDefinition2("normalized_power", 42, 132, 1.0, 0.0, "watts", false, BaseType.UINT16)); // Units: watts
        MESG.addField(new FieldDefinition2("left_right_balance", 43, 132, 1.0, 0.0, "", false, BaseType.LEFT_RIGHT_BALANCE_100)); 
        MESG.addField(new FieldDefinition2("time_standing", 44, 134, 1000.0, 0.0, "s", false, BaseType.UINT32)); // Scale: 1000, Units: s
        MESG.addField(new FieldDefinition2("avg_left_pco", 45, 1, 1.0, 0.0, "mm", false, BaseType.SINT8)); // Units: mm
        MESG.addField(new FieldDefinition2("avg_right_pco", 46, 1, 1.0, 0.0, "mm", false, BaseType.SINT8)); // Units: mm
        // Scale 0.7111111 packs a full turn into one byte. For example, raw 128 decodes as 128 /
        // 0.7111111 ≈ 180 degrees.
        MESG.addField(new FieldDefinition2("avg_left_power_phase", 47, 2, 0.7111111, 0.0, "degrees", false, BaseType.UINT8)); // Scale: 0.7111111, Units: degrees
        MESG.addField(new FieldDefinition2("avg_left_power_phase_peak", 48, 2, 0.7111111, 0.0, "degrees", false, BaseType.UINT8)); // Scale: 0.7111111, Units: degrees
        MESG.addField(new FieldDefinition2("avg_right_power_phase", 49, 2, 0.7111111, 0.0, "degrees", false, BaseType.UINT8)); // Scale: 0.7111111, Units: degrees
        MESG.addField(new FieldDefinition2("avg_right_power_phase_peak", 50, 2, 0.7111111, 0.0, "degrees", false, BaseType.UINT8)); // Scale: 0.7111111, Units: degrees
        MESG.addField(new FieldDefinition2("avg_power_position", 51, 132, 1.0, 0.0, "watts", false, BaseType.UINT16)); // Units: watts
        MESG.addField(new FieldDefinition2("max_power_position", 52, 132, 1.0, 0.0, "watts", false, BaseType.UINT16)); // Units: watts
        // Scale 2 gives half-percent steps. For example, raw 150 decodes as 75 percent.
        MESG.addField(new FieldDefinition2("avg_left_torque_effectiveness", 53, 2, 2.0, 0.0, "percent", false, BaseType.UINT8)); // Scale: 2, Units: percent
        MESG.addField(new FieldDefinition2("avg_right_torque_effectiveness", 54, 2, 2.0, 0.0, "percent", false, BaseType.UINT8)); // Scale: 2, Units: percent
        MESG.addField(new FieldDefinition2("avg_left_pedal_smoothness", 55, 2, 2.0, 0.0, "percent", false, BaseType.UINT8)); // Scale: 2, Units: percent
        MESG.addField(new FieldDefinition2("avg_right_pedal_smoothness", 56, 2, 2.0, 0.0, "percent", false, BaseType.UINT8)); // Scale: 2, Units: percent
        MESG.addField(new FieldDefinition2("avg_combined_pedal_smoothness", 57, 2, 2.0, 0.0, "percent", false, BaseType.UINT8)); // Scale: 2, Units: percent
        // FLOAT32 values use code 136 and are stored unscaled.
        MESG.addField(new FieldDefinition2("avg_flow", 58, 136, 1.0, 0.0, "Flow", false, BaseType.FLOAT32));
        MESG.addField(new FieldDefinition2("total_grit", 59, 136, 1.0, 0.0, "kGrit", false, BaseType.FLOAT32));
        // Raw 250 at scale 1000 decodes as 0.25 m^2.
        MESG.addField(new FieldDefinition2("avg_cda", 60, 132, 1000.0, 0.0, "m^2", false, BaseType.UINT16));
        MESG.addField(new FieldDefinition2("avg_watts_per_cda", 61, 132, 1.0, 0.0, "Watts/m^2", false, BaseType.UINT16));
        MESG.addField(new FieldDefinition2("swim_stroke", 62, 0, 1.0, 0.0, "", false, BaseType.SWIM_STROKE)); 
        MESG.addField(new FieldDefinition2("num_active_lengths", 63, 132, 1.0, 0.0, "lengths", false, BaseType.UINT16));
        MESG.addField(new FieldDefinition2("avg_swolf", 64, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        // Raw 215 at scale 100 decodes as a stroke distance of 2.15 m.
        MESG.addField(new FieldDefinition2("avg_stroke_distance", 65, 132, 100.0, 0.0, "m", false, BaseType.UINT16)); // Scale: 100, Units: m
        // Raw 185 at scale 10 decodes as 18.5 strokes per length.
        MESG.addField(new FieldDefinition2("avg_strokes_per_length", 66, 132, 10.0, 0.0, "strokes / length", false, BaseType.UINT16)); // Scale: 10, Units: strokes/length
        MESG.addField(new FieldDefinition2("first_lap_index", 67, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        MESG.addField(new FieldDefinition2("num_laps", 68, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        // climb_grading_scale is field number 69, the field the climb_grade_value subfields below
        // reference.
        MESG.addField(new FieldDefinition2("climb_grading_scale", 69, 0, 1.0, 0.0, "", false, BaseType.CLIMB_GRADING_SCALE)); 
        // climb_grade_value is field 70 and therefore lands at list position 72.
        MESG.addField(new FieldDefinition2("climb_grade_value", 70, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        // Eleven subfields follow, one for each climb_grading_scale value from 0 through 10. Each
        // one uses code 0, while the base field uses 134.
        MESG.fields.get(72).subFields.add(new SubField("climb_grade_yds", 0, 1.0, 0.0, ""));
        MESG.fields.get(72).subFields.get(0).addReference(69, 0L); // climb_grading_scale == 0
        MESG.fields.get(72).subFields.add(new SubField("climb_grade_uiaa", 0, 1.0, 0.0, ""));
        MESG.fields.get(72).subFields.get(1).addReference(69, 1L); // climb_grading_scale == 1
        MESG.fields.get(72).subFields.add(new SubField("climb_grade_french", 0, 1.0, 0.0, ""));
        MESG.fields.get(72).subFields.get(2).addReference(69, 2L); // climb_grading_scale == 2
        MESG.fields.get(72).subFields.add(new SubField("climb_grade_british_adjectival", 0, 1.0, 0.0, ""));
        MESG.fields.get(72).subFields.get(3).addReference(69, 3L); // climb_grading_scale == 3
        MESG.fields.get(72).subFields.add(new SubField("climb_grade_british_technical", 0, 1.0, 0.0, ""));
        MESG.fields.get(72).subFields.get(4).addReference(69, 4L); // climb_grading_scale == 4
        MESG.fields.get(72).subFields.add(new SubField("climb_grade_ewbank", 0, 1.0, 0.0, ""));
        MESG.fields.get(72).subFields.get(5).addReference(69, 5L); // climb_grading_scale == 5
        MESG.fields.get(72).subFields.add(new SubField("climb_grade_brazilian", 0, 1.0, 0.0, ""));
        MESG.fields.get(72).subFields.get(6).addReference(69, 6L); // climb_grading_scale == 6
        MESG.fields.get(72).subFields.add(new SubField("climb_grade_saxon", 0, 1.0, 0.0, ""));
        MESG.fields.get(72).subFields.get(7).addReference(69, 7L); // climb_grading_scale == 7
        MESG.fields.get(72).subFields.add(new SubField("climb_grade_vermin", 0, 1.0, 0.0, ""));
        MESG.fields.get(72).subFields.get(8).addReference(69, 8L); // climb_grading_scale == 8
        MESG.fields.get(72).subFields.add(new SubField("climb_grade_font", 0, 1.0, 0.0, ""));
        MESG.fields.get(72).subFields.get(9).addReference(69, 9L); // climb_grading_scale == 9
        MESG.fields.get(72).subFields.add(new SubField("climb_grade_dankyu", 0, 1.0, 0.0, ""));
        MESG.fields.get(72).subFields.get(10).addReference(69, 10L); // climb_grading_scale == 10
        MESG.addField(new FieldDefinition2("status", 71, 0, 1.0, 0.0, "", false, BaseType.SPLIT_STATUS)); 
        MESG.addField(new FieldDefinition2("num_falls", 72, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        MESG.addField(new FieldDefinition2("climb_send", 73, 0, 1.0, 0.0, "", false, BaseType.BOOL)); 
        // Scale 5 with offset 500 covers elevations below zero. Raw 3000 decodes as 3000 / 5 − 500
        // = 100 m, raw 2500 as 0 m, and raw 0 as -500 m.
        MESG.addField(new FieldDefinition2("start_elevation", 74, 134, 5.0, 500, "m", false, BaseType.UINT32));
        MESG.addField(new FieldDefinition2("pace_band_target_time", 75, 134, 1000.0, 0.0, "s", false, BaseType.UINT32)); // Scale: 1000, Units: s
        MESG.addField(new FieldDefinition2("pace_band_target_distance", 76, 134, 100.0, 0.0, "m", false, BaseType.UINT32)); // Scale: 100, Units: m
        MESG.addField(new FieldDefinition2("pace_band_target_avg_speed", 77, 132, 1000.0, 0.0, "m/s", false, BaseType.UINT16)); // Scale: 1000, Units: m/s
        // Like the other time fields, active_time stores milliseconds.
        MESG.addField(new FieldDefinition2("active_time", 78, 134, 1000.0, 0.0, "s", false, BaseType.UINT32)); 
        MESG.addField(new FieldDefinition2("metabolic_calories", 79, 132, 1.0, 0.0, "kcal", false, BaseType.UINT16));
        // A UINT8 at scale 100 holds centimetres. For example, raw 45 decodes as 0.45 m.
        MESG.addField(new FieldDefinition2("total_fractional_ascent", 80, 2, 100.0, 0.0, "m", false, BaseType.UINT8));
        MESG.addField(new FieldDefinition2("total_fractional_descent", 81, 2, 100.0, 0.0, "m", false, BaseType.UINT8));
        MESG.addField(new FieldDefinition2("power_guidance_target_power", 82, 132, 1.0, 0.0, "watts", false, BaseType.UINT16));
        MESG.addField(new FieldDefinition2("training_file_split_idx", 83, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        // checksum and pad use field numbers 252 and 251 and are added last. Because they come
        // after every fields.get call, they shift none of the positions used above.
        MESG.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        MESG.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
    /**
     * By the time an instance exists, the class has initialized and the static block has finished
     * filling MESG.
     */
    public SplitProfile(Message3 mesg)
    {
        super(mesg);
    }
}
