/*
 * Typed wrapper for message 7: the static prototype pairs name and number, and the constructor
 * forwards an existing Message3 to the base class.
 */
package fit.profile;

/**
 * Message 7 (zones_target). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class ZonesTargetMesg extends Message3 {
    protected static final Message3 definition = new Message3("zones_target", 7);

    public ZonesTargetMesg(Message3 mesg) {
        super(mesg);
    }
}
