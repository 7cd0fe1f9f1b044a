/*
 * Gives message 101 its own class: the constructor passes a decoded Message3 to TimedMesg, and
 * definition is the empty prototype.
 */
package fit.profile;

/**
 * Message 101 (length). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class LengthMesg extends TimedMesg {
    protected static final Message3 definition = new Message3("length", 101);

    public LengthMesg(Message3 mesg) {
        super(mesg);
    }
}
