/*
 * Gives message 142 a TimedMesg type, so its event, event type, device index and timestamp are
 * read by field name and number.
 */
package fit.profile;

/**
 * Message 142 (segment_lap). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class SegmentLapMesg extends TimedMesg {
    protected static final Message3 definition = new Message3("segment_lap", 142);

    public SegmentLapMesg(Message3 mesg) {
        super(mesg);
    }
}
