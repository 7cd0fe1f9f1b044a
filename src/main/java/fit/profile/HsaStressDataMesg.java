/*
 * Gives message 306 its own class: the constructor copies a decoded Message3 through the
 * superclass, and definition is the empty named prototype.
 */
package fit.profile;

/**
 * Message 306 (hsa_stress_data). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class HsaStressDataMesg extends Message3 {
    protected static final Message3 definition = new Message3("hsa_stress_data", 306);

    public HsaStressDataMesg(Message3 mesg) {
        super(mesg);
    }
}
