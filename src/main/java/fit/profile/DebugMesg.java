/*
 * Types a decoded Message3 by handing it to the superclass constructor; the static prototype
 * carries only name and number.
 */
package fit.profile;

/**
 * Message 24 (debug). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class DebugMesg extends Message3 {
    protected static final Message3 definition = new Message3("debug", 24);

    public DebugMesg(Message3 mesg) {
        super(mesg);
    }
}
