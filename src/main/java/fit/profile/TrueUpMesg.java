/*
 * Typed wrapper for message 198: the static prototype holds name and number, and the constructor
 * forwards a Message3 to the base class.
 */
package fit.profile;

/**
 * Message 198 (true_up). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class TrueUpMesg extends Message3 {
    protected static final Message3 definition = new Message3("true_up", 198);

    public TrueUpMesg(Message3 mesg) {
        super(mesg);
    }
}
