/*
 * Gives message 308 its own class: the constructor copies a decoded Message3 through the
 * superclass, and definition is the empty named prototype.
 */
package fit.profile;

/**
 * Message 308 (hsa_heart_rate_data). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class HsaHeartRateDataMesg extends Message3 {
    protected static final Message3 definition = new Message3("hsa_heart_rate_data", 308);

    public HsaHeartRateDataMesg(Message3 mesg) {
        super(mesg);
    }
}
