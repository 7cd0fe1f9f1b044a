/*
 * Registers the field table for message 218, "video_settings", once at class initialization.
 * Instances are built from a caller-supplied definition message.
 */
package fit.profile;

public class VideoSettings extends Message3 {
    protected static final Message3 definition = new Message3("video_settings", 218);

    static {
        // Resolution and overlay use the dedicated VIDEO_RESOLUTION and VIDEO_OVERLAY_BITS base
        // types.
        definition.addField(new FieldDefinition2("resolution", 0, 2, 1.0, 0.0, "", false, BaseType.VIDEO_RESOLUTION));
        definition.addField(new FieldDefinition2("overlay", 1, 134, 1.0, 0.0, "", false, BaseType.VIDEO_OVERLAY_BITS));
        // Auto-recording on startup is a BOOL at field 2.
        definition.addField(new FieldDefinition2("auto_record_on_startup", 2, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Hands the given definition message to Message3.
     */
    public VideoSettings(Message3 definitionMessage) {
        super(definitionMessage);
    }
}
