/*
 * Types a decoded Message3 by passing it to the TimedMesg constructor; the static prototype holds
 * only name and number.
 */
package fit.profile;

/**
 * Message 21 (event). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class EventMesg extends TimedMesg {
    protected static final Message3 definition = new Message3("event", 21);

    public EventMesg(Message3 mesg) {
        super(mesg);
    }
}
