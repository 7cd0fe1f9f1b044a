/*
 * Typed wrapper for message 137: the static prototype pairs its profile name with that number, and
 * the constructor forwards a Message3 upward.
 */
package fit.profile;

/**
 * Message 137 (training_plan). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class TrainingPlanMesg extends Message3 {
    protected static final Message3 definition = new Message3("training_plan", 137);

    public TrainingPlanMesg(Message3 mesg) {
        super(mesg);
    }
}
