/*
 * Gives message 47 its own class; the constructor copies a decoded Message3 through the
 * superclass, and definition is its empty prototype.
 */
package fit.profile;

/**
 * Message 47 (hrm_data). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class HrmDataMesg extends Message3 {
    protected static final Message3 definition = new Message3("hrm_data", 47);

    public HrmDataMesg(Message3 mesg) {
        super(mesg);
    }
}
