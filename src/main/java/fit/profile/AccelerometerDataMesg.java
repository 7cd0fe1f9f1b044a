/*
 * Types a decoded Message3 by handing it to the superclass constructor; the static prototype
 * carries only the message's name and number.
 */
package fit.profile;

/**
 * Message 165 (accelerometer_data). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class AccelerometerDataMesg extends Message3 {
    protected static final Message3 definition = new Message3("accelerometer_data", 165);

    public AccelerometerDataMesg(Message3 mesg) {
        super(mesg);
    }
}
