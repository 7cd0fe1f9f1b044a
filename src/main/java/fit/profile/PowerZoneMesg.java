/*
 * Gives message 9 its own type: the constructor only passes a Message3 up, and the static
 * prototype carries name and number.
 */
package fit.profile;

/**
 * Message 9 (power_zone). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class PowerZoneMesg extends Message3 {
    protected static final Message3 definition = new Message3("power_zone", 9);

    public PowerZoneMesg(Message3 mesg) {
        super(mesg);
    }
}
