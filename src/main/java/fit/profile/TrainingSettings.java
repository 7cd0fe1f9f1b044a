/*
 * Defines the field layout of message 13, "training_settings", as a single static Message3 filled
 * in by the class initializer. Fields are appended in the order written, starting with
 * message_index under number 254, then numbers 1 through 93, then checksum and pad. Each entry
 * pairs a field number with a numeric code, a scale, an offset of zero, units and a BaseType. One
 * field, data_recording_value, also gets two alternate sub-field readings chosen by the value of
 * field 9, and these are reached by list position, so the order of the addField calls matters. The
 * constructor only forwards a Message3 to the superclass.
 */
package fit.profile;

public class TrainingSettings extends Message3 {
    /**
     * Shared by every TrainingSettings instance; being static final, it is assigned exactly once,
     * in the static block below.
     */
    protected static final Message3 trainingSettings;

    static {
        // Message number 13; the order of the addField calls that follow fixes the list indices
        // used by the sub-field code further down.
        trainingSettings = new Message3("training_settings", 13);
        // message_index, field 254, is added first and takes list index 0, which shifts each later
        // field so that index n holds field number n for 1 to 93; that is why fields.get(10) below
        // lands on field 10.
        trainingSettings.addField(
                new FieldDefinition2("message_index", (short) 254, 132, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.MESSAGE_INDEX));

        trainingSettings.addField(
                new FieldDefinition2("virtualpartner_on", (short) 1, 0, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        // Scale 1000 makes one raw step a thousandth of a metre per second: a raw 3500 is 3.5 m/s,
        // and the unsigned 16-bit range tops out at 65.535 m/s.
        trainingSettings.addField(
                new FieldDefinition2("virtualpartner_speed", (short) 2, 132, (double) 1000, (double) 0, "m/s", Boolean.valueOf(false), BaseType.UINT16));

        trainingSettings.addField(
                new FieldDefinition2("autolap_trigger", (short) 3, 0, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.AUTOLAP_TRIGGER));

        // Scale 100 on an unsigned 32-bit value gives centimetre steps: a raw 160934 is 1609.34 m.
        trainingSettings.addField(
                new FieldDefinition2("autolap_distance", (short) 4, 134, (double) 100, (double) 0, "m", Boolean.valueOf(false), BaseType.UINT32));

        // SINT32 with code 133, so positions on either side of zero can be stored;
        // autolap_position_long uses the same pairing.
        trainingSettings.addField(
                new FieldDefinition2("autolap_position_lat", (short) 5, 133, (double) 1, (double) 0, "semicircles", Boolean.valueOf(false), BaseType.SINT32));

        trainingSettings.addField(
                new FieldDefinition2("autolap_position_long", (short) 6, 133, (double) 1, (double) 0, "semicircles", Boolean.valueOf(false), BaseType.SINT32));

        trainingSettings.addField(
                new FieldDefinition2("autopause_mode", (short) 7, 0, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.AUTO_PAUSE));

        // Same scale and type as virtualpartner_speed, so a raw 1000 is 1.0 m/s.
        trainingSettings.addField(
                new FieldDefinition2("autopause_speed", (short) 8, 132,(double) 1000, (double) 0, "m/s", Boolean.valueOf(false), BaseType.UINT16));

        // Field 9 is the selector named by both addReference calls under data_recording_value;
        // renumbering it would leave those references pointing at a different field.
        trainingSettings.addField(
                new FieldDefinition2("data_recording_interval", (short) 9, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.RECORD_TIME));

        // Field 10 sits at list index 10, the entry fields.get(10) reads back, so this call must
        // come before the sub-field block. Both sub-fields keep its code 132 and scale 1 and
        // differ only in units, s or m.
        trainingSettings.addField(
                new FieldDefinition2("data_recording_value", (short) 10, 132,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.UINT16));

            // sub-fields of data_recording_value, chosen by the value of field 9 (data_recording_interval)
            trainingSettings.fields.get(10).subFields.add(
                    new SubField("data_recording_time", 132, (double) 1, (double) 0, "s"));
            // subFields.get(0) is the data_recording_time entry added just above, so each add must
            // precede the addReference that indexes it; field 9 holding 1 selects this seconds
            // reading.
            trainingSettings.fields.get(10).subFields.get(0).addReference((short) 9, (long) 1);

            trainingSettings.fields.get(10).subFields.add(
                    new SubField("data_recording_distance", 132,(double) 1, (double) 0, "m"));
            // Index 1 is the distance sub-field, selected when field 9 holds 2; a field 9 value
            // other than 1 or 2 matches neither reference.
            trainingSettings.fields.get(10).subFields.get(1).addReference((short) 9, (long) 2);


        // An unsigned byte, so at most 255 pages; scale 1 leaves the count as stored.
        trainingSettings.addField(
                new FieldDefinition2("num_training_pages", (short) 11, 2, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.UINT8));

        trainingSettings.addField(
                new FieldDefinition2("non_zero_avg_power", (short) 12, 0, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("non_zero_avg_cadence", (short) 13, 0, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("display_pace", (short) 14, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("autoscroll", (short) 15, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.AUTOSCROLL));

        trainingSettings.addField(
                new FieldDefinition2("default_training_pages", (short) 16, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("auto_start_prompt", (short) 17, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("auto_start_mode", (short) 18, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.AUTO_START));

        // Whole seconds in an unsigned 16-bit value, so the delay can reach 65535 s.
        trainingSettings.addField(
                new FieldDefinition2("auto_start_delay", (short) 19, 132,(double) 1, (double) 0, "s", Boolean.valueOf(false), BaseType.UINT16));

        trainingSettings.addField(
                new FieldDefinition2("virtualpartner_alert", (short) 20, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("virtualracer_alert", (short) 21, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        // Scale 100 gives centimetre resolution: a raw 2500 is 25 m and a raw 2286 is 22.86 m,
        // with 655.35 m the 16-bit ceiling.
        trainingSettings.addField(
                new FieldDefinition2("pool_length", (short) 22, 132,(double) 100, (double) 0, "m", Boolean.valueOf(false), BaseType.UINT16));

        trainingSettings.addField(
                new FieldDefinition2("manual_lap_enabled", (short) 23, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("extended_timeout_enabled", (short) 24, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("auto_shutdown", (short) 25, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        // Whole seconds in 16 unsigned bits, the same code and scale as auto_start_delay.
        trainingSettings.addField(
                new FieldDefinition2("auto_shutdown_time_period", (short) 26, 132,(double) 1, (double) 0, "s", Boolean.valueOf(false), BaseType.UINT16));

        trainingSettings.addField(
                new FieldDefinition2("gps_mode", (short) 27, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.GPS_MODE));

        trainingSettings.addField(
                new FieldDefinition2("stroke_detection_enabled", (short) 28, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        // DISPLAY_MEASURE is shared with target_units and swim_pacing_alert_units further down,
        // all with code 0.
        trainingSettings.addField(
                new FieldDefinition2("pool_length_unit", (short) 29, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.DISPLAY_MEASURE));

        // target_mode is followed by target_distance, target_speed and target_time, which use
        // three different scales: 100, 1000 and 1.
        trainingSettings.addField(
                new FieldDefinition2("target_mode", (short) 30, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.TARGET_MODE));

        // Same scale 100, unsigned 32-bit encoding as autolap_distance, so a raw 500000 is 5000 m.
        trainingSettings.addField(
                new FieldDefinition2("target_distance", (short) 31, 134,(double) 100, (double) 0, "m", Boolean.valueOf(false), BaseType.UINT32));

        // Scale 1000 as for the other speed fields: a raw 2778 is 2.778 m/s.
        trainingSettings.addField(
                new FieldDefinition2("target_speed", (short) 32, 132, (double) 1000, (double) 0, "m/s", Boolean.valueOf(false), BaseType.UINT16));

        // Unlike autolap_time, which uses scale 1000, this target time is stored in whole seconds.
        trainingSettings.addField(
                new FieldDefinition2("target_time", (short) 33, 134, (double) 1, (double) 0, "s", Boolean.valueOf(false), BaseType.UINT32));

        trainingSettings.addField(
                new FieldDefinition2("target_units", (short) 34, 0, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.DISPLAY_MEASURE));

        trainingSettings.addField(
                new FieldDefinition2("three_d_speed", (short) 35, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("three_d_distance", (short) 36, 0, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("auto_climb_enabled", (short) 37, 0, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        // Code 2 with UINT8 gives a one-byte unsigned number, unlike the code 0 flags and
        // enumerations around it.
        trainingSettings.addField(
                new FieldDefinition2("auto_climb_run_screen", (short) 38, 2, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.UINT8));

        trainingSettings.addField(
                new FieldDefinition2("auto_climb_climb_screen", (short) 39, 2, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.UINT8));

        trainingSettings.addField(
                new FieldDefinition2("auto_climb_invert_colors", (short) 40, 0, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        // Signed 32 bits at scale 100000 give steps of 0.00001 m/s: a raw 50 is 0.0005 m/s and a
        // raw -50 is -0.0005 m/s.
        trainingSettings.addField(
                new FieldDefinition2("auto_climb_target_rate", (short) 41, 133, (double) 100000, (double) 0, "m/s", Boolean.valueOf(false), BaseType.SINT32));

        // One unsigned byte of whole seconds, so the switch time runs from 0 to 255 s.
        trainingSettings.addField(
                new FieldDefinition2("auto_climb_switch_time", (short) 42, 2, (double) 1, (double) 0, "s", Boolean.valueOf(false), BaseType.UINT8));

        trainingSettings.addField(
                new FieldDefinition2("display_nautical_distance", (short) 43, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("display_nautical_speed", (short) 44, 0, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("altimeter_source", (short) 45, 0, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.ALTIMETER_SOURCE));

        trainingSettings.addField(
                new FieldDefinition2("lap_key_enabled", (short) 46, 0, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("flight_timer", (short) 47, 0, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.FLIGHT_TIMER));

        trainingSettings.addField(
                new FieldDefinition2("auto_fly", (short) 48, 0, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.AUTO_FLY));

        trainingSettings.addField(
                new FieldDefinition2("time_date_page_enabled", (short) 49, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("workout_alerts_enabled", (short) 50, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("auto_start_timer", (short) 51, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        // Scale 1000 again: a raw 1500 reads as 1.5 m/s.
        trainingSettings.addField(
                new FieldDefinition2("auto_start_timer_speed", (short) 52, 132,(double) 1000, (double) 0, "m/s", Boolean.valueOf(false), BaseType.UINT16));

        trainingSettings.addField(
                new FieldDefinition2("segment_alerts_enabled", (short) 53, 0, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        // Scale 1000 on an unsigned 32-bit value gives millisecond steps in seconds: a raw 90000
        // is 90 s.
        trainingSettings.addField(
                new FieldDefinition2("autolap_time", (short) 54, 134,(double) 1000, (double) 0, "s", Boolean.valueOf(false), BaseType.UINT32));

        trainingSettings.addField(
                new FieldDefinition2("proximity_alerts_enabled", (short) 55, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("segment_page", (short) 56, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.SEGMENT_PAGE_TYPE));

        trainingSettings.addField(
                new FieldDefinition2("countdown_start_enabled", (short) 57, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("segment_page_auto_push", (short) 58, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("nearby_segments_enabled", (short) 59, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        // repcount_enabled takes its own REP_COUNT_ENABLED type rather than BOOL, though it shares
        // code 0 with the boolean flags.
        trainingSettings.addField(
                new FieldDefinition2("repcount_enabled", (short) 60, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.REP_COUNT_ENABLED));

        trainingSettings.addField(
                new FieldDefinition2("touch_sensitivity", (short) 61, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.TOUCH_SENSITIVITY_TYPE));

        trainingSettings.addField(
                new FieldDefinition2("segment_auto_effort_enabled", (short) 62, 0, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("climb_pro_enabled", (short) 63, 0, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        // Code 132 goes here with DISPLAY_FIELD_EXTENDED; apart from message_index, this is the
        // only field in the message that pairs 132 with a BaseType other than UINT16.
        trainingSettings.addField(
                new FieldDefinition2("climb_pro_display_field", (short) 64, 132,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.DISPLAY_FIELD_EXTENDED));

        trainingSettings.addField(
                new FieldDefinition2("edit_weight_enabled", (short) 65, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("auto_climb_mode", (short) 66, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.AUTO_CLIMB_MODE));

        trainingSettings.addField(
                new FieldDefinition2("track_nutrition_consumption", (short) 67, 0, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        // Signed 32-bit milliseconds, so the value can be negative, with a range of about plus or
        // minus 2147483 s.
        trainingSettings.addField(
                new FieldDefinition2("sail_pre_race_timer_time", (short) 68, 133,(double) 1, (double) 0, "ms", Boolean.valueOf(false), BaseType.SINT32));

        // Whole millilitres in 16 unsigned bits, so the largest bottle size is 65535 mL.
        trainingSettings.addField(
                new FieldDefinition2("hydration_bottle_size", (short) 69, 132,(double) 1, (double) 0, "mL", Boolean.valueOf(false), BaseType.UINT16));

        trainingSettings.addField(
                new FieldDefinition2("hydration_preferred_units", (short) 70, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.HYDRATION_UNITS));

        trainingSettings.addField(
                new FieldDefinition2("swim_pacing_alert_units", (short) 71, 0, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.DISPLAY_MEASURE));

        trainingSettings.addField(
                new FieldDefinition2("auto_rest_enabled", (short) 72, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        // Same signed 32-bit encoding as autolap_position_lat but registered without units;
        // autolap_polyline_long matches it.
        trainingSettings.addField(
                new FieldDefinition2("autolap_polyline_lat", (short) 73, 133,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.SINT32));

        trainingSettings.addField(
                new FieldDefinition2("autolap_polyline_long", (short) 74, 133,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.SINT32));

        // auto_start_timer_trigger has its own enumerated BaseType with code 0, separate from the
        // BOOL auto_start_timer at field 51.
        trainingSettings.addField(
                new FieldDefinition2("auto_start_timer_trigger", (short) 75, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.AUTO_START_TIMER_TRIGGER));

        trainingSettings.addField(
                new FieldDefinition2("incident_detection_enabled", (short) 76, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("use_legacy_workout_page", (short) 77, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("climb_pro_detection_mode", (short) 78, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.CLIMB_PRO_DETECTION));

        trainingSettings.addField(
                new FieldDefinition2("breathwork_vib_enabled", (short) 79, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        // Whole seconds in 16 unsigned bits, up to 65535 s.
        trainingSettings.addField(
                new FieldDefinition2("nutrition_hydration_prompt_minimum_duration", (short) 80, 132, (double) 1, (double) 0, "s", Boolean.valueOf(false), BaseType.UINT16));

        trainingSettings.addField(
                new FieldDefinition2("climb_route_stats", (short) 81, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        // climb_grading_scale carries its own CLIMB_GRADING_SCALE type; its scale argument of 1
        // leaves the raw value as stored.
        trainingSettings.addField(
                new FieldDefinition2("climb_grading_scale", (short) 82, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.CLIMB_GRADING_SCALE));

        trainingSettings.addField(
                new FieldDefinition2("vo2_max_enable", (short) 83, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("climb_pro_page_auto_push", (short) 84, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("lap_key_rest", (short) 85, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        // Lane number as one unsigned byte, 0 to 255.
        trainingSettings.addField(
                new FieldDefinition2("running_track_lane", (short) 86, 2,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.UINT8));

        trainingSettings.addField(
                new FieldDefinition2("hr_broadcast_enabled", (short) 87, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("broadcast_to_str3amup", (short) 88, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("climb_pro_climb_alert_enabled", (short) 89, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        // Scale 100 like the other distance fields: a raw 50000 is 500 m.
        trainingSettings.addField(
                new FieldDefinition2("climb_pro_climb_alert_distance", (short) 90, 134,(double) 100, (double) 0, "m", Boolean.valueOf(false), BaseType.UINT32));

        trainingSettings.addField(
                new FieldDefinition2("hr_gauge_page_enabled", (short) 91, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        trainingSettings.addField(
                new FieldDefinition2("music_page_enabled", (short) 92, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BOOL));

        // Field 93 is the highest data field number here; the checksum and pad that follow use 252
        // and 251.
        trainingSettings.addField(
                new FieldDefinition2("self_evaluation_mode", (short) 93, 0,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.SELF_EVALUATION_MODE));

        // Checksum and pad carry the same numbers, codes and BaseTypes as in AntGenericDebug,
        // InertialState and ShotData.
        trainingSettings.addField(
                new FieldDefinition2("checksum", (short) 252, 2,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.CHECKSUM));

        trainingSettings.addField(
                new FieldDefinition2("pad", (short) 251, 13,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BYTE));
    }

    /**
     * Hands the given Message3 to the superclass constructor and does nothing else with it.
     */
    public TrainingSettings(Message3 frame) {
        super(frame);
    }
}
