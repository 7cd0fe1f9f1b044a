/*
 * Describes message 91, "spindle_cal_cmd", as one shared definition built at class load: a
 * whole-second timestamp, a fractional_timestamp with scale 32768 and a command type, then
 * checksum and pad. The constructor only wraps an existing Message3 and does not touch definition.
 */
package fit.profile;

public class SpindleCalCmdMesg extends Message3 {

    protected static final Message3 definition;

    static {
        definition = new Message3("spindle_cal_cmd", 91);

        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0d, 0.0d, "s", false, BaseType.DATE_TIME));
        definition.addField(new FieldDefinition2("fractional_timestamp", 0, 132, 32768.0d, 0.0d, "s", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("spindle_cal_cmd_type", 1, 0, 1.0d, 0.0d, "", false, BaseType.SPINDLE_CAL_CMD_TYPE));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public SpindleCalCmdMesg(Message3 msg) {
        super(msg);
    }
}
