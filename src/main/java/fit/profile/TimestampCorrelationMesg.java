/*
 * Typed wrapper for message 162: the static prototype pairs its profile name with that number, and
 * the constructor passes an existing Message3 to the base class.
 */
package fit.profile;

/**
 * Message 162 (timestamp_correlation). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class TimestampCorrelationMesg extends Message3 {
    protected static final Message3 definition = new Message3("timestamp_correlation", 162);

    public TimestampCorrelationMesg(Message3 mesg) {
        super(mesg);
    }
}
