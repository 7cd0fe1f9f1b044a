/*
 * Declares message 261's static layout once at class load. It holds a timestamp, an event code, a
 * signed latitude and longitude pair and a UINT32 data word, then checksum and pad.
 */
package fit.profile;

public class NavEventDef extends Message3 {

    protected static final Message3 definition;

    static {
        definition = new Message3("nav_event", 261);

        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        definition.addField(new FieldDefinition2("nav_event", 0, 0, 1.0, 0.0, "", false, BaseType.NAV_EVENT));
        BaseType sint32Type = BaseType.SINT32;
        // Both position fields share one SINT32 base type with code 133, unlike the code 134 given
        // to the UINT32 data word and the DATE_TIME timestamp.
        definition.addField(new FieldDefinition2("position_lat", 1, 133, 1.0, 0.0, "", false, sint32Type));
        definition.addField(new FieldDefinition2("position_long", 2, 133, 1.0, 0.0, "", false, sint32Type));
        definition.addField(new FieldDefinition2("data", 3, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public NavEventDef(Message3 rhs) {
        super(rhs);
    }
}
