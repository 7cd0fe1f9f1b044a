/*
 * Gives message 228 its own class: the constructor copies an already decoded Message3 through the
 * superclass, and definition is the empty named prototype.
 */
package fit.profile;

/**
 * Message 228 (manual_stress_level). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class ManualStressLevelMesg extends Message3 {
    protected static final Message3 definition = new Message3("manual_stress_level", 228);

    public ManualStressLevelMesg(Message3 mesg) {
        super(mesg);
    }
}
