/*
 * Types a decoded Message3 by handing it to the superclass constructor; the static prototype
 * carries only its name and number.
 */
package fit.profile;

/**
 * Message 42 (debug_event). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class DebugEventMesg extends Message3 {
    protected static final Message3 definition = new Message3("debug_event", 42);

    public DebugEventMesg(Message3 mesg) {
        super(mesg);
    }
}
