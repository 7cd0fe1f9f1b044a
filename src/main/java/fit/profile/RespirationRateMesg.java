/*
 * Gives message 297 its own type: the constructor only hands a Message3 to the base class; the
 * static prototype holds name and number.
 */
package fit.profile;

/**
 * Message 297 (respiration_rate). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class RespirationRateMesg extends Message3 {
    protected static final Message3 definition = new Message3("respiration_rate", 297);

    public RespirationRateMesg(Message3 mesg) {
        super(mesg);
    }
}
