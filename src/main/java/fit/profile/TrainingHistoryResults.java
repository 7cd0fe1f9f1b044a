/*
 * Defines the "training_history_results" message, number 232, in a single static definition. It
 * holds a timestamp, sport and sub-sport, several enumerated status and trend fields, four 16-bit
 * load values, and the checksum and pad fields found in every definition here.
 */
package fit.profile;

public class TrainingHistoryResults extends Message3 {
    protected static final Message3 definition;
    static {
        definition = new Message3("training_history_results", 232);
        // This timestamp passes an empty units string, while the challenge and neural network
        // definitions give their timestamps "s".
        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        definition.addField(new FieldDefinition2("sport", 0, 0, 1.0, 0.0, "", false, BaseType.SPORT));
        definition.addField(new FieldDefinition2("sub_sport", 1, 0, 1.0, 0.0, "", false, BaseType.SUB_SPORT));
        definition.addField(new FieldDefinition2("training_status", 2, 0, 1.0, 0.0, "", false, BaseType.TRAINING_HISTORY_TRAINING_STATUS));
        definition.addField(new FieldDefinition2("fitness_level_trend", 3, 0, 1.0, 0.0, "", false, BaseType.TRAINING_HISTORY_VO2MAX_TREND));
        definition.addField(new FieldDefinition2("load_level_trend", 4, 0, 1.0, 0.0, "", false, BaseType.TRAINING_HISTORY_TRAINING_LOAD_TREND));
        // The four load fields share one shape: UINT16, 1.0 and 0.0 in the numeric slots, and no
        // units.
        definition.addField(new FieldDefinition2("weekly_training_load_sum", 5, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("load_tunnel_min", 6, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("load_tunnel_max", 7, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("load_tunnel_overreaching", 8, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("fitness_trend_sport", 9, 0, 1.0, 0.0, "", false, BaseType.TRAINING_HISTORY_VO2MAX_TREND_SPORT));
        definition.addField(new FieldDefinition2("training_status_feedback_phrase", 10, 0, 1.0, 0.0, "", false, BaseType.TRAINING_STATUS_FEEDBACK_PHRASE));
        // checksum and pad come last here, as in every other definition, with numbers 252 and 251,
        // well outside the 0 to 10 range used above.
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
    public TrainingHistoryResults(Message3 m) {
        super(m);
    }
}
