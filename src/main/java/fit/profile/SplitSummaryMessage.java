package fit.profile;

public class SplitSummaryMessage extends Message3 {
/**
 * Static and final, so every SplitSummaryMessage shares this one definition; the static block
 * below runs after this initializer in source order, so the field is already set when addField is
 * first called.
 */
protected static final Message3 splitSummary = new Message3("split_summary", 313);

static {
	// message_index (254) and timestamp (253) are added first, so they take positions 0 and 1 in
	// fields; every later data field therefore sits two positions above its field number, e.g.
	// avg_cadence, number 14, at position 16.
	splitSummary.addField(new FieldDefinition2("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
	splitSummary.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
	// The enum-typed fields here pass 0 as the type code, while the numeric fields pass codes that
	// track their BaseType: 2 with UINT8, 1 with SINT8, 132 with UINT16, 134 with UINT32, 133 with
	// SINT32 and 136 with FLOAT32.
	splitSummary.addField(new FieldDefinition2("split_type", 0, 0, 1.0, 0.0, "", false, BaseType.SPLIT_TYPE));
	splitSummary.addField(new FieldDefinition2("sport", 1, 0, 1.0, 0.0, "", false, BaseType.SPORT));
	splitSummary.addField(new FieldDefinition2("sub_sport", 2, 0, 1.0, 0.0, "", false, BaseType.SUB_SPORT));
	splitSummary.addField(new FieldDefinition2("num_splits", 3, 132, 1.0, 0.0, "", false, BaseType.UINT16));
	// Time, speed and distance fields pair UINT32 storage with a 1000.0 or 100.0 factor, while
	// counts and power use 1.0; the offset argument is 0.0 for every field in this message.
	splitSummary.addField(new FieldDefinition2("total_timer_time", 4, 134, 1000.0, 0.0, "s", false, BaseType.UINT32));
	splitSummary.addField(new FieldDefinition2("total_distance", 5, 134, 100.0, 0.0, "m", false, BaseType.UINT32));
	splitSummary.addField(new FieldDefinition2("avg_speed", 6, 134, 1000.0, 0.0, "m/s", false, BaseType.UINT32));
	splitSummary.addField(new FieldDefinition2("max_speed", 7, 134, 1000.0, 0.0, "m/s", false, BaseType.UINT32));
	splitSummary.addField(new FieldDefinition2("total_ascent", 8, 132, 1.0, 0.0, "m", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("total_descent", 9, 132, 1.0, 0.0, "m", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("avg_heart_rate", 10, 2, 1.0, 0.0, "bpm", false, BaseType.UINT8));
	splitSummary.addField(new FieldDefinition2("max_heart_rate", 11, 2, 1.0, 0.0, "bpm", false, BaseType.UINT8));
	splitSummary.addField(new FieldDefinition2("avg_vert_speed", 12, 133, 1000.0, 0.0, "m/s", false, BaseType.SINT32));
	splitSummary.addField(new FieldDefinition2("total_calories", 13, 134, 1.0, 0.0, "kcal", false, BaseType.UINT32));
	splitSummary.addField(new FieldDefinition2("avg_cadence", 14, 132, 128.0, 0.0, "rpm", false, BaseType.UINT16));
	// Position 16 is avg_cadence (field 14), found by counting addField calls; adding, removing or
	// reordering any addField before this point would attach these subfields to the wrong field.
	splitSummary.fields.get(16).subFields.add(new SubField("avg_running_cadence", 132, 128.0, 0.0, "strides/min"));
	// addReference(1, 1L) ties this subfield to field number 1, sport, holding 1; the first
	// argument is a field number, not a list position, as the references to climb_grading_scale,
	// field 54 at position 56, show below.
	splitSummary.fields.get(16).subFields.get(0).addReference(1, 1L);
	splitSummary.fields.get(16).subFields.add(new SubField("avg_swimming_cadence", 132, 128.0, 0.0, "strokes/min"));
	// subFields.get(n) counts in add order, so get(1) here is avg_swimming_cadence, selected by
	// sport value 5; each addReference must follow the add of its own subfield.
	splitSummary.fields.get(16).subFields.get(1).addReference(1, 5L);
	splitSummary.fields.get(16).subFields.add(new SubField("avg_paddlesport_cadence", 132, 128.0, 0.0, "strokes/min"));
	// avg_paddlesport_cadence gets two references, sport values 15 and 37, added one after the
	// other on the same subfield at get(2).
	splitSummary.fields.get(16).subFields.get(2).addReference(1, 15L);
	splitSummary.fields.get(16).subFields.get(2).addReference(1, 37L);
	// max_cadence (field 15) at position 17 gets the same three subfields and sport values as
	// avg_cadence; every cadence SubField repeats its parent's 132 code and 128.0 factor, so a
	// change to the parent's encoding must be repeated there.
	splitSummary.addField(new FieldDefinition2("max_cadence", 15, 132, 128.0, 0.0, "rpm", false, BaseType.UINT16));
	splitSummary.fields.get(17).subFields.add(new SubField("max_running_cadence", 132, 128.0, 0.0, "strides/min"));
	splitSummary.fields.get(17).subFields.get(0).addReference(1, 1L);
	splitSummary.fields.get(17).subFields.add(new SubField("max_swimming_cadence", 132, 128.0, 0.0, "strokes/min"));
	splitSummary.fields.get(17).subFields.get(1).addReference(1, 5L);
	splitSummary.fields.get(17).subFields.add(new SubField("max_paddlesport_cadence", 132, 128.0, 0.0, "strokes/min"));
	splitSummary.fields.get(17).subFields.get(2).addReference(1, 15L);
	splitSummary.fields.get(17).subFields.get(2).addReference(1, 37L);
	// total_cycles (field 16) is at position 18; its subfields below keep the parent's 134 type
	// code and 1.0 factor and differ only in name, unit and which sport values select them.
	splitSummary.addField(new FieldDefinition2("total_cycles", 16, 134, 1.0, 0.0, "cycles", false, BaseType.UINT32));
	// total_strides is referenced to sport values 1 and 11, total_strokes to four values (2, 5,
	// 15, 37), and total_reps to 62 alone.
	splitSummary.fields.get(18).subFields.add(new SubField("total_strides", 134, 1.0, 0.0, "strides"));
	splitSummary.fields.get(18).subFields.get(0).addReference(1, 1L);
	splitSummary.fields.get(18).subFields.get(0).addReference(1, 11L);
	splitSummary.fields.get(18).subFields.add(new SubField("total_strokes", 134, 1.0, 0.0, "strokes"));
	splitSummary.fields.get(18).subFields.get(1).addReference(1, 2L);
	splitSummary.fields.get(18).subFields.get(1).addReference(1, 5L);
	splitSummary.fields.get(18).subFields.get(1).addReference(1, 15L);
	splitSummary.fields.get(18).subFields.get(1).addReference(1, 37L);
	splitSummary.fields.get(18).subFields.add(new SubField("total_reps", 134, 1.0, 0.0, "reps"));
	splitSummary.fields.get(18).subFields.get(2).addReference(1, 62L);
	splitSummary.addField(new FieldDefinition2("avg_temperature", 17, 1, 1.0, 0.0, "C", false, BaseType.SINT8));
	splitSummary.addField(new FieldDefinition2("max_temperature", 18, 1, 1.0, 0.0, "C", false, BaseType.SINT8));
	splitSummary.addField(new FieldDefinition2("min_temperature", 19, 1, 1.0, 0.0, "C", false, BaseType.SINT8));
	splitSummary.addField(new FieldDefinition2("avg_vertical_oscillation", 20, 132, 10.0, 0.0, "mm", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("avg_vertical_ratio", 21, 132, 100.0, 0.0, "percent", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("avg_stance_time", 22, 132, 10.0, 0.0, "ms", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("avg_stance_time_balance", 23, 132, 100.0, 0.0, "percent", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("avg_step_length", 24, 132, 10.0, 0.0, "mm", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("avg_power", 25, 132, 1.0, 0.0, "watts", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("max_power", 26, 132, 1.0, 0.0, "watts", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("normalized_power", 27, 132, 1.0, 0.0, "watts", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("left_right_balance", 28, 132, 1.0, 0.0, "", false, BaseType.LEFT_RIGHT_BALANCE_100));
	splitSummary.addField(new FieldDefinition2("time_standing", 29, 134, 1000.0, 0.0, "s", false, BaseType.UINT32));
	splitSummary.addField(new FieldDefinition2("avg_left_pco", 30, 1, 1.0, 0.0, "mm", false, BaseType.SINT8));
	splitSummary.addField(new FieldDefinition2("avg_right_pco", 31, 1, 1.0, 0.0, "mm", false, BaseType.SINT8));
	splitSummary.addField(new FieldDefinition2("avg_left_power_phase", 32, 2, 0.7111111, 0.0, "degrees", false, BaseType.UINT8));
	splitSummary.addField(new FieldDefinition2("avg_left_power_phase_peak", 33, 2, 0.7111111, 0.0, "degrees", false, BaseType.UINT8));
	splitSummary.addField(new FieldDefinition2("avg_right_power_phase", 34, 2, 0.7111111, 0.0, "degrees", false, BaseType.UINT8));
	splitSummary.addField(new FieldDefinition2("avg_right_power_phase_peak", 35, 2, 0.7111111, 0.0, "degrees", false, BaseType.UINT8));
	splitSummary.addField(new FieldDefinition2("avg_power_position", 36, 132, 1.0, 0.0, "watts", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("max_power_position", 37, 132, 1.0, 0.0, "watts", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("avg_left_torque_effectiveness", 38, 2, 2.0, 0.0, "percent", false, BaseType.UINT8));
	splitSummary.addField(new FieldDefinition2("avg_right_torque_effectiveness", 39, 2, 2.0, 0.0, "percent", false, BaseType.UINT8));
	splitSummary.addField(new FieldDefinition2("avg_left_pedal_smoothness", 40, 2, 2.0, 0.0, "percent", false, BaseType.UINT8));
	splitSummary.addField(new FieldDefinition2("avg_right_pedal_smoothness", 41, 2, 2.0, 0.0, "percent", false, BaseType.UINT8));
	splitSummary.addField(new FieldDefinition2("avg_combined_pedal_smoothness", 42, 2, 2.0, 0.0, "percent", false, BaseType.UINT8));
	splitSummary.addField(new FieldDefinition2("avg_flow", 43, 136, 1.0, 0.0, "Flow", false, BaseType.FLOAT32));
	splitSummary.addField(new FieldDefinition2("total_grit", 44, 136, 1.0, 0.0, "kGrit", false, BaseType.FLOAT32));
	splitSummary.addField(new FieldDefinition2("avg_cda", 45, 132, 1000.0, 0.0, "m^2", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("avg_watts_per_cda", 46, 132, 1.0, 0.0, "Watts/m^2", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("swim_stroke", 47, 0, 1.0, 0.0, "", false, BaseType.SWIM_STROKE));
	splitSummary.addField(new FieldDefinition2("num_active_lengths", 48, 132, 1.0, 0.0, "lengths", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("avg_swolf", 49, 132, 1.0, 0.0, "", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("avg_stroke_distance", 50, 132, 100.0, 0.0, "m", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("avg_strokes_per_length", 51, 132, 10.0, 0.0, "strokes / length", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("avg_ascent", 52, 132, 1.0, 0.0, "m", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("max_ascent", 53, 132, 1.0, 0.0, "m", false, BaseType.UINT16));
	// climb_grading_scale is field number 54 but sits at position 56; the subfields on the next
	// field are selected by its value, addressed as number 54, not by position.
	splitSummary.addField(new FieldDefinition2("climb_grading_scale", 54, 0, 1.0, 0.0, "", false, BaseType.CLIMB_GRADING_SCALE));
	splitSummary.addField(new FieldDefinition2("climb_max_grade_value", 55, 134, 1.0, 0.0, "", false, BaseType.UINT32));
	// Position 57 is climb_max_grade_value (field 55); its eleven subfields map grading-scale
	// values 0 through 10 one to one, in that order, and unlike the cadence subfields they pass
	// type code 0 rather than the parent's 134.
	splitSummary.fields.get(57).subFields.add(new SubField("climb_max_grade_yds", 0, 1.0, 0.0, ""));
	splitSummary.fields.get(57).subFields.get(0).addReference(54, 0L);
	splitSummary.fields.get(57).subFields.add(new SubField("climb_max_grade_uiaa", 0, 1.0, 0.0, ""));
	splitSummary.fields.get(57).subFields.get(1).addReference(54, 1L);
	splitSummary.fields.get(57).subFields.add(new SubField("climb_max_grade_french", 0, 1.0, 0.0, ""));
	splitSummary.fields.get(57).subFields.get(2).addReference(54, 2L);
	splitSummary.fields.get(57).subFields.add(new SubField("climb_max_grade_british_adjectival", 0, 1.0, 0.0, ""));
	splitSummary.fields.get(57).subFields.get(3).addReference(54, 3L);
	splitSummary.fields.get(57).subFields.add(new SubField("climb_max_grade_british_technical", 0, 1.0, 0.0, ""));
	splitSummary.fields.get(57).subFields.get(4).addReference(54, 4L);
	splitSummary.fields.get(57).subFields.add(new SubField("climb_max_grade_ewbank", 0, 1.0, 0.0, ""));
	splitSummary.fields.get(57).subFields.get(5).addReference(54, 5L);
	splitSummary.fields.get(57).subFields.add(new SubField("climb_max_grade_brazilian", 0, 1.0, 0.0, ""));
	splitSummary.fields.get(57).subFields.get(6).addReference(54, 6L);
	splitSummary.fields.get(57).subFields.add(new SubField("climb_max_grade_saxon", 0, 1.0, 0.0, ""));
	splitSummary.fields.get(57).subFields.get(7).addReference(54, 7L);
	splitSummary.fields.get(57).subFields.add(new SubField("climb_max_grade_vermin", 0, 1.0, 0.0, ""));
	splitSummary.fields.get(57).subFields.get(8).addReference(54, 8L);
	splitSummary.fields.get(57).subFields.add(new SubField("climb_max_grade_font", 0, 1.0, 0.0, ""));
	splitSummary.fields.get(57).subFields.get(9).addReference(54, 9L);
	splitSummary.fields.get(57).subFields.add(new SubField("climb_max_grade_dankyu", 0, 1.0, 0.0, ""));
	splitSummary.fields.get(57).subFields.get(10).addReference(54, 10L);
	// From here to the checksum no further subfields are attached, so fields added below can be
	// reordered without shifting any fields.get position used above.
	splitSummary.addField(new FieldDefinition2("num_falls", 56, 132, 1.0, 0.0, "", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("num_climb_sends", 57, 132, 1.0, 0.0, "", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("num_climbs_attempted", 58, 132, 1.0, 0.0, "", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("num_climbs_completed", 59, 132, 1.0, 0.0, "", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("max_distance", 60, 134, 100.0, 0.0, "m", false, BaseType.UINT32));
	splitSummary.addField(new FieldDefinition2("pace_band_goal_time", 61, 134, 1000.0, 0.0, "s", false, BaseType.UINT32));
	splitSummary.addField(new FieldDefinition2("pace_band_goal_distance", 62, 134, 100.0, 0.0, "m", false, BaseType.UINT32));
	splitSummary.addField(new FieldDefinition2("pace_band_goal_avg_speed", 63, 132, 1000.0, 0.0, "m/s", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("metabolic_calories", 64, 132, 1.0, 0.0, "kcal", false, BaseType.UINT16));
	splitSummary.addField(new FieldDefinition2("active_time", 65, 134, 1000.0, 0.0, "s", false, BaseType.UINT32));
	// The four fractional ascent and descent fields use one-byte storage with a 100.0 factor,
	// alongside the whole-metre UINT16 total_ascent, total_descent, avg_ascent and max_ascent
	// above.
	splitSummary.addField(new FieldDefinition2("total_fractional_ascent", 66, 2, 100.0, 0.0, "m", false, BaseType.UINT8));
	splitSummary.addField(new FieldDefinition2("total_fractional_descent", 67, 2, 100.0, 0.0, "m", false, BaseType.UINT8));
	splitSummary.addField(new FieldDefinition2("avg_fractional_ascent", 68, 2, 100.0, 0.0, "m", false, BaseType.UINT8));
	splitSummary.addField(new FieldDefinition2("max_fractional_ascent", 69, 2, 100.0, 0.0, "m", false, BaseType.UINT8));
	// checksum (252) and pad (251) close the list with field numbers outside the 0 to 69 range of
	// the data fields, the same two entries that end bike_radar_settings.
	splitSummary.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
	splitSummary.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
}

/**
 * Delegates wholly to Message3 and adds no state; the static splitSummary definition is not
 * referenced here.
 */
public SplitSummaryMessage(Message3 message) {
	super(message);
}
}
