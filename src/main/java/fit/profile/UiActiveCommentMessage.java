/*
 * Declares the ui_active_comment message (number 76) in a static Message3 shared by every
 * instance. A static block fills it once, at class initialization, with five field definitions,
 * all at scale 1 and offset 0; instances only pass a parent to Message3.
 */
package fit.profile;

public class UiActiveCommentMessage extends Message3 {

    // Fields
    protected static final Message3 message = new Message3("ui_active_comment", 76);

    static {
        message.addField(new FieldDefinition2("comment_index", 0, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        message.addField(new FieldDefinition2("comment_value", 1, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        message.addField(new FieldDefinition2("comment_decimals", 2, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public UiActiveCommentMessage(Message3 parent) {
        super(parent);
    }

}
