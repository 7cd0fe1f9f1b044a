/*
 * Declares the "challenge_participant" message, number 271, in one static definition filled at
 * class load; the constructor only hands an existing message to the superclass.
 */
package fit.profile;

public class ChallengeParticipant extends Message3 {
    protected static final Message3 definition;
    static {
        definition = new Message3("challenge_participant", 271);
        // Fields enter the definition's list in call order, so moving a line changes that field's
        // position for any index-based lookup such as fields.get(n).
        definition.addField(new FieldDefinition2("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        definition.addField(new FieldDefinition2("unit_id", 0, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("name", 1, 7, 1.0, 0.0, "", false, BaseType.STRING));
        definition.addField(new FieldDefinition2("data", 2, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("position", 3, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
    public ChallengeParticipant(Message3 m) {
        super(m);
    }
}
