/*
 * Typed wrapper for message 14: the static prototype pairs its profile name with that number, and
 * the constructor forwards a Message3 upward.
 */
package fit.profile;

/**
 * Message 14 (training_pages). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class TrainingPagesMesg extends Message3 {
    protected static final Message3 definition = new Message3("training_pages", 14);

    public TrainingPagesMesg(Message3 mesg) {
        super(mesg);
    }
}
