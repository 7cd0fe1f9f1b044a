/*
 * Registers the field table for message 184, "video", once at class initialization: two strings
 * and a duration. The constructor binds each instance to a caller-supplied definition message.
 */
package fit.profile;

public class Video extends Message3 {
    protected static final Message3 definition = new Message3("video", 184);

    static {
        // The two text fields, numbers 0 and 1, are both STRING.
        definition.addField(new FieldDefinition2("url", 0, 7, 1.0, 0.0, "", false, BaseType.STRING));
        definition.addField(new FieldDefinition2("hosting_provider", 1, 7, 1.0, 0.0, "", false, BaseType.STRING));
        // Duration is a UINT32 with units "ms".
        definition.addField(new FieldDefinition2("duration", 2, 134, 1.0, 0.0, "ms", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Passes the caller's definition message to Message3.
     */
    public Video(Message3 definitionMessage) {
        super(definitionMessage);
    }
}
