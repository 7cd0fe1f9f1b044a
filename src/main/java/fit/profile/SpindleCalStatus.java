/*
 * Declares spindle_cal_status, message 95, carrying a timestamp, a fractional timestamp, a core
 * status and a calibration state, built once at class initialization.
 */
package fit.profile;

public class SpindleCalStatus extends Message3 {
    protected static final Message3 definition;

    public SpindleCalStatus(Message3 message) {
        super(message);
    }

    static {
        definition = new Message3("spindle_cal_status", 95);
        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        // Unlike in debug_state, fractional_timestamp here is field 0 and has no time256 component
        // feeding it; it keeps the 32768.0 fourth argument.
        definition.addField(new FieldDefinition2("fractional_timestamp", 0, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));
        // status reuses SPINDLE_CORE_STATUS, the same type as the status field of
        // spindle_core_status.
        definition.addField(new FieldDefinition2("status", 1, 0, 1.0, 0.0, "", false, BaseType.SPINDLE_CORE_STATUS));
        definition.addField(new FieldDefinition2("state", 2, 0, 1.0, 0.0, "", false, BaseType.SPINDLE_CAL_STATE));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
