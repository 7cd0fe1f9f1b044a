/*
 * Declares the "video_title" message (number 185) as an index, a message count and a text string,
 * followed by checksum and pad.
 */
package fit.profile;

public class VideoTitleMesg extends Message3 {

    protected static final Message3 messageType;

    public VideoTitleMesg(Message3 msg) {
        super(msg);
    }

    static {
        // messageType is final and assigned here rather than at its declaration. This assignment
        // must therefore stay ahead of the addField calls below, or the block cannot compile.
        messageType = new Message3("video_title", 185);
        messageType.addField(new FieldDefinition2("message_index", 254, 132, Double.valueOf(1.0d), Double.valueOf(0.0d), "", false, BaseType.MESSAGE_INDEX));
        messageType.addField(new FieldDefinition2("message_count", 0, 132, Double.valueOf(1.0d), Double.valueOf(0.0d), "", false, BaseType.UINT16));
        messageType.addField(new FieldDefinition2("text", 1, 7, Double.valueOf(1.0d), Double.valueOf(0.0d), "", false, BaseType.STRING));
        messageType.addField(new FieldDefinition2("checksum", 252, 2, Double.valueOf(1.0d), Double.valueOf(0.0d), "", false, BaseType.CHECKSUM));
        messageType.addField(new FieldDefinition2("pad", 251, 13, Double.valueOf(1.0d), Double.valueOf(0.0d), "", false, BaseType.BYTE));
    }
}
