/*
 * Typed wrapper for message 74: the static prototype pairs its profile name with that number, and
 * the constructor forwards an existing Message3 to the base.
 */
package fit.profile;

/**
 * Message 74 (training_interval_alert). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class TrainingIntervalAlertMesg extends Message3 {
    protected static final Message3 definition = new Message3("training_interval_alert", 74);

    public TrainingIntervalAlertMesg(Message3 mesg) {
        super(mesg);
    }
}
