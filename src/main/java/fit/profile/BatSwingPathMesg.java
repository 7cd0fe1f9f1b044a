/*
 * Types a decoded Message3 by handing it to the superclass constructor; the static prototype
 * carries only the message's name and number.
 */
package fit.profile;

/**
 * Message 238 (bat_swing_path). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class BatSwingPathMesg extends Message3 {
    protected static final Message3 definition = new Message3("bat_swing_path", 238);

    public BatSwingPathMesg(Message3 mesg) {
        super(mesg);
    }
}
