/*
 * Typed wrapper for message 27: the static prototype pairs name and number, and the constructor
 * forwards an existing Message3 to the base class.
 */
package fit.profile;

/**
 * Message 27 (workout_step). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class WorkoutStepMesg extends Message3 {
    protected static final Message3 definition = new Message3("workout_step", 27);

    public WorkoutStepMesg(Message3 mesg) {
        super(mesg);
    }
}
