/*
 * Gives message 305 its own class; the constructor copies a decoded Message3 through the
 * superclass, and definition is its empty prototype.
 */
package fit.profile;

/**
 * Message 305 (hsa_spo2_data). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class HsaSpo2DataMesg extends Message3 {
    protected static final Message3 definition = new Message3("hsa_spo2_data", 305);

    public HsaSpo2DataMesg(Message3 mesg) {
        super(mesg);
    }
}
