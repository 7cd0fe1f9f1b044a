/*
 * Gives message 221 its own class: the constructor copies a decoded Message3, and definition is
 * the empty named prototype.
 */
package fit.profile;

/**
 * Message 221 (iop_ext). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class IopExtMesg extends Message3 {
    protected static final Message3 definition = new Message3("iop_ext", 221);

    public IopExtMesg(Message3 mesg) {
        super(mesg);
    }
}
