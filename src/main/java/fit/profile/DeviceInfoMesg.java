/*
 * Types a decoded Message3 by handing it to the superclass constructor; the static prototype
 * carries only its name and number.
 */
package fit.profile;

/**
 * Message 23 (device_info). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class DeviceInfoMesg extends Message3 {
    protected static final Message3 definition = new Message3("device_info", 23);

    public DeviceInfoMesg(Message3 mesg) {
        super(mesg);
    }
}
