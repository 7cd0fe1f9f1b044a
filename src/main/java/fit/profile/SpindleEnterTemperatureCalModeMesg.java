/*
 * Gives message 110 its own type: the constructor only hands a Message3 on to the base class
 * unchanged, and the static prototype holds name and number.
 */
package fit.profile;

/**
 * Message 110 (spindle_enter_temperature_cal_mode). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class SpindleEnterTemperatureCalModeMesg extends Message3 {
    protected static final Message3 definition = new Message3("spindle_enter_temperature_cal_mode", 110);

    public SpindleEnterTemperatureCalModeMesg(Message3 mesg) {
        super(mesg);
    }
}
