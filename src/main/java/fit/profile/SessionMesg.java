/*
 * Gives message 18 a TimedMesg type, so its event, event type, device index and timestamp are read
 * by field name and number.
 */
package fit.profile;

/**
 * Message 18 (session). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class SessionMesg extends TimedMesg {
    protected static final Message3 definition = new Message3("session", 18);

    public SessionMesg(Message3 mesg) {
        super(mesg);
    }
}
