package fit.profile;

/**
 * Message 227 (stress_level). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class StressLevelMesg extends Message3 {
    protected static final Message3 definition = new Message3("stress_level", 227);

    public StressLevelMesg(Message3 mesg) {
        super(mesg);
    }
}
