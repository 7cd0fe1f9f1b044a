/*
 * Gives message 28 its own type: the constructor only passes a Message3 up, and the static
 * prototype carries name and number.
 */
package fit.profile;

/**
 * Message 28 (schedule). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class ScheduleMesg extends Message3 {
    protected static final Message3 definition = new Message3("schedule", 28);

    public ScheduleMesg(Message3 mesg) {
        super(mesg);
    }
}
