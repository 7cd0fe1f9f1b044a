/*
 * Gives message 208 its own class: the constructor copies a decoded Message3 through the
 * superclass, and definition is the empty named prototype.
 */
package fit.profile;

/**
 * Message 208 (magnetometer_data). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class MagnetometerDataMesg extends Message3 {
    protected static final Message3 definition = new Message3("magnetometer_data", 208);

    public MagnetometerDataMesg(Message3 mesg) {
        super(mesg);
    }
}
