/*
 * Builds message 294's static layout once at class load. It holds a timestamp, three signed
 * monthly load values, six UINT16 target bounds, a feedback phrase enum, and the usual closing
 * checksum and pad. The bounds come in min and max pairs, one pair for each load category,
 * numbered 3 to 8 in the same order as the loads at 0 to 2.
 */
package fit.profile;

public class TrainingBalanceResultsDef extends Message3 {

    protected static final Message3 definition;

    static {
        definition = new Message3("training_balance_results", 294);

        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        BaseType sint32Type = BaseType.SINT32;
        // The three load fields use scale 65536.0, far above any other scale in these tables,
        // while their target bounds keep scale 1.0. The code 133 goes with SINT32 here, as it does
        // for the navigation positions.
        definition.addField(new FieldDefinition2("monthly_load_aerobic_low", 0, 133, 65536.0, 0.0, "", false, sint32Type));
        definition.addField(new FieldDefinition2("monthly_load_aerobic_high", 1, 133, 65536.0, 0.0, "", false, sint32Type));
        definition.addField(new FieldDefinition2("monthly_load_anaerobic", 2, 133, 65536.0, 0.0, "", false, sint32Type));
        BaseType uint16Type = BaseType.UINT16;
        definition.addField(new FieldDefinition2("monthly_load_aerobic_low_target_min", 3, 132, 1.0, 0.0, "", false, uint16Type));
        definition.addField(new FieldDefinition2("monthly_load_aerobic_low_target_max", 4, 132, 1.0, 0.0, "", false, uint16Type));
        definition.addField(new FieldDefinition2("monthly_load_aerobic_high_target_min", 5, 132, 1.0, 0.0, "", false, uint16Type));
        definition.addField(new FieldDefinition2("monthly_load_aerobic_high_target_max", 6, 132, 1.0, 0.0, "", false, uint16Type));
        definition.addField(new FieldDefinition2("monthly_load_anaerobic_target_min", 7, 132, 1.0, 0.0, "", false, uint16Type));
        definition.addField(new FieldDefinition2("monthly_load_anaerobic_target_max", 8, 132, 1.0, 0.0, "", false, uint16Type));
        // The feedback phrase is enum-typed with code 0, like the other enum and boolean fields in
        // these tables.
        definition.addField(new FieldDefinition2("training_balance_feedback_phrase", 9, 0, 1.0, 0.0, "", false, BaseType.TRAINING_BALANCE_FEEDBACK_PHRASE));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public TrainingBalanceResultsDef(Message3 rhs) {
        super(rhs);
    }
}
