/*
 * Typed wrapper for message 17: the static prototype pairs its profile name with that number, and
 * the constructor forwards an existing Message3 upward.
 */
package fit.profile;

/**
 * Message 17 (training_target_alert). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class TrainingTargetAlertMesg extends Message3 {
    protected static final Message3 definition = new Message3("training_target_alert", 17);

    public TrainingTargetAlertMesg(Message3 mesg) {
        super(mesg);
    }
}
