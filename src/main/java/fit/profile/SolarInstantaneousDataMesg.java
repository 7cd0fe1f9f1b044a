/*
 * Gives message 318 its own type: the constructor only hands a Message3 on to the base class; the
 * static prototype holds name and number.
 */
package fit.profile;

/**
 * Message 318 (solar_instantaneous_data). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class SolarInstantaneousDataMesg extends Message3 {
    protected static final Message3 definition = new Message3("solar_instantaneous_data", 318);

    public SolarInstantaneousDataMesg(Message3 mesg) {
        super(mesg);
    }
}
