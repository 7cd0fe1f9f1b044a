/*
 * Typed wrapper for message 158: the static prototype pairs its profile name with that number, and
 * the constructor forwards a Message3 upward.
 */
package fit.profile;

/**
 * Message 158 (workout_session). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class WorkoutSessionMesg extends Message3 {
    protected static final Message3 definition = new Message3("workout_session", 158);

    public WorkoutSessionMesg(Message3 mesg) {
        super(mesg);
    }
}
