/*
 * Fills the static field table for message 234, "roster_header", once when the class is
 * initialized: two UINT16 counts and a sync time. The constructor binds each instance to a
 * caller-supplied definition message.
 */
package fit.profile;

public class RosterHeader extends Message3 {
    protected static final Message3 definition = new Message3("roster_header", 234);

    static {
        // The two counts are numbered 0 and 1 and both use UINT16.
        definition.addField(new FieldDefinition2("num_batter_profiles", 0, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("num_bat_profiles", 1, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        // The sync time is an ordinary data field, number 2, rather than the 253 timestamp slot.
        definition.addField(new FieldDefinition2("last_sync_time", 2, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Forwards the given definition message to Message3.
     */
    public RosterHeader(Message3 definitionMessage) {
        super(definitionMessage);
    }
}
