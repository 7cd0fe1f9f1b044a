/*
 * Defines the "challenge" message, number 270, as one static definition built once when the class
 * loads; the constructor wraps an existing message and never touches that definition.
 */
package fit.profile;

public class ChallengeMessage extends Message3 {
    protected static final Message3 definition;
    static {
        definition = new Message3("challenge", 270);
        // message_index (254) and timestamp (253) use the high field numbers that recur across
        // these definitions, while the message's own fields count up from 0.
        definition.addField(new FieldDefinition2("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        definition.addField(new FieldDefinition2("type", 0, 0, 1.0, 0.0, "", false, BaseType.GOAL));
        definition.addField(new FieldDefinition2("duration", 1, 132, 1.0, 0.0, "s", false, BaseType.UINT16));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
    public ChallengeMessage(Message3 m) {
        super(m);
    }
}
