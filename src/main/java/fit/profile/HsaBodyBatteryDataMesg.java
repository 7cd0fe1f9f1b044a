/*
 * Gives message 314 its own class: the constructor copies an already decoded Message3 through the
 * superclass, and definition is the empty named prototype.
 */
package fit.profile;

/**
 * Message 314 (hsa_body_battery_data). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class HsaBodyBatteryDataMesg extends Message3 {
    protected static final Message3 definition = new Message3("hsa_body_battery_data", 314);

    public HsaBodyBatteryDataMesg(Message3 mesg) {
        super(mesg);
    }
}
