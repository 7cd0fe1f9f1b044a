/*
 * Types a decoded Message3 by handing it to the superclass constructor; the static prototype
 * carries only the message's name and number.
 */
package fit.profile;

/**
 * Message 258 (dive_settings). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class DiveSettingsMesg extends Message3 {
    protected static final Message3 definition = new Message3("dive_settings", 258);

    public DiveSettingsMesg(Message3 mesg) {
        super(mesg);
    }
}
