/*
 * Declares spindle_core_status, message 109, with a timestamp, a fractional timestamp, a state, a
 * status, and two UINT32 values named ss_esn and db_esn. It is built once at class initialization.
 */
package fit.profile;

public class SpindleCoreStatus extends Message3 {
    protected static final Message3 definition;

    public SpindleCoreStatus(Message3 message) {
        super(message);
    }

    static {
        definition = new Message3("spindle_core_status", 109);
        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        definition.addField(new FieldDefinition2("fractional_timestamp", 0, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));
        // Here state is field 1 and status is field 2, the reverse of spindle_cal_status, where
        // status is 1 and state is 2. When matching the two messages, compare the field numbers
        // rather than the order.
        definition.addField(new FieldDefinition2("state", 1, 0, 1.0, 0.0, "", false, BaseType.SPINDLE_CORE_STATE));
        definition.addField(new FieldDefinition2("status", 2, 0, 1.0, 0.0, "", false, BaseType.SPINDLE_CORE_STATUS));
        definition.addField(new FieldDefinition2("ss_esn", 3, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("db_esn", 4, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
