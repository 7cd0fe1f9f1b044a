/*
 * Declares the round_info_2 layout as one shared static Message3 with number 286, whose eight
 * field definitions are added once when the class initializes. The constructor hands an existing
 * message to Message3 and adds no state of its own.
 */
package fit.profile;

/**
 * Implements the RoundInfo2 profile message.
 */

public class RoundInfo2Mesg extends Message3
{
    protected static final Message3 roundInfo2 = new Message3("round_info_2", 286);
    static {
        roundInfo2.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        roundInfo2.addField(new FieldDefinition2("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        roundInfo2.addField(new FieldDefinition2("second_tee_box_used", 0, 7, 1.0, 0.0, "", false, BaseType.STRING));
        roundInfo2.addField(new FieldDefinition2("second_tee_box_slope", 1, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        roundInfo2.addField(new FieldDefinition2("second_tee_box_rating", 2, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        roundInfo2.addField(new FieldDefinition2("second_tee_box_type", 3, 0, 1.0, 0.0, "", false, BaseType.GOLF_TEE_BOX));
        roundInfo2.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        roundInfo2.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Does no validation of its own, so any checks on the given message are left to the Message3
     * constructor.
     */
    public RoundInfo2Mesg(Message3 message)
    {
        super(message);
    }

}
