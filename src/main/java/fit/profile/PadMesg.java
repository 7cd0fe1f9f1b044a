/*
 * Gives message 105 its own type: the constructor only passes a Message3 up; the static prototype
 * carries name and number.
 */
package fit.profile;

/**
 * Message 105 (pad). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class PadMesg extends Message3 {
    protected static final Message3 definition = new Message3("pad", 105);

    public PadMesg(Message3 mesg) {
        super(mesg);
    }
}
