/*
 * Declares the ui_question message, number 66: question text and type, min and max bounds, a units
 * string, a decimal count and two group numbers, all held in one static Message3 filled at class
 * load.
 */
package fit.profile;

public class UiQuestionMesg extends Message3 {
    protected static final Message3 mesg = new Message3("ui_question", 66);
    static {
        mesg.addField(new FieldDefinition2("message_index", 254, 132, 1.0d, 0.0d, "", false, BaseType.MESSAGE_INDEX));
        mesg.addField(new FieldDefinition2("text", 0, 7, 1.0d, 0.0d, "", false, BaseType.STRING));
        mesg.addField(new FieldDefinition2("type", 1, 0, 1.0d, 0.0d, "", false, BaseType.QUESTION));
        // min and max are both UINT32, at numbers 2 and 3. Nothing in the layout ties them to
        // decimals or units, which are declared as separate fields.
        mesg.addField(new FieldDefinition2("min", 2, 134, 1.0d, 0.0d, "", false, BaseType.UINT32));
        mesg.addField(new FieldDefinition2("max", 3, 134, 1.0d, 0.0d, "", false, BaseType.UINT32));
        mesg.addField(new FieldDefinition2("units", 4, 7, 1.0d, 0.0d, "", false, BaseType.STRING));
        mesg.addField(new FieldDefinition2("decimals", 5, 2, 1.0d, 0.0d, "", false, BaseType.UINT8));
        mesg.addField(new FieldDefinition2("response_option_group", 6, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("response_bar_graph_group", 7, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        mesg.addField(new FieldDefinition2("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public UiQuestionMesg(Message3 message) {
        super(message);
    }
}
