/*
 * Defines message 59's static layout once at class load. It holds three UINT8 timing and factor
 * fields and one UINT16 reset_stop_time, then checksum and pad.
 */
package fit.profile;

public class SessionConfigDef extends Message3 {

    protected static final Message3 definition;

    static {
        definition = new Message3("session_config", 59);

        BaseType baseType = BaseType.UINT8;
        definition.addField(new FieldDefinition2("stop_time_reset", 0, 2, 1.0, 0.0, "s", false, baseType));
        definition.addField(new FieldDefinition2("start_time_reset", 1, 2, 1.0, 0.0, "s", false, baseType));
        // reset_stop_time is the only UINT16 field here, with code 132; the other three reuse the
        // UINT8 type held in baseType, with code 2.
        definition.addField(new FieldDefinition2("reset_stop_time", 2, 132, 1.0, 0.0, "s", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("reset_factor", 3, 2, 1.0, 0.0, "", false, baseType));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public SessionConfigDef(Message3 rhs) {
        super(rhs);
    }
}
