/*
 * Fills the static field table for message 169, "video_frame", once at class initialization. A
 * frame's time is split into whole seconds and a separate millisecond field; instances take their
 * definition message from the caller.
 */
package fit.profile;

public class VideoFrame extends Message3 {
    protected static final Message3 definition = new Message3("video_frame", 169);

    static {
        // Whole seconds go in the 253 timestamp.
        definition.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        // The millisecond part is a separate UINT16 field with units "ms".
        definition.addField(new FieldDefinition2("timestamp_ms", 0, 132, 1.0, 0.0, "ms", false, BaseType.UINT16));
        // The frame number is a UINT32 at field 1.
        definition.addField(new FieldDefinition2("frame_number", 1, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Forwards the given definition message to Message3.
     */
    public VideoFrame(Message3 definitionMessage) {
        super(definitionMessage);
    }
}
