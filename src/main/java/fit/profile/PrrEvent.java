/*
 * Declares prr_event, number 332, with timestamp, max and exercise fields plus checksum and pad,
 * all registered once in the static initializer.
 */
package fit.profile;

public class PrrEvent extends Message3 {
    protected static final Message3 prrEventMesg = new Message3("prr_event", (short)332);

    public PrrEvent(Message3 message) {
        super(message);
    }

    static {
        prrEventMesg.addField(new FieldDefinition2("timestamp", (short)253, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        // Data field numbers start at 1 here: max is 1 and exercise is 2, and no field 0 is
        // defined.
        prrEventMesg.addField(new FieldDefinition2("max", (short)1, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        prrEventMesg.addField(
                new FieldDefinition2("exercise", (short)2, 2, 1.0, 0.0, "", false, BaseType.PR_REP_EXERCISE));
        prrEventMesg.addField(new FieldDefinition2("checksum", (short)252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        prrEventMesg.addField(new FieldDefinition2("pad", (short)251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
