/*
 * Gives message 330 its own type: the constructor only hands a Message3 to the base class; the
 * static prototype holds name and number.
 */
package fit.profile;

/**
 * Message 330 (next_workout_input). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class NextWorkoutInputMesg extends Message3 {
    protected static final Message3 definition = new Message3("next_workout_input", 330);

    public NextWorkoutInputMesg(Message3 mesg) {
        super(mesg);
    }
}
