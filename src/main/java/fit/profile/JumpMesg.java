/*
 * Gives message 285 its own class: the constructor copies a decoded Message3, and definition is
 * the empty named prototype.
 */
package fit.profile;

/**
 * Message 285 (jump). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class JumpMesg extends Message3 {
    protected static final Message3 definition = new Message3("jump", 285);

    public JumpMesg(Message3 mesg) {
        super(mesg);
    }
}
