/*
 * Typed wrapper for message 257: the static prototype pairs name and number, and the constructor
 * forwards an existing Message3 to the base class.
 */
package fit.profile;

/**
 * Message 257 (vector3_cal). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class Vector3CalMesg extends Message3 {
    protected static final Message3 definition = new Message3("vector3_cal", 257);

    public Vector3CalMesg(Message3 mesg) {
        super(mesg);
    }
}
