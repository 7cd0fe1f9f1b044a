/*
 * Declares a shared static Message3 named "firstbeat_results" and fills it in a static initializer
 * with 52 field definitions: timestamp (253), then every field number from 0 through 48 in
 * ascending order, then checksum (252) and pad (251). Counting addField calls from zero, each
 * numbered field sits at its number plus one, so corrected_hr (0) is at 1 and end_timestamp_local
 * (48) at 49. No components are attached. The constructor only forwards a Message3 to the
 * superclass.
 */
package fit.profile;

public class FirstbeatResults extends Message3
{
    /**
     * Populated only by the static block below. Its contents are mutated through addField even
     * though the reference is final.
     */
    protected static final Message3 definition;

    static
    {
        definition = new Message3("firstbeat_results", 140);
        // timestamp passes DATE_TIME directly with an empty units string, since no other field in
        // this message reuses that type.
        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0f, "", false, BaseType.DATE_TIME));
        // Locals are assigned in the first call that uses them and reused afterwards; uint8Type
        // alone serves thirteen fields down to recovery_time_phrase.
        BaseType uint8Type;
        definition.addField(new FieldDefinition2("corrected_hr", 0, 2, 1.0, 0.0f, "bpm", false, uint8Type = BaseType.UINT8));
        definition.addField(new FieldDefinition2("maximal_hr", 1, 2, 1.0, 0.0f, "bpm", false, uint8Type));
        BaseType sint32Type;
        // Every SINT32 field here, from epoc through training_load_peak_anaerobic_session, passes
        // 65536.0 as its fourth argument, and no other type does. The remaining fields use 1.0,
        // 10.0, 100.0 or 1000.0.
        definition.addField(new FieldDefinition2("epoc", 2, 133, 65536.0, 0.0f, "", false, sint32Type = BaseType.SINT32));
        definition.addField(new FieldDefinition2("training_load_peak", 3, 133, 65536.0, 0.0f, "", false, sint32Type));
        // training_effect and anaerobic_training_effect are the only UINT8 fields whose fourth
        // argument is 10.0 rather than 1.0.
        definition.addField(new FieldDefinition2("training_effect", 4, 2, 10.0, 0.0f, "", false, uint8Type));
        definition.addField(new FieldDefinition2("energy_expenditure", 5, 133, 65536.0, 0.0f, "kcal/min", false, sint32Type));
        definition.addField(new FieldDefinition2("cumulative_energy_expenditure", 6, 133, 65536.0, 0.0f, "kcal", false, sint32Type));
        definition.addField(new FieldDefinition2("maximal_met", 7, 133, 65536.0, 0.0f, "", false, sint32Type));
        BaseType sint8Type;
        // SINT8 pairs with 1 as third argument, beside 2 for UINT8 and 0 for SPORT, SUB_SPORT,
        // BOOL and TRAINING_EFFECT_LABEL.
        definition.addField(new FieldDefinition2("maximal_met_minutes", 8, 1, 1.0, 0.0f, "minutes", false, sint8Type = BaseType.SINT8));
        BaseType uint16Type;
        definition.addField(new FieldDefinition2("resource_recovery", 9, 132, 1.0, 0.0f, "minutes", false, uint16Type = BaseType.UINT16));
        // Among the UINT16 fields, version uses 100.0 and anaerobic_threshold_kmh 10.0;
        // resource_recovery and the bpm and watts thresholds use 1.0.
        definition.addField(new FieldDefinition2("version", 10, 132, 100.0, 0.0f, "", false, uint16Type));
        definition.addField(new FieldDefinition2("sport", 11, 0, 1.0, 0.0f, "", false, BaseType.SPORT));
        definition.addField(new FieldDefinition2("sub_sport", 12, 0, 1.0, 0.0f, "", false, BaseType.SUB_SPORT));
        definition.addField(new FieldDefinition2("minimal_hr", 13, 2, 1.0, 0.0f, "bpm", false, uint8Type));
        definition.addField(new FieldDefinition2("anaerobic_threshold_bpm", 14, 132, 1.0, 0.0f, "bpm", false, uint16Type));
        definition.addField(new FieldDefinition2("anaerobic_threshold_watts", 15, 132, 1.0, 0.0f, "watts", false, uint16Type));
        definition.addField(new FieldDefinition2("anaerobic_threshold_kmh", 16, 132, 10.0, 0.0f, "km/h", false, uint16Type));
        definition.addField(new FieldDefinition2("daily_performance", 17, 1, 1.0, 0.0f, "", false, sint8Type));
        definition.addField(new FieldDefinition2("body_status_index", 18, 2, 1.0, 0.0f, "", false, uint8Type));
        definition.addField(new FieldDefinition2("max_body_status", 19, 2, 1.0, 0.0f, "", false, uint8Type));
        definition.addField(new FieldDefinition2("anaerobic_training_effect", 20, 2, 10.0, 0.0f, "", false, uint8Type));
        definition.addField(new FieldDefinition2("respiratory_rate", 21, 133, 65536.0, 0.0f, "", false, sint32Type));
        definition.addField(new FieldDefinition2("aerobic_training_effect_desc_index", 22, 2, 1.0, 0.0f, "", false, uint8Type));
        definition.addField(new FieldDefinition2("anaerobic_training_effect_desc_index", 23, 2, 1.0, 0.0f, "", false, uint8Type));
        definition.addField(new FieldDefinition2("mean_mad", 24, 133, 65536.0, 0.0f, "", false, sint32Type));
        definition.addField(new FieldDefinition2("stress_balance", 25, 2, 1.0, 0.0f, "", false, uint8Type));
        definition.addField(new FieldDefinition2("training_load_session", 26, 133, 65536.0, 0.0f, "", false, sint32Type));
        definition.addField(new FieldDefinition2("maximal_met_heat", 27, 133, 65536.0, 0.0f, "", false, sint32Type));
        definition.addField(new FieldDefinition2("maximal_met_heat_alti", 28, 133, 65536.0, 0.0f, "", false, sint32Type));
        definition.addField(new FieldDefinition2("maximal_met_uncorrected", 29, 133, 65536.0, 0.0f, "", false, sint32Type));
        definition.addField(new FieldDefinition2("avg_temperature", 30, 1, 1.0, 0.0f, "C", false, sint8Type));
        definition.addField(new FieldDefinition2("avg_humidity", 31, 1, 1.0, 0.0f, "", false, sint8Type));
        definition.addField(new FieldDefinition2("avg_altitude", 32, 133, 65536.0, 0.0f, "m", false, sint32Type));
        definition.addField(new FieldDefinition2("corrections_flag", 33, 2, 1.0, 0.0f, "", false, uint8Type));
        BaseType boolType;
        // boolType is reused for training_paused further down.
        definition.addField(new FieldDefinition2("calibrated_data", 34, 0, 1.0, 0.0f, "", false, boolType = BaseType.BOOL));
        BaseType uint32Type;
        // total_elapsed_time and total_distance share UINT32 and 134 but differ in fourth argument
        // and units: 1000.0 with "s" versus 100.0 with "m".
        definition.addField(new FieldDefinition2("total_elapsed_time", 35, 134, 1000.0, 0.0f, "s", false, uint32Type = BaseType.UINT32));
        definition.addField(new FieldDefinition2("total_distance", 36, 134, 100.0, 0.0f, "m", false, uint32Type));
        definition.addField(new FieldDefinition2("training_load_peak_sum", 37, 133, 65536.0, 0.0f, "", false, sint32Type));
        definition.addField(new FieldDefinition2("training_load_peak_anaerobic", 38, 133, 65536.0, 0.0f, "", false, sint32Type));
        definition.addField(new FieldDefinition2("training_load_peak_sum_session", 39, 133, 65536.0, 0.0f, "", false, sint32Type));
        definition.addField(new FieldDefinition2("training_load_peak_anaerobic_session", 40, 133, 65536.0, 0.0f, "", false, sint32Type));
        definition.addField(new FieldDefinition2("workout_label", 41, 0, 1.0, 0.0f, "", false, BaseType.TRAINING_EFFECT_LABEL));
        definition.addField(new FieldDefinition2("heat_dose", 42, 2, 1.0, 0.0f, "", false, uint8Type));
        BaseType sint16Type;
        // sint16Type is shared by the three recovery_time fields, numbers 43 to 45, all with empty
        // units.
        definition.addField(new FieldDefinition2("recovery_time_physical_activity", 43, 131, 1.0, 0.0f, "", false, sint16Type = BaseType.SINT16));
        definition.addField(new FieldDefinition2("recovery_time_sleep", 44, 131, 1.0, 0.0f, "", false, sint16Type));
        definition.addField(new FieldDefinition2("recovery_time_stress_and_recovery", 45, 131, 1.0, 0.0f, "", false, sint16Type));
        definition.addField(new FieldDefinition2("recovery_time_phrase", 46, 2, 1.0, 0.0f, "", false, uint8Type));
        definition.addField(new FieldDefinition2("training_paused", 47, 0, 1.0, 0.0f, "", false, boolType));
        // LOCAL_DATE_TIME pairs with 134, the same third argument as DATE_TIME and UINT32.
        definition.addField(new FieldDefinition2("end_timestamp_local", 48, 134, 1.0, 0.0f, "", false, BaseType.LOCAL_DATE_TIME));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0f, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0f, "", false, BaseType.BYTE));
    }

    /**
     * Forwards the message to Message3 without touching the static definition.
     */
    public FirstbeatResults(final Message3 message) {
        super(message);
    }
}
