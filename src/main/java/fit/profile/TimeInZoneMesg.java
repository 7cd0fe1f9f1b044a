package fit.profile;

/**
 * Message 216 (time_in_zone). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class TimeInZoneMesg extends Message3 {
    protected static final Message3 definition = new Message3("time_in_zone", 216);

    public TimeInZoneMesg(Message3 mesg) {
        super(mesg);
    }
}
