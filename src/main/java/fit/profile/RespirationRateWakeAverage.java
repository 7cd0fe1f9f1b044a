/*
 * Registers the field table for message 298, "respiration_rate_wake_average", once at class
 * initialization. The table pairs a timestamp with two signed 16-bit averages; instances take
 * their definition message from the caller.
 */
package fit.profile;

public class RespirationRateWakeAverage extends Message3 {
    protected static final Message3 definition = new Message3("respiration_rate_wake_average", 298);

    static {
        // Unlike the GNSS and video timestamps, this one carries an empty units string.
        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        // Both averages are SINT16 with units "breaths/min" and carry 100.0 in the position where
        // every other field in this package carries 1.0.
        definition.addField(new FieldDefinition2("respiration_rate_daily_wake_average", 0, 131, 100.0, 0.0, "breaths/min", false, BaseType.SINT16));
        definition.addField(new FieldDefinition2("respiration_rate_long_term_wake_average", 1, 131, 100.0, 0.0, "breaths/min", false, BaseType.SINT16));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Passes the caller's definition message to Message3.
     */
    public RespirationRateWakeAverage(Message3 definitionMessage) {
        super(definitionMessage);
    }
}
