/*
 * Typed wrapper for message 33: the static prototype holds name and number, and the constructor
 * forwards a Message3 to the base class.
 */
package fit.profile;

/**
 * Message 33 (totals). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class TotalsMesg extends Message3 {
    protected static final Message3 definition = new Message3("totals", 33);

    public TotalsMesg(Message3 mesg) {
        super(mesg);
    }
}
