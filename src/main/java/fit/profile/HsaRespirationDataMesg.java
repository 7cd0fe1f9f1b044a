/*
 * Gives message 307 its own class: the constructor copies an already decoded Message3 through the
 * superclass, and definition is the empty named prototype.
 */
package fit.profile;

/**
 * Message 307 (hsa_respiration_data). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class HsaRespirationDataMesg extends Message3 {
    protected static final Message3 definition = new Message3("hsa_respiration_data", 307);

    public HsaRespirationDataMesg(Message3 mesg) {
        super(mesg);
    }
}
