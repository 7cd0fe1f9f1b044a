package fit.profile;

/**
 * Message 167 (three_d_sensor_calibration). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class ThreeDSensorCalibrationMesg extends Message3 {
    protected static final Message3 definition = new Message3("three_d_sensor_calibration", 167);

    public ThreeDSensorCalibrationMesg(Message3 mesg) {
        super(mesg);
    }
}
