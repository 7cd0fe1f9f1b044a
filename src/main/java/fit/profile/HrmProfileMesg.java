/*
 * Gives message 4 its own class; the constructor copies a decoded Message3 through the superclass,
 * and definition is its empty prototype.
 */
package fit.profile;

/**
 * Message 4 (hrm_profile). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class HrmProfileMesg extends Message3 {
    protected static final Message3 definition = new Message3("hrm_profile", 4);

    public HrmProfileMesg(Message3 mesg) {
        super(mesg);
    }
}
