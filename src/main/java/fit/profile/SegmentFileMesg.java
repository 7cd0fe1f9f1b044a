/*
 * Gives message 151 its own type: the constructor only passes a Message3 up, and the static
 * prototype carries name and number.
 */
package fit.profile;

/**
 * Message 151 (segment_file). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class SegmentFileMesg extends Message3 {
    protected static final Message3 definition = new Message3("segment_file", 151);

    public SegmentFileMesg(Message3 mesg) {
        super(mesg);
    }
}
