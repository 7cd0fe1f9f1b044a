/*
 * Declares the ui_active_question message (number 68) as one static Message3 shared by every
 * instance. It has five field definitions, all at scale 1 and offset 0, added once by a static
 * block when the class initializes.
 */
package fit.profile;

public class UiActiveQuestionMessage extends Message3 {

    // Fields
    protected static final Message3 message = new Message3("ui_active_question", 68);

    static {
        message.addField(new FieldDefinition2("question_index", 0, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        message.addField(new FieldDefinition2("response_value_default", 1, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        message.addField(new FieldDefinition2("response_string_default", 2, 7, 1.0, 0.0, "", false, BaseType.STRING));
        message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public UiActiveQuestionMessage(Message3 parent) {
        super(parent);
    }

}
