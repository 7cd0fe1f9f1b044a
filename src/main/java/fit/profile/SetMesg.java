/*
 * Gives message 225 its own type: the constructor only passes a Message3 up; the static prototype
 * carries name and number.
 */
package fit.profile;

/**
 * Message 225 (set). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class SetMesg extends Message3 {
    protected static final Message3 definition = new Message3("set", 225);

    public SetMesg(Message3 mesg) {
        super(mesg);
    }
}
