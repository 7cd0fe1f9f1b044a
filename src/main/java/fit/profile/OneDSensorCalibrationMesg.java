/*
 * Gives message 210 its own type: the constructor only hands a Message3 on to the base class; the
 * static prototype holds name and number.
 */
package fit.profile;

/**
 * Message 210 (one_d_sensor_calibration). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class OneDSensorCalibrationMesg extends Message3 {
    protected static final Message3 definition = new Message3("one_d_sensor_calibration", 210);

    public OneDSensorCalibrationMesg(Message3 mesg) {
        super(mesg);
    }
}
