/*
 * Types a decoded Message3 by passing it to the TimedMesg constructor; the static prototype is a
 * plain Message3 with name and number.
 */
package fit.profile;

/**
 * Message 34 (activity). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class ActivityMesg extends TimedMesg {
    protected static final Message3 definition = new Message3("activity", 34);

    public ActivityMesg(Message3 mesg) {
        super(mesg);
    }
}
